/*
 * Shows the signed-in user's points (积分) balance above a paged list of point records, with
 * pull-to-refresh and load-more. Three requests go out through UserApi.postMethod with this
 * activity's handler: app settings (5000), user info (5001) and one page of records (5075). Each
 * reply comes back to handleMsg, which branches on message.arg1 for that code. The settings reply
 * fills the text the title's right button opens, the user reply fills the balance text, and the
 * list reply replaces or extends mList, the list handed to the adapter. pageIndex and
 * loadedPageIndex together let a failed page request be retried.
 */
package com.callalio.mall.ui.personal.envelope;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.personal.envelope.adapter.RedEnvelopeListAdapter;
import com.callalio.mall.ui.personal.envelope.bean.RedEnvelopeBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedEnvelopeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.user_red_envelope_moeny)
    TextView userRedEnvelopeMoeny;

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    RelativeLayout listNoDataLay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RedEnvelopeListAdapter mRecyclerAdapter;
    /**
     * The same list object is passed to the adapter; it is changed only in handleMsg, and each
     * change there is followed by notifyDataSetChanged.
     */
    private final List<RedEnvelopeBean> mList = new ArrayList<>();

    /**
     * The page to request next; refresh sets it to 1 and load-more adds one before calling
     * getDataList.
     */
    private int pageIndex = 1;  // 页码
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    private UserBean userBean;

    /**
     * Intro text passed to ExplainActivity. It stays null until a 5000 reply with a ParamsBean
     * arrives, and an empty intro is stored as an empty string.
     */
    private String userRedEnvelopeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from another
        // screen.
        getUserInfo();
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("积分");
        topTitle.setBgColor(5, RedEnvelopeActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        topTitle.setRightText("积分使用?");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15f);
        ViewGroup.LayoutParams layoutParams = topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(() -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", "积分使用");
            map.put("content", userRedEnvelopeContent);
            UiManager.switcher(mContext, map, ExplainActivity.class);
        });
        topTitle.setRightButtonVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new RedEnvelopeListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // A refresh reloads both the balance and page 1. mList is cleared only when the page-1
        // reply succeeds, so the old rows stay on screen during the request and after it fails.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            getUserInfo();
            getDataList();
        });
        // Load-more advances pageIndex before the request, and a failure rolls it back. Example:
        // with pages 1 and 2 loaded, load-more asks for page 3; if that fails, pageIndex returns
        // to 2, so the next pull asks for page 3 again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getDataList();
        });

        // First loads of the settings and the list; the balance is fetched from onResume instead.
        getParam();
        getDataList();
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
    }

    private void getDataList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        // Asks for 20 records of the current user at pageIndex; handleMsg receives the reply with
        // arg1 5075.
        map.put("applyId", UserUtil.getUserId());
        map.put("userType", 2);
        map.put("itemType", 1);

        UserApi.postMethod(handler, mContext, 5075, 5075, map, Urls.REDDETAILS, (BaseActivity) mContext);
    }

    /**
     * 获取设置信息
     */
    private void getParam() {
        // Sends no parameters; the reply supplies the points intro text.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // message.what tells success from failure, and message.arg1 carries the request code that
        // each call passed to UserApi.postMethod.
        switch (message.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                // Only a failed list request needs cleanup; a failed settings or user request just
                // shows its message.
                switch (message.arg1) {
                    case 5075:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded so the next pull asks for the same page
                        // again. A failed refresh keeps the old rows, so it does not stay at 1.
                        pageIndex = loadedPageIndex;
                        // The list is unchanged on failure. This re-shows either the rows or the
                        // empty-state layout, so a failed first load ends on the empty view.
                        mRecyclerAdapter.notifyDataSetChanged();
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse responsen = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case 5000:
                        ParamsBean paramsBean = GsonUtil.getObject(responsen.getData(), ParamsBean.class);
                        if (paramsBean != null) {
                            userRedEnvelopeContent = !StringUtil.isNullOrEmpty(paramsBean.getRedPacketUserIntro()) ? paramsBean.getRedPacketUserIntro() : "";
                        }
                        break;
                    case 5001:
                        // Kept in userBean; only its credits are shown.
                        userBean = GsonUtil.getObject(responsen.getData(), UserBean.class);
                        if (userBean != null) {
                            userRedEnvelopeMoeny.setText(NumberUtil.doubleNone(userBean.getCredits()) + "");
                        }
                        break;
                    case 5075:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Marks this page as loaded before parsing, so a later failure rolls back
                        // to it.
                        loadedPageIndex = pageIndex;
                        List<RedEnvelopeBean> lists = GsonUtil.GsonToList(responsen.getData(), RedEnvelopeBean.class);
                        // Page 1 replaces the whole list, on the first load or a refresh; later
                        // pages append. A null or empty page adds nothing but still updates the
                        // load-more state and the empty view.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (lists != null && lists.size() > 0) {
                            mList.addAll(lists);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply reports another page; a reply
                        // without page info turns it off.
                        if (responsen.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(responsen.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        // On success only the list reply hides the progress view; the failure
                        // branch hides it for every request.
                        hideProgress();
                        break;
                }
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_red_envelope;
    }
}
