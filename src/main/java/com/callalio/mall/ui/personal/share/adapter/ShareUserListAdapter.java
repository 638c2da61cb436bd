/*
 * Binds each UserBean to a share_list_item row, showing a round header image, a name and a
 * registration-time line. When the nickname is null or empty, the row shows the app name followed
 * by a fixed suffix instead.
 */
package com.callalio.mall.ui.personal.share.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.UserBean;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShareUserListAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<UserBean> mList;

    public ShareUserListAdapter(Context context, List<UserBean> dataList) {
        super(R.layout.share_list_item, dataList);
        this.mContext = context;
        this.mList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean userInfo) {

        ImageView icon = (ImageView) helper.getView(R.id.share_item_user_icon);
        // default_header is the placeholder resource handed to the loader, with a requested size
        // of 400 by 400.
        Glides.getInstance().loadCircle(mContext, userInfo.getHeader(), icon, R.drawable.default_header, 400, 400);
        helper.setText(R.id.share_item_user_name, !StringUtil.isNullOrEmpty(userInfo.getNickName()) ? userInfo.getNickName() : mContext.getResources().getString(R.string.app_name)+"用户");

        String time = "";

        // A null or empty createTime leaves time as "", so the row still shows the label with
        // nothing after it.
        if (!StringUtil.isNullOrEmpty(userInfo.getCreateTime())) {
            int timeSize=userInfo.getCreateTime().length();
            time =userInfo.getCreateTime();
             // The check is length > 15, so substring(0,16) never runs past the end. A
             // 19-character value keeps its first 16 characters, and a 10-character value is shown
             // whole.
             if(timeSize>15){
                time=time.substring(0,16);
             }
        }
        helper.setText(R.id.share_item_user_time, "注册时间: " + time);

    }
}
