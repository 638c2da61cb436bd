/*
 * Shows a paged list of shops for one category, with an optional name filter. Data is fetched
 * through UserApi.postMethod and comes back as handler messages to handleMsg. newInstance stores
 * title and categoryId as arguments, onCreate reads them, and onInitView wires up the list, its
 * click handlers and load-more, then requests page one. pageIndex and mList are shared between the
 * request builder and the handler: page one replaces the list, later pages append, and a failed
 * load rolls the page back. Buttons on each row open a map-app chooser or a call confirmation.
 */
package com.callalio.mall.ui.store.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.ShopHomePageActivity;
import com.callalio.mall.ui.store.adapter.ShopListAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.DataFormatUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺列表
 */
public class ShopListFragment extends BaseFragment {

    /**
     * Used as the name filter in requests; it is set from the arguments and replaced by
     * setSearchTitle.
     */
    private String title;
    /**
     * Sent as categoryId only when positive, and compared with arg2 of success messages so replies
     * for other categories are dropped.
     */
    private int categoryId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter by reference, so it is changed in place and never
     * reassigned; the adapter is only told to redraw.
     */
    private final List<ShopBean> mList = new ArrayList<>();
    private ShopListAdapter mRecyclerAdapter;
    /**
     * 1-based page number for the next request; onLoadMore increments it before requesting, while
     * refresh and search reset it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                hideProgress();
                if (msg.obj!=null)
                {
                    showMessage(msg.obj.toString());
                }

                // 5012 is the request code getDataList passes to UserApi.postMethod, so only the
                // shop-list request is handled here.
                if (msg.arg1 == 5012) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page again; e.g. failing on page 3 leaves pageIndex at 2, and the next
                    // scroll retries page 3. Page 1 is never lowered.
                    if (pageIndex > 1) pageIndex--;
                    mRecyclerAdapter.notifyDataSetChanged();
                    // Rows that were already shown stay; the empty view appears only when nothing
                    // has been loaded.
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case HandlerCode.SUCCESS://请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                // Progress is hidden before the category check, so it also clears for replies that
                // are then ignored.
                hideProgress();

                if(categoryId != msg.arg2){//不属于当前。忽略掉消息
                    return;
                }

                if (msg.arg1 == 5012) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    List<ShopBean> shopList = GsonUtil.GsonToList(response.getData(),ShopBean.class);
                    // The first page replaces the current rows and later pages append; with
                    // pageIndex 2 and 20 new shops, a list of 20 becomes 40.
                    if(pageIndex == 1){
                        mList.clear();
                    }
                    // A null or empty parsed page leaves the list unchanged.
                    if(shopList!=null&&shopList.size()>0){
                        mList.addAll(shopList);
                    }
                    mRecyclerAdapter.notifyDataSetChanged();

                    // Load-more stays on only while the server reports another page; without page
                    // info it is turned off.
                    if (response.getPage() != null) {
                        mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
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
                }

                break;
        }
    }

    /**
     * Puts the arguments in a Bundle so they survive re-creation; onCreate reads them back under
     * the same keys.
     */
    public static ShopListFragment newInstance(String param1,int categoryId) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        args.putInt("categoryId",categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            categoryId = getArguments().getInt("categoryId");

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Pull-to-refresh is turned off, so the onRefresh listener below runs only if a refresh is
        // triggered some other way; load-more is governed by the server's page info.
        mRefreshLayout.setEnableRefresh(false);
        // The empty-state view is sized to half the screen height.
        displayHeight = ScreenUtil.getScreenHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight / 2);
        listNoDataLay.setLayoutParams(params);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Registers the map and phone buttons so their taps reach the child-click listener instead
        // of the row click.
        mRecyclerAdapter.addChildClickViewIds(R.id.item_shop_list_top_map_btn,R.id.item_shop_list_top_shop_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_shop_list_top_map_btn:
                        // A zero longitude or latitude counts as missing, so navigation is offered
                        // only when both are nonzero.
                        if (mList.get(position).getLongitude() != 0 && mList.get(position).getLatitude() != 0) {
                            jumpNavigation(mList.get(position).getName(),mList.get(position).getLatitude(), mList.get(position).getLongitude());
                        } else {
                            ToastUtil.show("未获取到店铺经纬度！",mContext);
                        }

                        break;
                    case R.id.item_shop_list_top_shop_btn:
                        OperationDialog operationDialog = new OperationDialog(mContext, "是否要拨打电话联系商家？", "", "取消",
                                "立即拨打", 0);
                        operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // position is final so this callback can read the row's phone
                                // number after the dialog is confirmed.
                                setPermissionCheck(mList.get(position).getPhone());
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).
                                asCustom(operationDialog).show();
                        break;
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // Opens the shop home page, passing the row's id under the key itemId.
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, ShopHomePageActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getDataList();
            }
        });
        // First load of page one, issued once the adapter exists.
        getDataList();
    }

    /**
     * Builds the shop-list query from the current pageIndex, a fixed page size of 20, the user's
     * saved coordinates (or fixed fallback values when those are empty) and the optional category
     * and name filters. It then posts the query with request code 5012 so the reply reaches
     * handleMsg. mContext must be a BaseActivity, since it is cast for the call.
     */
    private void getDataList(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",20);
        params.put("userLon",!StringUtil.isNullOrEmpty(UserUtil.getUserLongitude())?UserUtil.getUserLongitude():"113.702711");
        params.put("userLat",!StringUtil.isNullOrEmpty(UserUtil.getUserLatitude())?UserUtil.getUserLatitude():"34.747653");
        if(categoryId>0){
            params.put("categoryId",categoryId);
        }

        if(!StringUtil.isNullOrEmpty(title)){
            params.put("name",title);
        }

        UserApi.postMethod(handler, mContext, 5012,categoryId, params, Urls.SHOPLIST, (BaseActivity) mContext);
    }

    /**
     * 导航地图
     *
     * @param lat 纬度
     * @param lon 经度
     */
    private void jumpNavigation(String shopName,double lat, double lon) {
        // Offers two map apps; the chosen list position selects the branch below, 0 for the first
        // entry and 1 for the second.
        List<String> mMapNavigationList = new ArrayList<>();
        mMapNavigationList.add("百度导航");
        mMapNavigationList.add("高德导航");
        ConfirmFragmentDialog confirmDialog = new ConfirmFragmentDialog(mContext, mMapNavigationList);
        confirmDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String confirmTxt) {
                switch (position) {
                    case 0:
                        // Coordinates pass through DataFormatUtil.gd2bd before going into the URI,
                        // which declares coord_type=bd09ll; the other branch uses lat and lon
                        // unchanged.
                        double[] bdLatLng = DataFormatUtil.gd2bd(lat, lon);
                        // The intent is fired only if the package is installed; otherwise a toast
                        // asks the user to install the app.
                        if (DataFormatUtil.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                            if (bdLatLng != null && !StringUtil.isNullOrEmpty(lat + "") && !StringUtil.isNullOrEmpty(lon + "")) {
                                Intent mapIntent = new Intent();
                                mapIntent.setData(Uri.parse("baidumap://map/direction?destination=" + bdLatLng[0] + "," + bdLatLng[1] + "&mode=driving&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"));
                                startActivity(mapIntent);
                            }else{
                                ToastUtil.show("未获取到店铺坐标",mContext);
                            }
                        } else {
                            ToastUtil.show("请先下载安装百度地图",mContext);
                        }
                        break;
                    case 1:
                        if (DataFormatUtil.isAppInstalled(mContext, "com.autonavi.minimap")) {
                            if (!StringUtil.isNullOrEmpty(lat + "") && !StringUtil.isNullOrEmpty(lon + "")) {
                                Intent mapIntent = new Intent();
                                mapIntent.setAction("android.intent.action.VIEW");
                                mapIntent.addCategory("android.intent.category.DEFAULT");
                                // The shop name is URI-encoded so spaces and non-ASCII characters
                                // do not break the query string.
                                mapIntent.setData(Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(shopName) + "&dev=0&t=0"));
                                startActivity(mapIntent);
                            }else{
                                ToastUtil.show("未获取到店铺坐标",mContext);
                            }
                        } else {
                            ToastUtil.show("请先下载安装高德地图",mContext);
                        }
                        break;

                }
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmDialog).show();
    }

    /**
     * 检查拨打电话权限
     */
    private void setPermissionCheck(String kfPhone) {
        // Requests the CALL_PHONE runtime permission; the dialer opens with the number only once
        // the permission is granted, and an empty number shows a toast instead.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    if (!StringUtil.isNullOrEmpty(kfPhone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + kfPhone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("未获取到客服电话信息",mContext);
                    }
                })
                .onDenied(permissions -> {
                    hideProgress();
                    ToastUtil.show("请开启相关权限！",mContext);
                })
                .start();
    }

    /**
     * Stores the new name filter and, once the view is set up (adapter non-null), restarts from
     * page one with a progress indicator; if called before onInitView, it only stores the title,
     * which the first load then uses.
     */
    public void setSearchTitle(String newText){
        this.title = newText;
        if(mRecyclerAdapter!=null){
            showProgress("");
            pageIndex = 1;
            getDataList();
        }
    }
}
