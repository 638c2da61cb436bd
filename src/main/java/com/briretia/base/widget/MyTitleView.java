/*
 * Builds a reusable title bar by inflating a layout into this LinearLayout. The layout holds a
 * title, a left button, two right buttons with count badges, a divider and a top spacer for the
 * status bar. init wires the click handlers, and each handler reads its listener field only when a
 * click arrives, so listeners can be set at any time after construction. setBgColor applies one of
 * eight preset colour schemes chosen by an integer flag, and it sizes or hides the spacer
 * according to StatusBarUtil. The remaining setters change the text, size, background, visibility
 * and badge count of the inflated child views.
 */
package com.briretia.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briretia.base.R;
import com.briretia.base.control.StatusBarUtil;

/**
 * 自定义标题view
 */
public class MyTitleView extends LinearLayout {
    /**
     * Kept for the inflater in init and for the colour resources read in setBgColor.
     */
    private final Context mContext;                   //上下文
    public TextView tv_title;                   //标题
    public TextView iv_left;                   //左图
    /**
     * A click here can fire two listeners: rightBtnListener runs first, then rightTxtListener, if
     * each is set.
     */
    public TextView iv_right;                   //右图，仅在设置监听后响应
    public TextView iv_right2;                   //右图，仅在设置监听后响应
    /**
     * Shown and filled by setRightMark, which hides it for counts of zero or below.
     */
    private TextView iv_rightNum;              //右图角标，需要手动设数量和隐藏状态
    private TextView iv_rightNum2;              //右图角标，需要手动设数量和隐藏状态
    private LinearLayout top_title;             //标题包裹容器

    private RelativeLayout relative;          //左图包裹容器
    private View lines;                          //分布线
    /**
     * Public so callers can adjust it; init sets its height to the status bar height when
     * StatusBarUtil reports support.
     */
    public View viewTop;                          //顶部兼容

    /**
     * All four listeners stay null until their setters run, and each click handler checks for null
     * before calling.
     */
    private LeftBtnListener leftBtnListener;
    private RightBtnListener rightBtnListener;
    private RightTxtListener rightTxtListener;
    private Right2BtnListener right2BtnListener;

