/*
 * Shows a bottom popup listing the given strings and reports which one the user taps. onCreate
 * looks up the list and the cancel button and caps the list at half the screen height. It then
 * attaches an adapter built from the list that the click handler also reads from. Tapping an item
 * notifies OnConfirmDataListen with its position and text and then dismisses. The cancel button
 * only dismisses.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.ui.popwindow.adapter.ConfirmListAdapter;
import com.callalio.mall.widget.MaxHeightRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.briretia.base.control.ScreenUtil;

import java.util.List;

public class ConfirmFragmentDialog extends BottomPopupView {
    private       ConfirmListAdapter      mRecyclerAdapter;
    private final Context                 mContext;
    private       MaxHeightRecyclerView   mRecyclerView;
    private       TextView                btnCancel;
    /**
     * The same reference is given to the adapter and read by position in the item click handler,
     * so both see the same entries.
     */
    private final List<String>            mList;
    private       OnConfirmDataListen     mOnConfirmDataListen;
    private       OnNotListen mOnNotListen;

    public ConfirmFragmentDialog(Context mContext, List<String> list) {
        super(mContext);
        this.mContext = mContext;
        mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_confirm;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        mRecyclerView = findViewById(R.id.recycler_view);
        btnCancel = findViewById(R.id.btn_cancel);
        // On a 1920-pixel-high screen the list can grow to 960 pixels before it has to scroll.
        mRecyclerView.setMaxHeight(screenHeight / 2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ConfirmListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mOnConfirmDataListen != null) {
                    // The listener is notified before dismiss. A tap still closes the popup when
                    // no listener is set.
                    mOnConfirmDataListen.setConfirm(position, mList.get(position));
                }
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmDataListen(OnConfirmDataListen onConfirmDataListen) {
        mOnConfirmDataListen = onConfirmDataListen;
    }

    public void setOnNotListen(OnNotListen onNotListen) {
        mOnNotListen = onNotListen;
    }

    public interface OnConfirmDataListen {
        void setConfirm(int position, String text);
    }

    public interface OnNotListen {
        void setNot();
    }
}
