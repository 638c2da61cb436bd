/*
 * Abstract list adapter on BaseQuickAdapter that carries shared state for subclasses: a timestamp,
 * a chosen id and a position, plus optional delete and refresh listeners. Subclasses read these
 * fields and invoke the listeners.
 */
package com.callalio.mall.base;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Defaults to 0 until setSysTimeLong is called.
     */
    public long sysTimeLong;
    public int chooseId;
    public int postion;
    public MyBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // -1 means nothing chosen yet, for both chooseId and postion.
        chooseId = -1;
        postion = -1;
    }

    public long getSysTimeLong() {
        return sysTimeLong;
    }

    public void setSysTimeLong(long sysTimeLong) {
        this.sysTimeLong = sysTimeLong;
    }

    /**
     * Null until set; subclasses must check it before calling.
     */
    protected OnDeleteClickLister mDeleteClickListener;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getChooseId() {
        return chooseId;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * 删除回调接口
     */
    public interface OnDeleteClickLister {
        /**
         * Receives the clicked view and the item's adapter position.
         */
        public void onDeleteClick(View v, int position);
    }

    /**
     * Null until set, like the delete listener.
     */
    protected OnRefeshClickLister refeshClickLister;

    public void setRefeshClickLister(OnRefeshClickLister refeshClickLister) {
        this.refeshClickLister = refeshClickLister;
    }

    public interface OnRefeshClickLister {

        public void onRefreshClick();
    }


}
