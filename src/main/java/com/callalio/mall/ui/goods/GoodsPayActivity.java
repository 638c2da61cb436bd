/*
 * Drives the order checkout screen from a list of order items passed in the intent. onInitView
 * reads the items and fetches the first saved address; that reply fills the address views and
 * requests an order preview, whose reply fills the goods list, counts, prices and coupon area.
 * onResume refetches the user, and the pay button needs a user and an address before it submits
 * the order. Every network reply comes back through handleMsg, keyed by request code in arg1.
 * EventBus events carry the address, coupon and payment results back, and each address or coupon
 * change requests a fresh preview.
 */
package com.callalio.mall.ui.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.goods.adapter.GoodsOrderMakeAdapter;
import com.callalio.mall.ui.goods.bean.SubmitBean;
import com.callalio.mall.ui.goods.bean.SubmitDetailsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.OrderGoodsListActivity;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.ui.time.TimeBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NativeUtil;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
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
 * 下单结算页面
 */
public class GoodsPayActivity extends BaseActivity {
  @BindView(R.id.top_title)
  MyTitleView topTitle;

  @BindView(R.id.good_pay_user_address_title)
  TextView goodPayUserAddressTitle;
  @BindView(R.id.good_pay_user_data_tv)
  TextView goodPayUserDataTv;
  @BindView(R.id.good_pay_yes_address_lay)
  LinearLayout goodPayYesAddressLay;
  @BindView(R.id.good_pay_no_address_lay)
  TextView goodPayNoAddressLay;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_good_num)
  TextView tvGoodNum;
  @BindView(R.id.ll_more)
  LinearLayout llMore;

  @BindView(R.id.scroll_view)
  NestedScrollView scrollView;

  @BindView(R.id.tv_time)
  TextView tvTime;

  @BindView(R.id.good_pay_coupon_btn)
  LinearLayout goodPayCouponBtn;
  @BindView(R.id.good_pay_coupon_name)
  TextView goodPayCouponName;
  @BindView(R.id.good_pay_coupon_name_ll)
  LinearLayout goodPayCouponNameLl;
  @BindView(R.id.good_pay_coupon_name_none)
  TextView goodPayCouponNameNone;
  @BindView(R.id.good_pay_express_btn)
  LinearLayout goodPayExpressBtn;
  @BindView(R.id.goods_pay_total_money)
  TextView goodsPayTotalMoney;
  @BindView(R.id.good_pay_item_remark)
  EditText goodPayItemRemark;
  @BindView(R.id.good_pay_total_money)
  TextView goodPayTotalMoney;
  @BindView(R.id.good_pay_money)
  TextView goodPayMoney;
  @BindView(R.id.good_pay_btn)
  TextView goodPayBtn;
  @BindView(R.id.good_pay_num)
  TextView goodPayNum;

  /**
   * Flattened goods of every preview detail; the adapter holds this same list, so it is cleared
   * and refilled in place, never replaced.
   */
  private List<OrderGoodsBean> mList = new ArrayList<>();
  private GoodsOrderMakeAdapter mRecyclerAdapter;
  private UserBean userBean;

  private AddressBean addressBean;

  private SubmitBean submitBean;

  private String cartIds;

  /**
   * Serialized to JSON for both the preview and the submit requests; the order remark is written
   * into its elements before submitting.
   */
  private List<SubmitInfosBean> submitInfo;//提交订单参数

  /**
   * totalNumber sums the quantities and totalNumberZ counts the goods entries; for example two
   * goods with num 2 and 3 give 5 and 2.
   */
  int totalNumber;
  int totalNumberZ;

  /**
   * A value of 1 makes paySubmit send orderType 2 instead of 1.
   */
  private int jumpType;//商品详情的1

  /**
   * Zero means no coupon; only a positive id is sent with the preview and the submit.
   */
  int couponId;

  OptionsPickerView<TimeBean> pvOptionsLocation;
  public List<TimeBean> timeList;
  public List<List<TimeBean>> timeInnerList;
  String receiveTime;
  /**
   * Stays null until a range is picked, which keeps the 5001 reply from overwriting tvTime.
   */
  String receiveTimeStart;
  String receiveTimeEnd;
  /**
   * Kept from the submit reply so the payment result can still find the first detail's id.
   */
  private SubmitBean paySubmitBean;

  @Override
  protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what) {
      // Every failed request gets the same handling: hide progress and show the message when there
      // is one.
      case HandlerCode.FAIL:
        hideProgress();
        if (msg.obj != null) {
          showMessage(msg.obj.toString());
        }
        switch (msg.arg1) {

        }
        break;
      case HandlerCode.SUCCESS:
        // Success messages carry a NewsResponse whose data is parsed according to the request
        // code.
        NewsResponse response = (NewsResponse) msg.obj;
        switch (msg.arg1) {
          case 5001://用户信息
            userBean = GsonUtil.getObject(response.getData(), UserBean.class);
            if (userBean != null && receiveTimeStart == null) {
              tvTime.setText(userBean.getReceiveTime() != null ? userBean.getReceiveTime() : "任何时间");//送达时间
            }
            break;
          case 5022:
            // The address request asks for a page of size 1, so at most the first address is used;
            // an empty or null list clears addressBean, and the preview then runs without an
            // addressId.
            List<AddressBean> mList = GsonUtil.GsonToList(response.getData(), AddressBean.class);
            if (mList != null && mList.size() > 0) {
              addressBean = mList.get(0);
            } else {
              addressBean = null;
            }
            setAddressView();
            // The preview is requested only after the address is known, so it can carry the
            // addressId.
            setPreSubmit();
            break;
          case 5031://订单预览接口返回
            hideProgress();
            submitBean = GsonUtil.getObject(response.getData(), SubmitBean.class);
            setSubmitView();
            break;
          case 5032://提交订单接口返回
            // Posted on every successful submit, before the reply is parsed.
            EventBus.getDefault().post(new OperatorEvent(5021));
            hideProgress();
            paySubmitBean = GsonUtil.getObject(response.getData(), SubmitBean.class);
            if (paySubmitBean != null) {
              // A positive totalPay opens PayActivity with the union code and stays open to
              // receive PayResultEvent; otherwise the success screen opens and this page closes.
              if (paySubmitBean.getTotalPay() > 0) {//需要现金支付
                // With no details nothing opens, and the screen stays with progress hidden.
                if (paySubmitBean.getDetails() != null && paySubmitBean.getDetails().size() > 0) {
                  Map<String, Object> map = new HashMap<>();
                  map.put("payMoney", paySubmitBean.getTotalPay());
                  map.put("payCode", paySubmitBean.getUnionCode());
                  map.put("jumpType", 1);
                  map.put("itemId", paySubmitBean.getDetails().get(0).getId());
                  map.put("createTime", DateUtil.getCurrentTime());
                  UiManager.switcher(mContext, map, PayActivity.class);
                }
              } else {//交易完成
                HashMap<String, Object> map = new HashMap<>();
                if (paySubmitBean.getDetails() != null && paySubmitBean.getDetails().size() > 0) {
                  map.put("totalPay", paySubmitBean.getTotalPay());
                  map.put("itemId", paySubmitBean.getDetails().get(0).getId());
                }
                map.put("jumpType", 0);
                UiManager.switcher(mContext, map, GoodsPaySuccessActivity.class);
                finish();
              }
            }
            break;
          default:
            break;
        }
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PayResultEvent event) {
    // Success opens the success screen and failure opens the order details for the same item;
    // either way this page closes.
    if (event.isSuccess()) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("jumpType", 0);
      // Reads the first detail id of the last submit reply.
      map.put("itemId", paySubmitBean.getDetails().get(0).getId());
      UiManager.switcher(mContext, map, GoodsPaySuccessActivity.class);
    } else {
      HashMap<String, Object> map = new HashMap<>();
      map.put("itemId", paySubmitBean.getDetails().get(0).getId());
      UiManager.switcher(mContext, map, OrderDetailsActivity.class);
    }
    finish();
  }


  private void setSubmitView() {
    // The list is cleared before the null check, so a null preview leaves it empty.
    mList.clear();
    if (submitBean == null) {
      return;
    }
    totalNumber = 0;
    totalNumberZ = 0;
    goodPayExpressBtn.setVisibility(View.VISIBLE);
    // The payable total goes here, while the goods price fills the two price views below.
    goodPayTotalMoney.setText("" + NumberUtil.money(submitBean.getTotalPay()));//支付价格
    //列表赋值
    if (submitBean.getDetails() != null && submitBean.getDetails().size() > 0) {
      for (SubmitDetailsBean bean : submitBean.getDetails()) {
        for (OrderGoodsBean bean1 : bean.getOrderGoods()) {
          totalNumber = totalNumber + bean1.getNum();
          totalNumberZ++;
        }
        mList.addAll(bean.getOrderGoods());
      }
    }
    if (submitBean.getAppUserCoupons() != null) {
      goodPayCouponName.setText(submitBean.getAppUserCoupons().size() + "张");
    }
    // 优惠券
    if (submitBean.getTotalCut() > 0) {
      goodPayCouponNameNone.setVisibility(View.VISIBLE);
      goodPayCouponNameLl.setVisibility(View.GONE);
    } else {
      if (submitBean.getAppUserCoupons() != null && submitBean.getAppUserCoupons().size() > 0) {
        goodPayCouponNameNone.setVisibility(View.GONE);
        goodPayCouponNameLl.setVisibility(View.VISIBLE);
      } else {
        goodPayCouponNameNone.setVisibility(View.VISIBLE);
        goodPayCouponNameLl.setVisibility(View.GONE);
      }
    }
    // The adapter shares mList, so notifying it is enough to redraw.
    mRecyclerAdapter.notifyDataSetChanged();
    goodsPayTotalMoney.setText("" + NumberUtil.money(submitBean.getTotalGoodPrice()));
    goodPayMoney.setText("" + NumberUtil.money(submitBean.getTotalGoodPrice()));
    goodPayNum.setText("" + totalNumber);
    tvGoodNum.setText("共" + totalNumberZ + "种");
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    // Progress stays up until the preview reply or a failure hides it.
    showProgress("");
    SoftKeyboardFixerForFullscreen.assistActivity(this);
    jumpType = getIntent().getIntExtra("jumpType", 0);
    //下单信息
    submitInfo = (List<SubmitInfosBean>) getIntent().getSerializableExtra("goodsBean");
    cartIds = getIntent().getStringExtra("cartIds");
    topTitle.setTitle("提交订单");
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
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    mRecyclerAdapter = new GoodsOrderMakeAdapter(mContext, mList);
    mRecyclerView.setAdapter(mRecyclerAdapter);

    // A missing or empty item list closes the page at once; otherwise the address-then-preview
    // chain starts.
    if (submitInfo != null && submitInfo.size() > 0) {
      getAddressData();
    } else {
      finish();
    }
  }

  private void setAddressView() {
    // Without an address only the "no address" prompt shows.
    if (addressBean == null) {
      goodPayYesAddressLay.setVisibility(View.GONE);
      goodPayNoAddressLay.setVisibility(View.VISIBLE);
      return;
    }
    String address = "";
    if (!StringUtil.isNullOrEmpty(addressBean.getAddress())) {
      address = addressBean.getAddress();
    }
    String detailAddress = "";
    if (!StringUtil.isNullOrEmpty(addressBean.getDetailAddress())) {
      detailAddress = addressBean.getDetailAddress();
    }
    String usereName = "";
    if (!StringUtil.isNullOrEmpty(addressBean.getName())) {
      usereName = addressBean.getName();
    }
    String usereTel = "";
    if (!StringUtil.isNullOrEmpty(addressBean.getPhone())) {
      usereTel = addressBean.getPhone();
    }
    // Missing fields become empty strings, so an address with only a phone shows two spaces and
    // then the phone.
    goodPayUserDataTv.setText(usereName + "  " + usereTel);
    goodPayUserAddressTitle.setText(address + detailAddress);
    goodPayNoAddressLay.setVisibility(View.GONE);
    goodPayYesAddressLay.setVisibility(View.VISIBLE);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume. Returning from the address, coupon or goods-list screens
    // refetches the user and rewrites tvTime from the stored receive time, unless a range was
    // picked.
    getUserInfo();

  }

  /**
   * 时间选择dialog
   */
  public void showTime() {
    // Builds 24 hour labels: hours above 9 print as is, so 10 becomes "10:00", and smaller ones
    // get a leading zero, so 5 becomes "05:00".
    timeList = new ArrayList<>();
    timeInnerList = new ArrayList<>();
    for (int i = 0; i < 24; i++) {
      if (i > 9) {
        timeList.add(new TimeBean(i, i + ":00"));
      } else {
        timeList.add(new TimeBean(i, "0" + i + ":00"));
      }
    }
    // Each start hour gets its own full 24-entry end list, so the end choices do not depend on the
    // chosen start.
    for (TimeBean bean : timeList) {
      List<TimeBean> list = new ArrayList<>();
      for (int i = 0; i < 24; i++) {
        if (i > 9) {
          list.add(new TimeBean(i, i + ":00"));
        } else {
          list.add(new TimeBean(i, "0" + i + ":00"));
        }
      }
      timeInnerList.add(list);
    }

    //条件选择器
    pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 picks the start and option2 picks the end within that start's list; for example
        // 8 and 18 give "08:00-18:00".
        receiveTimeStart = timeList.get(options1).getName();
        receiveTimeEnd = timeInnerList.get(options1).get(option2).getName();
        tvTime.setText(receiveTimeStart + "-" + receiveTimeEnd);
        pvOptionsLocation.dismiss();
      }
    }).setOutSideColor(0xFFFFFFFF).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
      @Override
      public void customLayout(View v) {
        // Binds the wheels and buttons of the custom layout so that its clicks can be wired.
        final ViewHolder holder = new ViewHolder(v);
        final TextView tv = (TextView) v.findViewById(R.id.tv_title_name);
        View view_native = v.findViewById(R.id.view_native);
        // Sizes the spacer view to the navigation bar height so the bottom of the picker stays
        // visible.
        int height = NativeUtil.getNavigationBarHeight(mContext);
        ViewGroup.LayoutParams para = view_native.getLayoutParams();
        para.height = height;
        view_native.setLayoutParams(para);
        tv.setText("请选择时间区间");
        holder.options2.setVisibility(View.VISIBLE);
        holder.options3.setVisibility(View.VISIBLE);
        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // returnData hands the current wheel positions to the select listener above, which
            // writes the range into tvTime.
            pvOptionsLocation.returnData();
            pvOptionsLocation.dismiss();
          }
        });

        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            pvOptionsLocation.dismiss();
          }
        });

      }
    }).setTitleText("请选择时间区间").setBgColor(mContext.getResources().getColor(R.color.bg))
      .setDividerColor(Color.parseColor("#E6E6E6"))
      .build();

    // Two levels: start hours, then end hours for each start.
    pvOptionsLocation.setPicker(timeList, timeInnerList);
    pvOptionsLocation.show();
  }


  @OnClick({R.id.good_pay_coupon_btn, R.id.good_pay_express_btn, R.id.good_pay_btn, R.id.ll_more, R.id.ll_time})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_more:
        Map<String, Object> map = new HashMap<>();
        // Passes the current flattened goods to the goods list screen.
        map.put("goodBeans", mList);
        map.put("isFromMakeOrder", true);
        UiManager.switcher(mContext, map, OrderGoodsListActivity.class);
        break;
      case R.id.ll_time:
        showTime();
        break;
      case R.id.good_pay_coupon_btn://优惠券
        // Opens the coupon picker only when the preview listed coupons, passing the current
        // couponId along.
        if (submitBean != null && submitBean.getAppUserCoupons() != null && submitBean.getAppUserCoupons().size() > 0) {
          Map<String, Object> map1 = new HashMap<>();
          map1.put("userCoupons", submitBean.getAppUserCoupons());
          map1.put("index", 0);
          map1.put("couponId", couponId);
          UiManager.switcher(mContext, map1, GoodsCouponActivity.class);
        } else {
          ToastUtil.show("暂无优惠券可用！", mContext);
        }
        break;
      case R.id.good_pay_express_btn://地址
        Map<String, Object> mapAddAddress = new HashMap<>();
        mapAddAddress.put("jumpType", 1);
        // The address list gets the user's city and area.
        mapAddAddress.put("cityName", UserUtil.getUserCityName());
        mapAddAddress.put("areaName", UserUtil.getUserAreaName());
        UiManager.switcher(mContext, mapAddAddress, AddressListActivity.class);
        break;
      case R.id.good_pay_btn://立即结算
        // Checked in order: a user, then an address, then the remark is applied and the order
        // submitted.
        if (userBean == null) {
          UiManager.switcher(mContext, LoginTrueActivity.class);
          return;
        }
        if (addressBean == null) {
          ToastUtil.show("请先选择收货地址！", mContext);
          return;
        }
        // The same remark goes to every item; an empty remark leaves the items' existing remarks
        // untouched.
        if (!StringUtil.isNullOrEmpty(goodPayItemRemark.getText().toString())) {
          for (int i = 0; i < submitInfo.size(); i++) {
            submitInfo.get(i).setRemark(goodPayItemRemark.getText().toString());
          }
        }
        showProgress("");
        paySubmit();
        break;
      default:
        break;
    }
  }

  static class ViewHolder {
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.options3)
    WheelView options3;
    @BindView(R.id.optionspicker)
    LinearLayout optionspicker;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  //获取收货地址列表
  private void getAddressData() {
    Map<String, Object> map = new HashMap<>();
    // Page 1 with size 1 asks only for the first address.
    map.put("pageIndex", 1);
    map.put("pageSize", 1);
    map.put("userId", UserUtil.getUserId());
    map.put("cityName", UserUtil.getUserCityName());
    map.put("areaName", UserUtil.getUserAreaName());
    // The reply returns to handleMsg with arg1 5022.
    UserApi.postMethod(handler, mContext, 5022, 5022, map, Urls.ADDRESSLIST, (BaseActivity) mContext);
  }

  /**
   * 获取用户信息
   */
  private void getUserInfo() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userId", UserUtil.getUserId());
    UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
  }

  //订单预览
  private void setPreSubmit() {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", UserUtil.getUserId());
    // The preview always sends orderType 1, unlike paySubmit, which sends 2 when jumpType is 1.
    map.put("orderType", 1);
    if (addressBean != null) {
      map.put("addressId", addressBean.getId());//收货地址
    }
    // The items travel as one JSON string field.
    String json = new Gson().toJson(submitInfo);
    map.put("submitInfos", json);
    if (couponId > 0) {
      map.put("couponId", couponId);//优惠券
    }
    UserApi.postMethod(handler, mContext, 5031, 5031, map, Urls.ORDERPRE, (BaseActivity) mContext);
  }

  //提交待支付订单
  private void paySubmit() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userId", UserUtil.getUserId());
    map.put("orderType", 1);
    // For example, jumpType 1 replaces the orderType put above with 2.
    if (jumpType == 1) {
      map.put("orderType", 2);//商品详情提交的
    }
    if (addressBean != null) {
      map.put("addressId", addressBean.getId());//收货地址
    }
    String json = new Gson().toJson(submitInfo);
    map.put("submitInfos", json);
    // cartIds is sent only when it is non-empty.
    if (!StringUtil.isNullOrEmpty(cartIds)) {
      map.put("cartIds", cartIds);//要清除购物车的ID
    }
    if (couponId > 0) {
      map.put("couponId", couponId);//优惠券
    }
    // Sends the tvTime text: the picked range, the stored receive time, or "任何时间" when the user
    // has none.
    map.put("userReceiveTime", tvTime.getText().toString());
    UserApi.postMethod(handler, mContext, 5032, 5032, map, Urls.ORDERSUBMIT, this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OperatorEvent operatorEvent) {
    switch (operatorEvent.getType()) {
      case 4012://关闭页面
        finish();
        break;
      // The event data is the chosen AddressBean; the address views are redrawn and the preview is
      // requested again with the new addressId.
      case 5022:
        showProgress("");
        addressBean = (AddressBean) operatorEvent.getData();
        setAddressView();
        setPreSubmit();
        break;
      case 5023:
        // 5023 refetches only while no address is shown, and 5024 below refetches only while one
        // is shown.
        if (goodPayYesAddressLay.getVisibility() == View.GONE) {
          getAddressData();
        }
        break;
      case 5024:
        if (goodPayYesAddressLay.getVisibility() == View.VISIBLE) {
          getAddressData();
        }
        break;
      case 5033:
        int position = operatorEvent.getPosition();
        // The position only has to fall inside submitInfo, and -1 is ignored; the coupon applies
        // to the whole order through couponId.
        if (position != -1 && position < submitInfo.size()) {
          //优惠券
          if (operatorEvent.getData() != null) {
            ShopCouponBean bean = (ShopCouponBean) operatorEvent.getData();
            couponId = bean.getId();
            // Shows the cut as "-￥" plus the formatted amount, until the preview reply redraws the
            // coupon area.
            goodPayCouponNameNone.setText("-￥" + NumberUtil.money(bean.getCutMoney()));
            goodPayCouponNameNone.setVisibility(View.VISIBLE);
            goodPayCouponNameLl.setVisibility(View.GONE);
          } else {
            couponId = 0;
          }
          showProgress("");
          setPreSubmit();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.goods_pay_activity;
  }
}
