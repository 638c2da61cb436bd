// Stand-in for SmartRefreshLayout 1.x (not served by any registry here; the served 2.x kernel is
// built against the old support library): a layout holding one scrolling content child, with an
// optional header child above it and footer child below it. Pulling down at the top of the content
// raises onRefresh, pulling up at its end raises onLoadMore; the content stays pulled open until
// finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls are read only from touch events this layout intercepts, unlike SmartRefreshLayout, which
 * also takes them through nested scrolling. With no header or footer child, the content moves
 * alone here, where the library puts in a default header and footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private int mState = IDLE;

    private final int mTouchSlop;
    private final int mMinTrigger;
    private float mDownY;
    private int mDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 not dragging
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    @Override
    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            moveTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            moveTo(0);
        }
    }

    /** The scrolling child (RecyclerView, list, scroll view); else the middle of three, else the first. */
    private int contentIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) {
                return i;
            }
        }
        return getChildCount() == 3 ? 1 : 0;
    }

    private View header() {
        int c = contentIndex();
        return c > 0 ? getChildAt(c - 1) : null;
    }

    private View footer() {
        int c = contentIndex();
        return c + 1 < getChildCount() ? getChildAt(c + 1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int content = contentIndex();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
                int h = height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
                boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                        unbounded ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
                if (unbounded) {
                    // Inside a scrolling parent: as tall as the content.
                    height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                            + lp.topMargin + lp.bottomMargin;
                }
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int content = contentIndex();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = left + lp.leftMargin;
            int y;
            if (i == content) {
                y = top + lp.topMargin;
            } else if (i < content) {
                y = top - child.getMeasuredHeight(); // header, hidden above the content
            } else {
                y = bottom; // footer, hidden below the content
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private boolean canPull(int direction) {
        if (getChildCount() == 0) return false;
        View content = getChildAt(contentIndex());
        if (direction > 0) {
            return mEnableRefresh && mRefreshListener != null && !content.canScrollVertically(-1);
        }
        return mEnableLoadMore && mLoadMoreListener != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDirection == 0 && Math.abs(dy) > mTouchSlop && canPull(dy > 0 ? 1 : -1)) {
                    mDirection = dy > 0 ? 1 : -1;
                    mDownY += mDirection * mTouchSlop;
                }
                break;
        }
        return mDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here.
                mDownY = ev.getY();
                mDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDirection == 0 && Math.abs(dy) > mTouchSlop && canPull(dy > 0 ? 1 : -1)) {
                    mDirection = dy > 0 ? 1 : -1;
                    mDownY += mDirection * mTouchSlop;
                    dy = ev.getY() - mDownY;
                }
                if (mDirection != 0) {
                    int offset = (int) (dy * DRAG_RATE);
                    moveTo(mDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDirection;
                mDirection = 0;
                if (direction != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(mOffset) >= trigger(direction)) {
                    moveTo(direction * trigger(direction));
                    if (direction > 0) {
                        mState = REFRESHING;
                        mRefreshListener.onRefresh(this);
                    } else {
                        mState = LOADING;
                        mLoadMoreListener.onLoadMore(this);
                    }
                } else {
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Pull distance that starts the action: the header / footer height, at least 60dp. */
    private int trigger(int direction) {
        View v = direction > 0 ? header() : footer();
        return Math.max(v != null ? v.getMeasuredHeight() : 0, mMinTrigger);
    }

    /**
     * Every child's translation jumps straight to the offset, so releasing, finishRefresh and
     * finishLoadMore snap the content back at once, unlike SmartRefreshLayout, which animates it
     * back.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
