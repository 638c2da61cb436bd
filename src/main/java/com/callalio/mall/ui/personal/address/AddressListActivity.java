/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list, with per-row actions to
 * set a default, delete or edit, and a pick mode when opened with jumpType 1. Every request goes
 * through UserApi.postMethod with the inherited handler, and replies return to handleMsg keyed by
 * msg.arg1: 5022 for the list, 5023 for setting a default, 5024 for delete. A successful default
 * or delete restarts at page 1 and reloads. OperatorEvents of type 5023 or 5024 trigger the same
 * reload with isAlter set, so the next list reply re-posts the row whose id is itemId, or null if
 * it is gone.
 */
package com.callalio.mall.ui.personal.address;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.address.adapter.AddressListAdapter;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表
 */
public class AddressListActivity extends BaseActivity {

  @BindView(R.id.top_title) MyTitleView topTitle;
  @BindView(R.id.list_no_data_imv) ImageView listNoDataImv;
  @BindView(R.id.list_no_data_tv) TextView listNoDataTv;
  @BindView(R.id.list_no_data_btn) TextView listNoDataBtn;
  @BindView(R.id.recycler_view) RecyclerView mReclyView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.list_no_data_lay) View listNoDataLay;
  @BindView(R.id.list_view_tv) TextView listViewTv;
  @BindView(R.id.list_view_btn) RelativeLayout listViewBtn;

  private AddressListAdapter mRecyclerAdapter;
  /**
   * The adapter receives this same list at construction, so rows change only by editing this list
   * and then calling notifyDataSetChanged.
   */
  private final List<AddressBean> mList = new ArrayList<>();
  /**
   * Page to request next. Refresh sets it to 1, and load-more increments it before sending.
   */
  private int pageIndex = 1;
  /** The last page that loaded successfully. A failed request returns pageIndex to it. */
  private int loadedPageIndex = 1;
  /**
   * Set by onEvent. It is reset only by a list reply that has at least one row.
   */
  private boolean isAlter = false;
  /**
   * From the "itemId" extra, 0 when absent. Only a positive value makes a list reply re-post that
   * row.
   */
  private int itemId;
  /**
   * 1 selects pick mode: tapping a row posts it and closes the screen, and the edit screen
   * receives the same flag.
   */
  private int jumpType = 0;
  private String areaName;
  /**
   * cityName and areaName come from intent extras and are sent as list filters only when
   * non-empty.
   */
  String cityName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what) {
      // Every success hides the progress indicator, whichever request it answers.
      case HandlerCode.SUCCESS:
        NewsResponse response = (NewsResponse) msg.obj;
        hideProgress();
        switch (msg.arg1) {
          case 5022:
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Records the page that just arrived, so a later failed request can fall back to it.
            loadedPageIndex = pageIndex;
            List<AddressBean> beans = GsonUtil.GsonToList(response.getData(), AddressBean.class);
            // Page 1 replaces the rows and later pages append. For example, 40 rows are cached and
            // a refresh returns 20, leaving 20.
            if (pageIndex == 1) mList.clear();
            if (beans != null && beans.size() > 0) {
              mList.addAll(beans);
              // If the reply has no rows, isAlter stays set and this check runs again on the next
              // reply that has rows.
              if (isAlter && itemId > 0) {
                AddressBean mAddressBean = new AddressBean();
                mAddressBean.setId(itemId);
                // The loop posts the first row whose id equals itemId, so listeners get the
                // freshly loaded copy.
                if (mList.contains(mAddressBean)) {
                  for (int i = 0; i < mList.size(); i++) {
                    if (itemId == mList.get(i).getId()) {
                      EventBus.getDefault().post(new OperatorEvent(5022, mList.get(i)));
                      break;
                    }
                  }
                } else {
                  // A null payload tells listeners the address no longer appears in the loaded
                  // rows.
                  EventBus.getDefault().post(new OperatorEvent(5022, null));
                }
                isAlter = false;
              }
            }
            mRecyclerAdapter.notifyDataSetChanged();
            // Load-more stays on only while the server reports a next page. A reply without page
            // info turns it off.
            if (response.getPage() != null) {
              mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
            } else {
              mRefreshLayout.setEnableLoadMore(false);
            }
            // Swaps between the list with its add button and the empty placeholder.
            if (mList != null && mList.size() > 0){
              listNoDataLay.setVisibility(View.GONE);
              mReclyView.setVisibility(View.VISIBLE);
              listViewBtn.setVisibility(View.VISIBLE);
            } else {
              listViewBtn.setVisibility(View.GONE);
              mReclyView.setVisibility(View.GONE);
              listNoDataLay.setVisibility(View.VISIBLE);
            }
            break;
          case 5023:
            ToastUtil.show("操作成功", mContext);
            // Setting a default can change the flag on other rows, so the whole list is reloaded
            // from page 1.
            showProgress("");
            pageIndex = 1;
            getAddressList();
            break;
          case 5024:
            // Announces the deletion to subscribers before reloading page 1.
            EventBus.getDefault().post(new OperatorEvent(5024));
            ToastUtil.show("操作成功", mContext);
            showProgress(""); pageIndex = 1;
            getAddressList();
            break;
        }
        break;
      // A 4001 message carries its text in obj. For the list request the page counter steps back:
      // load-more moves 2 to 3, the reply steps it back to 2, and the next load-more asks for page
      // 3 again. A failed refresh keeps the old rows and returns to the last page loaded.
      case HandlerCode.FAIL:
        hideProgress();
        if (msg.obj != null) showMessage(msg.obj.toString());
        if (msg.arg1 == 5022) {
          mRefreshLayout.finishRefresh();
          mRefreshLayout.finishLoadMore();
          pageIndex = loadedPageIndex;
          // Redraws the unchanged rows and re-applies the empty or list view.
          mRecyclerAdapter.notifyDataSetChanged();
          if (mList != null && mList.size() > 0) {
            listNoDataLay.setVisibility(View.GONE);
            mReclyView.setVisibility(View.VISIBLE);
            listViewBtn.setVisibility(View.VISIBLE);
          } else {
            listViewBtn.setVisibility(View.GONE);
            mReclyView.setVisibility(View.GONE);
            listNoDataLay.setVisibility(View.VISIBLE);
          }
        }
        break;
    }
  }


  @Override
  protected int getLayoutResource() {
    return R.layout.activity_recycler_view;
  }

  @Override
  protected void onInitView() {
    super.onInitView();
     // The progress indicator shown here is hidden by the first reply, success or failure.
     showProgress("");
    itemId = getIntent().getIntExtra("itemId", 0);
    jumpType = getIntent().getIntExtra("jumpType", 0);
    listNoDataImv.setImageResource(R.drawable.address_list_no_data_icon);
    listNoDataTv.setText("暂时还没有收货地址，快去添加吧~");
    listNoDataBtn.setText("添加地址");
    listNoDataBtn.setTextColor(Color.WHITE);
    listNoDataBtn.setBackgroundResource(R.drawable.shape_theme_bg);
    listNoDataBtn.setVisibility(View.VISIBLE);
    listViewBtn.setVisibility(View.VISIBLE);
    topTitle.setTitle("收货地址");
    topTitle.setBgColor(3, this);
    topTitle.setLeftButtonVisibility(View.VISIBLE);
    topTitle.setLeftBackGround(R.drawable.back_black);
    topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
      @Override
      public void onLeftBtnClick() {
        hintKbTwo();
        finish();
      }
    });
    mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerAdapter = new AddressListAdapter(mContext, mList);
    mReclyView.setAdapter(mRecyclerAdapter);
    // Only taps on these three child ids reach the child listener below. Other taps count as
    // whole-row clicks.
    mRecyclerAdapter.addChildClickViewIds(R.id.address_item_del_btn, R.id.address_item_def_btn, R.id.address_item_alter_btn);
    mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.address_item_alter_btn:
            // Editing stops here when UserUtil.isReal(mContext, 2) returns false.
            if (!UserUtil.isReal(mContext, 2)) return;
            Map<String, Object> map = new HashMap<>();
            map.put("addressBean", mList.get(position));
            if (jumpType == 1) map.put("jumpType", 1);
            UiManager.switcher(mContext, map, AddressAddActivity.class);
            break;
          case R.id.address_item_def_btn:
            showProgress("");
            setDefAddress(mList.get(position));
            break;
          case R.id.address_item_del_btn:
            final OperationDialog dialog = new OperationDialog(mContext, "是否删除？", "您是否确定要删除该收货地址?", "取消", "确定", 0);
            // The delete request is sent only from the dialog's confirm callback. Cancelling sends
            // nothing.
            dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() { @Override public void setOperationConfirm() {
              showProgress("");
              delAddress(mList.get(position).getId());
            } });
            new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
            break;
        }
      }
    });
    mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In pick mode the chosen row is posted as a 5022 event and the screen closes. Otherwise
        // the row opens in the edit screen.
        if (jumpType == 1) {
          EventBus.getDefault().post(new OperatorEvent(5022, mList.get(position)));
          finish();
        } else {
          Map<String, Object> map = new HashMap<>();
          map.put("addressBean", mList.get(position));
          UiManager.switcher(mContext, map, AddressAddActivity.class);
        }
      }
    });
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the reply replace the rows instead of appending.
        pageIndex = 1;
        getAddressList();
      }
    });
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, and the failure branch in handleMsg undoes it.
        pageIndex++;
        getAddressList();
      }
    });
    // The filters are read before the first request so that it already carries them.
    cityName = getIntent().getStringExtra("cityName");
    areaName = getIntent().getStringExtra("areaName");
    getAddressList();
  }

  /**
   * Both the placeholder button and the bottom bar open the add screen with no address, so it
   * starts empty.
   */
  @OnClick({R.id.list_no_data_btn, R.id.list_view_btn}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.list_view_btn:
      case R.id.list_no_data_btn:
        UiManager.switcher(mContext, AddressAddActivity.class);
        break;
    }
  }

  /**
   * 获取收货地址列表
   */
  private void getAddressList() {
    // For example, after a refresh and two load-mores this asks for page 3 with 20 rows per page.
    // The reply reaches handleMsg with arg1 5022.
    Map<String, Object> map = new HashMap<>();
    map.put("pageIndex", pageIndex);
    map.put("pageSize", 20);
    map.put("userId", UserUtil.getUserId());
    if(!StringUtil.isNullOrEmpty(cityName)){
      map.put("cityName", cityName);
    }
    if(!StringUtil.isNullOrEmpty(areaName)){
      map.put("areaName", areaName);
    }
    UserApi.postMethod(handler, mContext, 5022, 5022, map, Urls.ADDRESSLIST, (BaseActivity) mContext);
  }

  /**
   * 删除收货地址
   */
  private void delAddress(int id){
    // The reply comes back with arg1 5024. On success the list reloads from page 1.
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);
    map.put("userId", UserUtil.getUserId());
    UserApi.postMethod(handler, mContext, 5024, 5024, map, Urls.ADDRESSDEL, (BaseActivity) mContext);
  }

  /**
   * 设置默认收货地址
   */
  private void setDefAddress(AddressBean mAddressBean){
    // A null bean sends nothing.
    if(mAddressBean==null){ return;}
    // The full address is sent back with isDef set to 1, so only the default flag differs from the
    // stored row.
    Map<String, Object> map = new HashMap<>();
    map.put("id", mAddressBean.getId());
    map.put("userId", UserUtil.getUserId());
    map.put("name", mAddressBean.getName());
    map.put("phone", mAddressBean.getPhone());
    map.put("address", mAddressBean.getAddress());
    map.put("provinceName", mAddressBean.getProvinceName());
    map.put("cityName", mAddressBean.getCityName());
    map.put("areaName", mAddressBean.getAreaName());
    map.put("detailAddress", mAddressBean.getDetailAddress());
    map.put("isDef", 1);
    UserApi.postMethod(handler, mContext, 5023, 5023, map, Urls.ADDRESSALTER, (BaseActivity) mContext);
  }

  /**
   * Runs on the main thread. Both event types reload page 1 and set isAlter, so the reply re-posts
   * the row for itemId.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(OperatorEvent mEvent) {
    switch (mEvent.getType()) {
      case 5023:
      case 5024:
        isAlter = true;
        pageIndex = 1;
        getAddressList();
        break;
    }
  }
}
