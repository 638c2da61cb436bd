/*
 * Builds the shop's home screen: a collapsing header with search, customer service, messages and
 * rank buttons, a grid of top-level categories, a horizontal strip of second-level categories and
 * a paged two-column goods grid. Every server call goes through UserApi.postMethod with a numeric
 * request code, and handleMsg receives the reply on the fragment's handler, switching on arg1:
 * 5000 for parameters, 5174 and 5175 for categories, 5055 for the message count and 5008 for
 * goods. onInitView starts the parameter and both category requests. The second-level reply
 * selects a prepended featured entry and starts the first goods page. The load-more, refresh,
 * category-click and event paths share pageIndex, loadedPageIndex and secondCategoryId, and each
 * goods reply's arg2 is checked against secondCategoryId so that replies for a category no longer
 * selected are dropped.
 */
package com.callalio.mall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.TabPositionEvent;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.auxiliary.TabsCateEvent;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.cate.ClassifyOneAdapter;
import com.callalio.mall.ui.cate.ClassifyTwoAdapter;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.adapter.GoodsGridAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.integral.IntegralRankActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.message.MessageTabActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.StaggeredDividerItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_location_name)
    TextView homeLocationName;
    @BindView(R.id.home_location_btn)
    LinearLayout homeLocationBtn;
    @BindView(R.id.home_search_btn)
    LinearLayout homeSearchBtn;
    @BindView(R.id.home_scan_btn)
    RelativeLayout homeScanBtn;
    @BindView(R.id.home_kf)
    RelativeLayout homeKf;
    @BindView(R.id.home_msg)
    RelativeLayout homeMsg;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.recly_view_cate_one)
    RecyclerView reclyViewCateOne;
    @BindView(R.id.recly_view_cate_two)
    RecyclerView reclyViewCateTwo;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty_top)
    View viewEmptyTop;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_scorll)
    RelativeLayout listNoDataScorll;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_right_jiaobiao)
    TextView tvRightJiaobiao;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;//代替状态栏的view

    /**
     * Page of goods currently requested. Load-more increments it, and a category change, a refresh
     * or an event resets it to 1.
     */
    private int pageIndex=1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex=1;
    private List<ClassifyBean> mListCateOne = new ArrayList<>();
    private ClassifyOneAdapter adapterOne;
    private List<ClassifyBean> mListCateTwo = new ArrayList<>();
    private GoodsGridAdapter mRecyclerAdapter;
    private List<GoodsBean> mList = new ArrayList<>();
    private ClassifyTwoAdapter adapterTwo;
    /**
     * Customer-service number from the 5000 parameters reply. It stays null until that reply
     * arrives and becomes an empty string when the server sends none.
     */
    private String kefuPhone;
    /**
     * Id of the selected second-level category. 0 is the prepended featured entry, for which
     * getGoodsList asks for recommended goods instead of a category.
     */
    int secondCategoryId;//二级类别ID

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        switch (message.what) {
            // Any failed request hides the progress and shows its message. Only goods-list
            // failures (5008) also stop the refresh layout and roll back paging.
            case HandlerCode.FAIL:
                hideProgress();
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                if (message.arg1 == 5008) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A failure for a category that is no longer selected leaves pageIndex alone.
                    // Example: page 2 was loaded, load-more asked for page 3 and failed, so
                    // pageIndex returns to 2 and the next load-more asks for 3 again.
                    if (message.arg2 != secondCategoryId) {
                        break;
                    }
                    // A failed goods-list request returns to the last page loaded, so the next
                    // load-more asks for the page after the rows still shown.
                    pageIndex = loadedPageIndex;
                }
                break;
            case HandlerCode.SUCCESS:
                // On success obj holds the response, and its data is converted according to the
                // request code.
                NewsResponse re = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case 5000://系统参数
                        ParamsBean bean = GsonUtil.getObject(re.getData(), ParamsBean.class);
                        // A missing or blank kefuphone is stored as an empty string, which the
                        // dial step treats as having no number.
                        if (bean != null) {
                            //客服电话
                            kefuPhone = !StringUtil.isNullOrEmpty(bean.getKefuphone()) ? bean.getKefuphone() : "";
                        }
                        break;
                    case 5174://一级分类
                        List<ClassifyBean> classList = GsonUtil.GsonToList(re.getData(), ClassifyBean.class);
                        mListCateOne.clear();
                        if (classList != null && classList.size() > 0) {
                            // At most the first 9 categories are kept, and an all-categories entry
                            // with id 0 is appended, so the grid holds at most 10 cells. Example:
                            // 12 categories give 9 plus the all entry, filling two rows of five.
                            // An empty or unparsed reply leaves the list empty, with no all entry.
                            if (classList.size() > 9) {
                                mListCateOne.addAll(classList.subList(0, 9));
                                mListCateOne.add(new ClassifyBean(0, R.drawable.add_cate, "全部分类"));
                            } else {
                                mListCateOne.addAll(classList);
                                mListCateOne.add(new ClassifyBean(0, R.drawable.add_cate, "全部分类"));
                            }
                        }
                        // Up to ten entries use a five-column vertical grid, which is two rows
                        // when full.
                        if (mListCateOne.size() <= 10) {
                            reclyViewCateOne.setLayoutManager(new GridLayoutManager(mContext, 5));
                        } else {
                            GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            reclyViewCateOne.setLayoutManager(gridManager);
                        }
                        // Setting the adapter again rebinds the grid to the rebuilt list under the
                        // chosen layout manager.
                        reclyViewCateOne.setAdapter(adapterOne);
                        break;
                    case 5175://二级分类
                        List<ClassifyBean> classTwoList = GsonUtil.GsonToList(re.getData(), ClassifyBean.class);
                        mListCateTwo.clear();
                        // The featured entry with id 0 always comes first, so the strip has at
                        // least one item even when the reply is empty.
                        mListCateTwo.add(new ClassifyBean(0, "精选"));
                        if (classTwoList != null && classTwoList.size() > 0) {
                            mListCateTwo.addAll(classTwoList);
                        }
                        adapterTwo.setPostion(0);
                        adapterTwo.notifyDataSetChanged();

                        // Selection returns to the featured entry, and its id 0 together with page
                        // 1 makes the following request load recommended goods.
                        secondCategoryId = mListCateTwo.get(0).getId();
                        pageIndex=1;
                        getGoodsList();
                        break;
                    case 5055://消息数量
                        NewsBean newsBean = GsonUtil.getObject(re.getData(), NewsBean.class);
                        if (newsBean != null) {
                            // The badge shows the sum of system and order messages. INVISIBLE
                            // rather than GONE keeps the badge's space when the count is 0.
                            int count = newsBean.getSystemNum() + newsBean.getOrderNum();
                            tvRightJiaobiao.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvRightJiaobiao.setText(count + "");
                        }

                        break;
                    case 5008://商品列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // arg2 is the category the request was sent for; a reply for a category
                        // tapped away from is dropped.
                        if (message.arg2 != secondCategoryId) {
                            break;
                        }
                        // Only a reply for the current category marks its page as loaded, so a
                        // later failure can fall back to that page.
                        loadedPageIndex = pageIndex;
                        List<GoodsBean> listData = GsonUtil.GsonToList(re.getData(), GoodsBean.class);
                        // Page 1 replaces the list and later pages append to it. An empty later
                        // page leaves the rows unchanged.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (listData != null && listData.size() > 0) {
                            mList.addAll(listData);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the server reports another page, and
                        // it is turned off when no page info is returned.
                        if (re.getPage() != null) {
                            //添加上拉刷新加载数据不足一页就不再加载
                            refreshLayout.setEnableLoadMore(re.getPage().isHasNext());
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // The empty view swaps with the grid based on the total rows held, not on
                        // this page's count.
                        if (mList != null && mList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataScorll.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataScorll.setVisibility(View.VISIBLE);
                        }
                        hideProgress();
                        break;
                }
                break;
        }
    }
    /**
     * Requests app parameters under code 5000. The reply fills kefuPhone.
     */
    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }
    @Override
    protected void onInitView() {
        super.onInitView();

        // This progress indicator is hidden by the goods-list reply or by any failed request.
        showProgress("");
        getParam();
        // When the status-bar font colour can be changed, a placeholder view sized to the status
        // bar stands in for the bar. Otherwise the placeholder is hidden and the default status
        // bar is shown.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            int statusBarHeight = getStatusBarHeight();
            viewTopStatus.getLayoutParams().height = statusBarHeight;
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            //添加默认状态栏
            StatusBarUtil.setStatusShow((BaseActivity) mContext);
        }
        ViewGroup.LayoutParams layoutParams = viewEmptyTop.getLayoutParams();
        // The top spacer covers the status bar plus 50 dp. For example, a 72 px status bar at 3x
        // density gives 72 + 150 = 222 px.
        layoutParams.height = getStatusBarHeight() + ScreenUtil.dp2px(mContext, 50);
        viewEmptyTop.setLayoutParams(layoutParams);

        homeLocationName.setText("当前位置");
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        // The adapters must exist before getHomeData runs, because the category and goods replies
        // use adapterOne, adapterTwo and mRecyclerAdapter.
        initCateOne();
        initCateTwo();
        initGood();
        getHomeData();
        //给Toolbar设置透明背景色
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so the green toolbar becomes opaque as the header collapses. With a
                // range of 300 and an offset of -150, the alpha is 127.
                double alphaValue = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange() * 255;
                toolbar.setBackgroundColor(Color.argb((int) alphaValue, 27, 198, 115));
            }

        });
        // These listeners are registered after the ones in initGood. They reload only the goods
        // list, not the categories.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getGoodsList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                getGoodsList();
            }
        });
        //禁用上拉刷新和下拉加载
        refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh stays off. Load-more is turned on later only by a goods reply that
        // reports a next page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        // The unread-message count is requested on every resume, so returning from another screen
        // updates the badge.
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5055, 5055, map, Urls.MESSAGECOUNT, (BaseActivity) mContext);
    }

    /**
     * 一级分类
     */
    private void initCateOne() {
        // The list starts with five columns, and the 5174 reply sets the layout manager again to
        // match its list.
        reclyViewCateOne.setLayoutManager(new GridLayoutManager(mContext, 5));
        reclyViewCateOne.setNestedScrollingEnabled(false);
        adapterOne = new ClassifyOneAdapter(mContext, mListCateOne);
        adapterOne.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap posts TabPositionEvent(1) first, and 200 ms later posts which category to
                // open.
                EventBus.getDefault().post(new TabPositionEvent(1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The last cell is the appended all-categories entry, which maps to index
                        // 0, while other cells pass their own position. With 10 cells, position 9
                        // posts 0 and position 3 posts 3.
                        if (position != mListCateOne.size() - 1) {
                            //跳转到对应分类
                            EventBus.getDefault().post(new TabsCateEvent(position));
                        } else {
                            //跳转到全部分类
                            EventBus.getDefault().post(new TabsCateEvent(0));

                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * 二级分类
     */
    private void initCateTwo() {
        reclyViewCateTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reclyViewCateTwo.setNestedScrollingEnabled(false);
        adapterTwo = new ClassifyTwoAdapter(mContext, mListCateTwo);
        adapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Old rows are cleared and load-more is turned off at once, so the grid stays
                // empty until the new category's first page arrives.
                mList.clear();
                mRecyclerAdapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(false);

                adapterTwo.setPostion(i);
                adapterTwo.notifyDataSetChanged();

                // secondCategoryId changes before the request, so a late reply for the previous
                // category fails the arg2 check in handleMsg.
                secondCategoryId = mListCateTwo.get(i).getId();
                pageIndex=1;
                getGoodsList();
            }
        });
        reclyViewCateTwo.setAdapter(adapterTwo);
    }

    /**
     * 商品
     */
    private void initGood() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext));
        mRecyclerAdapter = new GoodsGridAdapter(mContext, mList);
        recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsGridAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //进入商品详情
                HashMap<String,Object> map=new HashMap<>();
                // The position indexes mList directly, the list the adapter was built on.
                map.put("itemId",mList.get(position).getId());
                UiManager.switcher(mContext,map,GoodsDetailsActivity.class);
            }
        });
        mRecyclerAdapter.setOnRecyclerViewItemAddListener(new GoodsGridAdapter.OnRecyclerViewItemAddListener() {
            @Override
            public void onItemAddClickListener(View view, int position) {
                //进入商品详情领券
                HashMap<String,Object> map=new HashMap<>();
                // Opens the same detail screen, with jumpType 1 added for the coupon case.
                map.put("itemId",mList.get(position).getId());
                map.put("jumpType",1);//标识有优惠券：弹出优惠券
                UiManager.switcher(mContext,map,GoodsDetailsActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                getHomeData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getGoodsList();
            }
        });
        //禁用上拉加载
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 请求首页数据
     */
    private void getHomeData() {
        // Only the categories are requested here. The goods list follows from the 5175 reply.
        getCateOne();
        getCateTwo();
    }

    /**
     * Customer service asks for confirmation before the phone permission check. Messages require
     * login and otherwise open the login screen.
     */
    @OnClick({R.id.iv_msg, R.id.home_kf, R.id.home_msg, R.id.home_search_btn, R.id.iv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_kf:
                //客服
                OperationDialog dialogHint = new OperationDialog(mContext, "是否要拨打电话联系官方客服？", "", "取消", "立即拨打", 0);
                dialogHint.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // The permission request runs only after the user confirms the dialog.
                        setPermissionCheck();
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialogHint)
                        .show();
                break;
            case R.id.home_msg:
                //消息加锁
                if (UserUtil.isLogin()) {
                    UiManager.switcher(mContext, MessageTabActivity.class);
                } else {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                }
                break;
            case R.id.home_search_btn:
                //搜索
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.iv_rank:
                //榜单
                UiManager.switcher(mContext, IntegralRankActivity.class);
                break;
        }
    }

    /**
     * 获取电话拨打权限
     */
    private void setPermissionCheck() {
        // When permission is granted, the dialer opens with kefuPhone filled in. If no number has
        // been stored from the 5000 reply, a toast appears instead.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                            if (!StringUtil.isNullOrEmpty(kefuPhone)) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + kefuPhone);
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                ToastUtil.show("未获取到客服电话信息", mContext);
                            }

                        }
                )
                .onDenied(permissions -> {
                    // A denial hides any progress and asks the user to enable the permission.
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                }).start();
    }

    /**
     * 商品列表
     */
    private void getGoodsList() {
        // Each request asks for one page of 20 app-side goods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("goodType",2);//商品类别：1pc端商品 2app端商品
        // Id 0, the featured entry, sends isTop=1 instead of a category, so the featured tab shows
        // platform-recommended goods.
        if(secondCategoryId>0){
            map.put("secondCategoryId", secondCategoryId);// 商品类别ID 精选用
        }else {
            map.put("isTop", 1);// 1为平台推荐(是否置顶 0否 1是)
        }
        int userAreaId = UserUtil.getUserAreaId();
        // The area filter is added only for a positive area id.
        if (userAreaId > 0) {
            //有传值
            map.put("areaId", userAreaId);//商品区域代理
        }
        // 5008 is the request code, and secondCategoryId is passed as the value handleMsg reads
        // back as arg2.
        UserApi.postMethod(handler, mContext, 5008, secondCategoryId, map, Urls.GOODLIST, (BaseActivity) mContext);
    }

    /**
     * 一级分类
     */
    private void getCateOne() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        // A page size of 10000 requests every first-level category in one page, and fatherId 0
        // selects the top level.
        map.put("pageSize", 10000);
        map.put("type", 2);//1是pc端 2是app端
        map.put("level", 1);// 1级别 2级别
        map.put("fatherId", 0);// 1级分类父id是0
        UserApi.postMethod(handler, mContext, 5174, 5174, map, Urls.GOODCATEGORY, (BaseActivity) mContext);
    }

    /**
     * 二级分类
     */
    private void getCateTwo() {
        // Unlike getCateOne, no fatherId is sent, so only the level and type filter this request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 10000);
        map.put("type", 2);//type pc端还是app端; 2app端
        map.put("level", 2);// level 2
        UserApi.postMethod(handler, mContext, 5175, 5175, map, Urls.GOODCATEGORY, (BaseActivity) mContext);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Events 5002 and 5181 both reload the first page of the selected category. With pageIndex
        // at 1, the reply replaces the list.
        switch (event.getType()) {
            case 5002://更新商品数据
                pageIndex = 1;
                getGoodsList();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
            case 5181:
                //更新商品数据
                pageIndex = 1;
                getGoodsList();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        // Supplies the home layout that the BindView fields refer to.
        return R.layout.fragment_home;
    }
}