    public MyTitleView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        context.getTheme();
        init();
    }

    //初始化界面控制
    public void init() {
        //加载标题布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout is inflated with a null parent, so the root's XML layout params are dropped
        // and the params given to addView below decide its size.
        View view = inflater.inflate(R.layout.my_title_view, null);

        // Every view field is assigned here, so other methods must not run before the constructor
        // has called init.
        iv_left = (TextView) view.findViewById(R.id.iv_left);
        iv_rightNum = (TextView) view.findViewById(R.id.tv_right_jiaobiao);
        iv_rightNum2 = (TextView) view.findViewById(R.id.tv_right_jiaobiao_2);
        iv_right = (TextView) view.findViewById(R.id.iv_right);
        iv_right2 = (TextView) view.findViewById(R.id.iv_right2);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        top_title = ((LinearLayout) view.findViewById(R.id.top_title));
        relative = ((RelativeLayout) view.findViewById(R.id.relative));
        lines = view.findViewById(R.id.lines);
        viewTop = (View) view.findViewById(R.id.viewTopStatus);
        //设置监听
        relative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after init still takes
                // effect.
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                }
            }
        });
        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightBtnClick();
                }
                if (rightTxtListener != null) {
                    rightTxtListener.onRightTxtClick();
                }
            }
        });
        iv_right2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (right2BtnListener != null) {
                    right2BtnListener.onRight2BtnClick();
                }
            }
        });
        //头部标题栏处理顶部兼容
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            // This runs only when the status bar font can change; otherwise the spacer keeps the
            // height from the layout file.
            viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
            // Reassigning the same params object makes the view request a new layout, because
            // changing the height in place alone would not remeasure it.
            viewTop.setLayoutParams(viewTop.getLayoutParams());
        }
        // The inflated bar becomes this view's child, filling the width and wrapping its height.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    //设置标题栏样式
    public void setBgColor(int flag, AppCompatActivity activity) {
        Resources resource = mContext.getResources();
        ColorStateList cslWhite = resource.getColorStateList(R.color.white);
        ColorStateList cslBlack = resource.getColorStateList(R.color.abc_black);
        ColorStateList cslTheme = resource.getColorStateList(R.color.colorPrimary);
        switch (flag) {
            // Primary-colour background with white text and no divider; the spacer is shown
            // whether or not StatusBarUtil reports support.
            case 1:
                //顶部状态栏是否显示白还是黑
                top_title.setBackgroundResource(R.color.colorPrimary);
                tv_title.setTextColor(cslWhite);
                iv_left.setTextColor(cslWhite);
                iv_right.setTextColor(cslWhite);
                iv_right2.setTextColor(cslWhite);
                lines.setVisibility(GONE);
                viewTop.setVisibility(VISIBLE);
                break;
            // White background with black text and the divider shown.
            case 2:
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(cslBlack);
                iv_left.setTextColor(cslBlack);
                iv_right.setTextColor(cslBlack);
                iv_right2.setTextColor(cslBlack);
                lines.setVisibility(VISIBLE);
                //顶部状态栏是否显示白还是黑
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            // The same as scheme 2 except that the divider is hidden.
            case 3:
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(cslBlack);
                iv_left.setTextColor(cslBlack);
                iv_right.setTextColor(cslBlack);
                iv_right2.setTextColor(cslBlack);
                lines.setVisibility(GONE);
                //顶部状态栏是否显示白还是黑
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            // White background with text in the primary theme colour and the divider shown.
            case 4:
                //顶部状态栏是否显示白还是黑
                top_title.setBackgroundResource(R.color.white);
                tv_title.setTextColor(cslTheme);
                iv_left.setTextColor(cslTheme);
                iv_right.setTextColor(cslTheme);
                iv_right2.setTextColor(cslTheme);
                lines.setVisibility(VISIBLE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            // White text with no divider; the background is not touched, so whatever was set
            // before stays.
            case 5:
                //顶部状态栏是否显示白还是黑
                tv_title.setTextColor(cslWhite);
                iv_left.setTextColor(cslWhite);
                iv_right.setTextColor(cslWhite);
                iv_right2.setTextColor(cslWhite);
                lines.setVisibility(GONE);
                viewTop.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                break;
            // White text on the txt_3b302d colour background.
            case 6:
                //顶部状态栏是否显示白还是黑
                tv_title.setTextColor(cslWhite);
                iv_left.setTextColor(cslWhite);
                iv_right.setTextColor(cslWhite);
                iv_right2.setTextColor(cslWhite);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                top_title.setBackgroundResource(R.color.txt_3b302d);
                break;
            // Black text on a transparent background.
            case 7:
                //顶部状态栏是否显示白还是黑
                tv_title.setTextColor(cslBlack);
                iv_left.setTextColor(cslBlack);
                iv_right.setTextColor(cslBlack);
                iv_right2.setTextColor(cslBlack);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else {
                    viewTop.setVisibility(GONE);
                    StatusBarUtil.setStatusShow(activity);
                }
                top_title.setBackgroundResource(R.color.transparent);
                break;
            // White text on a transparent background; here alone, the unsupported case hides the
            // spacer without calling setStatusShow, so activity is not used.
            case 8:
                //顶部状态栏是否显示白还是黑
                tv_title.setTextColor(cslWhite);
                iv_left.setTextColor(cslWhite);
                iv_right.setTextColor(cslWhite);
                iv_right2.setTextColor(cslWhite);
                lines.setVisibility(GONE);
                if (StatusBarUtil.isSupportStatusBarFontChange()) {
                    viewTop.setVisibility(VISIBLE);
                } else
                    viewTop.setVisibility(GONE);
                top_title.setBackgroundResource(R.color.transparent);
                break;
        }
    }

    //设置标题
    public void setTitle(String title) {
        // A null title keeps the current text, while an empty string clears it.
        if (title != null) {
            tv_title.setText(title);
        }
    }

    //设置标题大小
    public void setTitleSize(float size) {
        // Zero means keep the current size; other values go to setTextSize, whose default unit is
        // scaled pixels.
        if (size != 0) {
            tv_title.setTextSize(size);
        }
    }

    //设置右图大小
    public void setRightSize(float size) {
        if (size != 0) {
            iv_right.setTextSize(size);
        }
    }

    /**
     * Takes a resolved colour value, unlike the background setters below, which take resource ids.
     */
    public void setTitleTextColor(int textColor) {
        tv_title.setTextColor(textColor);
    }

    //用于设置左图片背景色
    public void setLeftBackGround(int leftBackGround) {
        // leftBackGround is a drawable or colour resource id passed to setBackgroundResource.
        if (iv_left != null) {
            iv_left.setBackgroundResource(leftBackGround);
        }
    }

    //用于设置中间标题区域背景色
    public void setMiddleBackGround(int middleBackGround) {
        if (tv_title != null) {
            tv_title.setBackgroundResource(middleBackGround);
        }
    }

    //用于设置右图区域背景色
    public void setRightBackGround(int rightBackGround) {
        if (iv_right != null) {
            iv_right.setBackgroundResource(rightBackGround);
        }
    }

    //用于设置第二图区域背景色
    public void setRight2BackGround(int rightBackGround) {
        if (iv_right2 != null) {
            iv_right2.setBackgroundResource(rightBackGround);
        }
    }

    //用于设置右文本
    public void setRightText(String rightText) {
        if (iv_right != null) {
            iv_right.setText(rightText);
        }
    }

    //设置右图是否可点击
    public void setRightClick(boolean rightClick) {
        // Attaching the click listener in init already made iv_right clickable, so passing false
        // here is how clicks are turned off.
        if (iv_right != null) {
            iv_right.setClickable(rightClick);
        }
    }

    //用于设置右文本2
    public void setRight2Text(String right2Text) {
        if (iv_right2 != null) {
            iv_right2.setText(right2Text);
        }
    }

    //设置标题栏背景
    public void setTopTitleGround(int backGround) {
        if (top_title != null) {
            top_title.setBackgroundResource(backGround);
        }
    }

    public void setLeftButtonVisibility(int state) {
        // GONE becomes INVISIBLE, so the button still takes up its space and the other views in
        // the bar do not move.
        if (state == View.GONE) {
            state = View.INVISIBLE;
        }
        iv_left.setVisibility(state);
    }

    public void setRightButtonVisibility(int state) {
        if (state == View.GONE) {
            state = View.INVISIBLE;
        }
        iv_right.setVisibility(state);
    }

    public void setRight2ButtonVisibility(int state) {
        if (state == View.GONE) {
            state = View.INVISIBLE;
        }
        iv_right2.setVisibility(state);
    }

    public void setRightColor(int color) {
        iv_right.setTextColor(color);
    }

    public LeftBtnListener getLeftBtnListener() {
        return leftBtnListener;
    }

    public void setLeftBtnListener(LeftBtnListener leftBtnListener) {
        this.leftBtnListener = leftBtnListener;
    }

    public RightBtnListener getRightBtnListener() {
        return rightBtnListener;
    }

    public void setRightBtnListener(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    public RightTxtListener getRightTxtListener() {
        return rightTxtListener;
    }

    public void setRightTxtListener(RightTxtListener rightTxtListener) {
        this.rightTxtListener = rightTxtListener;
    }

    public Right2BtnListener getRight2BtnListener() {
        return right2BtnListener;
    }

    public void setRight2BtnListener(Right2BtnListener right2BtnListener) {
        this.right2BtnListener = right2BtnListener;
    }

    /**
     * Same rules as setRightMark, applied to the second badge.
     */
    public void setRightMark2(int count) {
        if (iv_rightNum2 != null) {
            if (count > 0) {
                // Counts up to 99 are shown as they are, and anything larger is capped, so 5 shows
                // "5", 99 shows "99" and 100 shows "99+".
                iv_rightNum2.setText(count <= 99 ? count + "" : "99+");
                iv_rightNum2.setVisibility(View.VISIBLE);
            } else {
                // A count of zero or below hides the badge but leaves its old text in place.
                iv_rightNum2.setVisibility(View.GONE);
            }
        }
    }

    public void setRightMark(int count) {
        if (iv_rightNum != null) {
            if (count > 0) {
                iv_rightNum.setText(count <= 99 ? count + "" : "99+");
                iv_rightNum.setVisibility(View.VISIBLE);
            } else {
                iv_rightNum.setVisibility(View.GONE);
            }
        }
    }

    //对外开放必须展示方法
    public interface LeftBtnListener {
        void onLeftBtnClick();
    }

    /**
     * RightBtnListener and RightTxtListener are both fired by a click on iv_right, while
     * Right2BtnListener is fired only by iv_right2.
     */
    public interface RightBtnListener {
        void onRightBtnClick();
    }

    public interface RightTxtListener {
        void onRightTxtClick();
    }

    public interface Right2BtnListener {
        void onRight2BtnClick();
    }
}
