/*
 * Binds each MessageBean to one list row: its content text, an unread marker and a relative time
 * derived from the creation time. The two constructors differ only in the row layout they inflate.
 * The int argument of the second is never read, so only choosing that constructor selects the
 * order layout. Both keep the context and list they are given.
 */
package com.callalio.mall.ui.personal.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.message.bean.MessageBean;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class MessageListAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {
    private final List<MessageBean> mList;
    private final Context mContext;


    public MessageListAdapter(Context mContext, List<MessageBean> mList) {
        super(R.layout.message_list_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    public MessageListAdapter(Context mContext, List<MessageBean> mList, int type) {
        super(R.layout.message_list_item_order, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.message_item_content, !StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");
        // The marker shows only when getIsRead() is exactly 0; any other value hides it.
        helper.setVisible(R.id.message_item_read, item.getIsRead() == 0);
        helper.setText(R.id.message_item_time, !StringUtil.isNullOrEmpty(item.getCreateTime()) ? DateUtil.getTimesToNow(item.getCreateTime()) : "");
    }


}
