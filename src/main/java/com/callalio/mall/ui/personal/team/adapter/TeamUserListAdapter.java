/*
 * Binds each UserBean to a team_list_item row, showing a round header image, a name and a
 * registration time. A missing nickname falls back to the app name plus a fixed suffix. The time
 * line is blanked entirely when no time is known.
 */
package com.callalio.mall.ui.personal.team.adapter;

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

public class TeamUserListAdapter extends MyBaseQuickAdapter<UserBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<UserBean> mList;

    public TeamUserListAdapter(Context context, List<UserBean> dataList) {
        super(R.layout.team_list_item, dataList);
        this.mContext = context;
        this.mList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean userInfo) {

        ImageView icon = (ImageView) helper.getView(R.id.team_item_user_icon);
        // default_header is shown as the placeholder, with a requested size of 400 by 400.
        Glides.getInstance().loadCircle(mContext, userInfo.getHeader(), icon, R.drawable.default_header, 400, 400);
        helper.setText(R.id.team_item_user_name, !StringUtil.isNullOrEmpty(userInfo.getNickName()) ? userInfo.getNickName() : mContext.getResources().getString(R.string.app_name)+"用户");

        String time = "";

        if (!StringUtil.isNullOrEmpty(userInfo.getCreateTime())) {
            int timeSize=userInfo.getCreateTime().length();
            time =userInfo.getCreateTime();
             // length > 15 guarantees at least 16 characters. A 19-character value is cut to 16,
             // and a shorter one is kept whole.
             if(timeSize>15){
                time=time.substring(0,16);
             }
        }


        // When time is empty the whole text is "", not a bare label; ShareUserListAdapter shows
        // the label regardless.
        helper.setText(R.id.team_item_user_time, !StringUtil.isNullOrEmpty(time) ? "注册时间：" + time : "");
    }
}
