/*
 * Lists the help entries and opens one when it is tapped. onInitView binds a HelpListAdapter to
 * mList, sends a tapped entry's title and content to ExplainActivity, shows progress and requests
 * Urls.HELPLIST tagged 5050. handleMsg replaces mList's contents with the parsed HelpBean list and
 * refreshes the adapter. mList is the one list the adapter and the click handler share, so it is
 * cleared and refilled in place and never reassigned.
 */
package com.callalio.mall.ui.personal;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.personal.adapter.HelpListAdapter;
import com.callalio.mall.ui.personal.bean.HelpBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题：帮助中心列表，点开一条看内容
 */
public class HelpListActivity extends BaseActivity {

    /**
     * final because the adapter and the click listener both read positions from this one list.
     */
    private final List<HelpBean> mList = new ArrayList<>();
    private HelpListAdapter mRecyclerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title), "常见问题");
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new HelpListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mList, so the tapped row's title and content go to
                // ExplainActivity under the "title" and "content" keys of the map given to
                // UiManager.switcher.
                Map<String, Object> map = new HashMap<>();
                map.put("title", mList.get(position).getTitle());
                map.put("content", mList.get(position).getContent());
                UiManager.switcher(mContext, map, ExplainActivity.class);
            }
        });
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        // A single page of up to 10000 entries fetches the whole help list in one request, so the
        // screen does no paging.
        map.put("pageIndex", 1);
        map.put("pageSize", 10000);
        UserApi.postMethod(handler, mContext, 5050, 5050, map, Urls.HELPLIST, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == HandlerCode.SUCCESS && msg.arg1 == 5050) {
            hideProgress();
            List<HelpBean> list = GsonUtil.GsonToList(((NewsResponse) msg.obj).getData(), HelpBean.class);
            // The list is cleared before adding, so a repeated reply replaces the old rows instead
            // of adding to them; a null parse result leaves the list empty.
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            // This runs even when the reply had no entries, so rows shown before are removed from
            // the screen.
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
