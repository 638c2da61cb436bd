/*
 * Shows one goods item, loaded by the "itemId" intent extra, and handles buying it, adding it to
 * the cart, marking it as a frequent buy, sharing it, calling the shop and exchanging it as a
 * coupon. Each request goes through UserApi.postMethod with a numeric code, and handleMsg switches
 * on arg1 with the same codes to store the reply and refresh the views. The goods reply drives
 * setDataView, which picks the layout by goodType and starts follow-up requests for shop details,
 * visitor records or the address list. Click handlers read the fields that these replies fill
 * (goodsBean, shopBean, userBean, addressBean), so most of them first check that the data has
 * arrived.
 */
package com.callalio.mall.ui.goods;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.goods.adapter.GoodsEvaluateAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsCartBean;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.goods.dialog.GoodsStandDialgoFragment;
import com.callalio.mall.ui.goods.fragment.GoodsExplainFragment;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.personal.coupon.CouponListActivity;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.PayPasswordDialogFragment;
import com.callalio.mall.ui.popwindow.SetPayPasswordDialogFragment;
import com.callalio.mall.ui.popwindow.ShareDialogFragment;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.banner.GlideImageLoaderBanner;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.good_back_btn)
    RelativeLayout goodBackBtn;
    @BindView(R.id.good_details_home_btn)
    LinearLayout goodDetailsHomeBtn;
    @BindView(R.id.good_share_btn)
    RelativeLayout goodShareBtn;
    /**
     * Sized in onInitView through its container llLunbo, which is set to a square as wide as the
     * screen.
     */
    @BindView(R.id.good_view_pager)
    Banner goodViewPager;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    @BindView(R.id.ll_commend_more)
    LinearLayout llCommendMore;
    @BindView(R.id.recly_view_commend)
    RecyclerView reclyViewCommend;
    @BindView(R.id.ll_commend)
    LinearLayout llCommend;
    @BindView(R.id.good_details_shop_icon)
    CustomRoundAngleImageView goodDetailsShopIcon;
    @BindView(R.id.good_details_shop_name)
    TextView goodDetailsShopName;
    @BindView(R.id.good_details_shop_btn)
    TextView goodDetailsShopBtn;
    @BindView(R.id.good_details_shop_lay)
    LinearLayout goodDetailsShopLay;
    @BindView(R.id.good_top_view)
    LinearLayout goodTopView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.good_details_lay)
    LinearLayout goodDetailsLay;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.good_details_btn_lay)
    LinearLayout goodDetailsBtnLay;
    @BindView(R.id.good_details_chat_img)
    ImageView goodDetailsChatImg;
    @BindView(R.id.good_details_chat_btn)
    LinearLayout goodDetailsChatBtn;
    @BindView(R.id.good_details_collect_img)
    ImageView goodDetailsCollectImg;
    @BindView(R.id.good_details_collect_tv)
    TextView goodDetailsCollectTv;
    @BindView(R.id.good_details_collect_btn)
    LinearLayout goodDetailsCollectBtn;
    @BindView(R.id.good_details_title)
    TextView goodDetailsTitle;
    @BindView(R.id.good_details_desc)
    TextView goodDetailsDesc;
    @BindView(R.id.good_details_front_money)
    TextView goodDetailsFrontMoney;
    @BindView(R.id.good_details_after_money)
    TextView goodDetailsAfterMoney;
    @BindView(R.id.good_details_old_money)
    TextView goodDetailsOldMoney;
    @BindView(R.id.good_details_freight_money)
    TextView goodDetailsFreightMoney;
    @BindView(R.id.good_details_sold_num)
    TextView goodDetailsSoldNum;
    @BindView(R.id.good_details_stock_num)
    TextView goodDetailsStockNum;
    @BindView(R.id.good_details_pay_one_btn)
    TextView goodDetailsPayOneBtn;
    @BindView(R.id.good_details_pay_two_btn)
    TextView goodDetailsPayTwoBtn;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.ll_lunbo)
    FrameLayout llLunbo;
    @BindView(R.id.banner_num_lay)
    LinearLayout bannerNumLay;
    @BindView(R.id.banner_num_tv)
    TextView bannerNumTv;
    @BindView(R.id.banner_total_num_tv)
    TextView bannerTotalNumTv;
    @BindView(R.id.ll_good_normal)
    LinearLayout llGoodNormal;
    @BindView(R.id.ll_good_integral)
    LinearLayout llGoodIntegral;
    @BindView(R.id.ll_to_coupon)
    LinearLayout llToCoupon;
    @BindView(R.id.good_to_coupon)
    TextView goodToCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.ll_to_add_cart)
    LinearLayout llToAddCart;
    @BindView(R.id.ll_to_buy)
    LinearLayout llToBuy;
    @BindView(R.id.good_details_old_money_integral)
    TextView goodDetailsOldMoneyIntegral;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.good_details_desc_integral)
    TextView goodDetailsDescIntegral;
    @BindView(R.id.good_details_title_integral)
    TextView goodDetailsTitleIntegral;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.ll_to_detail)
    LinearLayout llToDetail;
    @BindView(R.id.tv_to_detail)
    TextView tvToDetail;
    @BindView(R.id.ll_integral_addr_etc)
    LinearLayout llIntegralAddrEtc;
    /**
     * tvLoginNone and llPrice swap visibility with login state: logged out shows tvLoginNone and
     * hides the price block, logged in does the opposite.
     */
    @BindView(R.id.tv_login_none)
    TextView tvLoginNone;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;


    /**
     * Read from the intent with a default of 0, then sent as "id" for the goods lookup and as
     * "goodId" for comments and the coupon exchange.
     */
    private int itemId;
    /**
     * Always 0, so setTabFragment always opens the first (and only) tab.
     */
    private final int currentTabIndex = 0;
    private ShopBean shopBean;
    /**
     * Banner image URLs, filled from goodsBean.getImages() in setDataView and handed to the banner
     * in setLunBoData.
     */
    private final List<String> adList = new ArrayList<>();
    private GoodsBean goodsBean;
    /**
     * apkImage, apkUrl and shareContent come from the 5000 params reply and serve as fallbacks for
     * the share dialog when the goods has no icon or title.
     */
    private String apkImage;
    private String apkUrl;
    private String shareContent;
    /**
     * selectStand and selectNum hold the last spec and quantity chosen in the spec dialog, so
     * reopening it restores that choice; the quantity starts at 1.
     */
    private GoodsStandUsableBean selectStand;
    private int selectNum = 1;
    private UserBean userBean;
    /**
     * Set either from the first entry of the 5022 address reply or from a 5022 EventBus event;
     * setAddressView shows it.
     */
    AddressBean addressBean;
    GoodsEvaluateAdapter adapterCommend;
    /**
     * The same list object is given to adapterCommend, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the comment list.
     */
    List<GoodsEvaluateBean> listCommend = new ArrayList<>();
    private int jumpType;     //0:正常详情跳转 1：直接弹出分类选择

    /**
     * The layout is inflated by the base class from this resource id.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.goods_details_activity;
    }

    /**
     * Gets both failure and success replies; arg1 carries the request code, and for SUCCESS obj is
     * a NewsResponse whose data is parsed with GsonUtil according to that code.
     */
    @Override
    protected void handleMsg(Message msg_what) {
        super.handleMsg(msg_what);
        switch (msg_what.what) {
            // Any failure hides the progress dialog and shows obj as text when present, so a
            // failed request never leaves the spinner running.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg_what.obj != null) {
                    String json = msg_what.obj.toString();
                    this.showMessage(json);
                }
                // A failed shop lookup still calls setShopView; since shopBean is then null, that
                // call hides the shop block rather than leaving it blank.
                if (msg_what.arg1 == 5013) {
                    setShopView();
                }
                break;

            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg_what.obj;
                switch (msg_what.arg1) {
                    case 5000: //参数
                        ParamsBean paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (paramsBean != null) {
                            // Missing share text falls back to a welcome line built from the app
                            // name; a missing apkUrl becomes "", which makes the share button
                            // refuse to open.
                            shareContent = !StringUtil.isNullOrEmpty(paramsBean.getApkContent()) ? paramsBean.getApkContent() : "欢迎来到" + getResources().getString(R.string.app_name);
                            apkImage = paramsBean.getApkImg();
                            apkUrl = !StringUtil.isNullOrEmpty(paramsBean.getApkUrl()) ? paramsBean.getApkUrl() : "";
                        }
                        break;
                    case 5009: //商品数据
                        // setDataView also handles a null result, hiding the progress dialog and
                        // returning early.
                        goodsBean = GsonUtil.getObject(response.getData(), GoodsBean.class);
                        setDataView();
                        break;
                    case 5016: //收藏
                        hideProgress();
                        // The local isCollect flag is flipped after the server confirms, so the
                        // next tap of the collect button sends the opposite request.
                        goodsBean.setIsCollect(1);
                        goodDetailsCollectTv.setText("取消常买");
                        goodDetailsCollectImg.setColorFilter(getResources().getColor(R.color.colorPrimary));
                        ToastUtil.show("加入常买商品成功！", mContext);
                        break;
                    case 5017: //取消收藏
                        hideProgress();
                        goodsBean.setIsCollect(0);
                        goodDetailsCollectTv.setText("加入常买");
                        goodDetailsCollectImg.setColorFilter(getResources().getColor(R.color.txt_333333));
                        ToastUtil.show("取消常买商品成功！", mContext);
                        break;
                    case 5013:  //店铺数据
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                    case 5001://用户信息
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        payTo();
                        break;
                    case 5182: //兑换成功
                        hideProgress();
                        UiManager.switcher(mContext, CouponListActivity.class);
                        break;
                    case 5021: { //购物车
                        // Sums quantities across every shop group and every item in it: groups
                        // holding items with quantities 2 and 1, and 3, give 6, shown as "6".
                        List<GoodsCartBean> listAll = GsonUtil.GsonToList(response.getData(), GoodsCartBean.class);
                        int num = 0;
                        for (int i = 0; i < listAll.size(); i++) {
                            for (int j = 0; j < listAll.get(i).getGoods().size(); j++) {
                                num = num + listAll.get(i).getGoods().get(j).getNum();
                            }
                        }
                        tvCart.setText(num + "");
                        // INVISIBLE rather than GONE keeps the badge's space in the layout when
                        // the cart is empty.
                        tvCart.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
                        break;
                    }
                    case 5022: {
                        // getAddressData asks for one row, so only the first address is used; an
                        // empty list leaves addressBean and the label unchanged.
                        List<AddressBean> list = GsonUtil.GsonToList(response.getData(), AddressBean.class);
                        if (list != null && list.size() > 0) {
                            addressBean = list.get(0);
                            setAddressView();
                        }
                        break;
                    }
                    case 5015: {
                        List<GoodsEvaluateBean> list = GsonUtil.GsonToList(response.getData(), GoodsEvaluateBean.class);
                        if (list != null && list.size() > 0) {
                            // Replies are appended, not replacing the list; the header shows the
                            // server's total, so two shown comments out of 15 read "评价（15）".
                            listCommend.addAll(list);
                        }
                        adapterCommend.notifyDataSetChanged();
                        tvCommend.setText("评价");
                        if (response.getPage() != null && response.getPage().getTotalCount() > 0) {
                            tvCommend.setText("评价（" + response.getPage().getTotalCount() + "）");
                        }
                        // The whole comment block stays hidden when no comment has been loaded.
                        llCommend.setVisibility(listCommend.size() > 0 ? View.VISIBLE : View.GONE);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The reply (code 5021) becomes the badge count on the cart icon; called on every resume and
     * whenever a 5021 event is posted.
     */
    private void getCartList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5021, 5021, params, Urls.CARTLIST, ((BaseActivity) mContext));
    }

    /**
     * Shows the progress dialog, reads the intent extras, then sends the params, goods and comment
     * requests; the dialog is hidden when the goods reply is handled.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        setSwipeBackEnable(false);
        showProgress("");
        // jumpType 1 makes setDataView open the spec dialog as soon as the goods is shown; any
        // other value just shows the details.
        itemId = getIntent().getIntExtra("itemId", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        getParam();
        // Combines strike-through with anti-aliasing so the old price is drawn crossed out and
        // smooth.
        goodDetailsOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加中划线
        // When the status bar font colour can change, a spacer as tall as the status bar is shown
        // under it; otherwise the spacer is removed and StatusBarUtil handles the bar.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow((BaseActivity) mContext);
        }
        // The banner container becomes width by width, so a 1080-pixel-wide screen gives a
        // 1080×1080 picture area.
        displayWidth = ScreenUtil.getScreenWidth(GoodsDetailsActivity.this);           //获取屏幕宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth, displayWidth);              //重新计算放置广告的布局宽高
        llLunbo.setLayoutParams(params);                                                                                               //把计算的宽高付给放置广告的布局
        // The 5015 branch calls adapterCommend, so initCommend must have run before that reply is
        // handled; here it runs straight after the request is sent, in the same call.
        getGoodData();
        getCommendList();
        initCommend();
    }

    /**
     * Nested scrolling is off so the comment list scrolls with the outer page and does not scroll
     * on its own.
     */
    private void initCommend() {
        reclyViewCommend.setNestedScrollingEnabled(false);
        reclyViewCommend.setLayoutManager(new LinearLayoutManager(mContext));
        adapterCommend = new GoodsEvaluateAdapter(mContext, listCommend);
        reclyViewCommend.setAdapter(adapterCommend);
    }

    /*
     * 商品的评论列表
     * */
    private void getCommendList() {
        // Only the first page of two comments is fetched as a preview; ll_commend_more opens the
        // full list.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", 1);
        params.put("pageSize", 2);
        params.put("goodId", itemId);
        UserApi.postMethod(handler, mContext, 5015, 5015, params, Urls.GOODCOMMENT, ((BaseActivity) mContext));
    }


    /**
     * Refreshing the cart here keeps the badge right after returning from the cart or another
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCartList();
        //登陆后刷新
        if (UserUtil.isLogin() && tvLoginNone.getVisibility() == View.VISIBLE) {
            tvLoginNone.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The reply (5001) fills userBean and goes straight to payTo, so this starts the
     * coupon-exchange flow.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, params, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * Sets the login hint or the price block once at start; onResume corrects it later if the user
     * logs in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (UserUtil.isLogin()) {
            tvLoginNone.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
        } else {
            tvLoginNone.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers on the main thread, so views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent events) {
        switch (events.getType()) {
            case 5021:
                getCartList();
                break;
            case 5022:
                showProgress("");
                // Event 5022 must carry an AddressBean as its data; any other type fails the cast
                // with a ClassCastException.
                addressBean = (AddressBean) events.getData();
                setAddressView();
                hideProgress();
                break;
        }
    }

    /**
     * Asks for page 1 with one row, the first address the server returns; only goods type 1
     * triggers this request.
     */
    private void getAddressData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", 1);
        params.put("pageSize", 1);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5022, 5022, params, Urls.ADDRESSLIST, ((BaseActivity) mContext));
    }

    /**
     * Null parts become "", so address "A" with no detail shows "A"; a null addressBean leaves the
     * label unchanged.
     */
    private void setAddressView() {
        if (addressBean == null) {
            return;
        }
        String str = !StringUtil.isNullOrEmpty(addressBean.getAddress()) ? addressBean.getAddress() : "";
        String detailStr = !StringUtil.isNullOrEmpty(addressBean.getDetailAddress()) ? addressBean.getDetailAddress() : "";
        tvAddr.setText(str + detailStr);
    }


    /**
     * One handler for all listed ids; the branches that need loaded data return early with a toast
     * instead of acting.
     */
    @OnClick({R.id.good_back_btn, R.id.good_details_home_btn, R.id.good_details_chat_btn,
            R.id.good_details_collect_btn, R.id.good_details_pay_one_btn, R.id.good_details_pay_two_btn,
            R.id.good_details_pay_two_btn_new, R.id.good_share_btn, R.id.good_details_shop_btn,
            R.id.good_to_coupon, R.id.ll_cart, R.id.ll_addr, R.id.ll_to_detail, R.id.ll_commend_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_commend_more:
                HashMap<String, Object> commentMap = new HashMap<>();
                commentMap.put("itemId", itemId);
                UiManager.switcher(mContext, commentMap, GoodsEvaluateActivity.class);
                break;
            case R.id.ll_to_detail:
            // All three ids share the buy path: goods data must be loaded,
            // UserUtil.isReal(mContext, 3) must pass, and a receive time must be set, before the
            // spec dialog opens in mode 2.
            case R.id.good_details_pay_two_btn_new:
            case R.id.good_details_pay_two_btn:
                if (goodsBean == null) {
                    ToastUtil.show("未获取到商品信息", mContext);
                    return;
                }
                if (!UserUtil.isReal(mContext, 3)) {
                    return;
                }
                if (StringUtil.isNullOrEmpty(UserUtil.getReceiveTime())) {
                    ToastUtil.show("请先设置收货时间！", mContext);
                    UiManager.switcher(mContext, UserDataActivity.class);
                    return;
                }
                setStandDialog(2);
                break;
            case R.id.ll_addr:
                HashMap<String, Object> addressMap = new HashMap<>();
                // jumpType 1 is passed to the address list; a chosen address comes back through
                // the 5022 event.
                addressMap.put("jumpType", 1);
                UiManager.switcher(mContext, addressMap, AddressListActivity.class);
                break;
            case R.id.ll_cart:
                UiManager.switcher(mContext, ShopCartFrgActivity.class);
                break;
            case R.id.good_to_coupon:
                // The exchange cannot start until the user record arrives, because payTo needs its
                // pay password and phone.
                getUserInfo();
                break;
            case R.id.good_back_btn:
                // The keyboard is hidden before finishing.
                hintKbTwo();
                finish();
                break;
            case R.id.good_details_home_btn:
                finish();
                break;
            case R.id.good_details_chat_btn:
                // The phone number comes from shopBean, so the dialog is not offered until the
                // shop reply has arrived.
                if (shopBean == null) {
                    ToastUtil.show("未获取到店铺信息", mContext);
                    return;
                }
                //客服
                OperationDialog operationDialog = new OperationDialog(mContext, "是否要拨打电话联系官方客服？", "", "取消", "立即拨打", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setPermissionCheck();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(operationDialog).show();
                break;
            case R.id.good_details_collect_btn:
                // Collecting needs a user id, so a guest is sent to login first.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                if (goodsBean == null) {
                    ToastUtil.show("未获取到商品信息", mContext);
                    return;
                }
                showProgress("");
                setGoodCollect();
                break;
            case R.id.good_details_pay_one_btn:
                if (goodsBean == null) {
                    ToastUtil.show("未获取到商品信息", mContext);
                    return;
                }
                // Mode 1 here, as also used for the automatic opening when jumpType is 1.
                setStandDialog(1);
                break;
            case R.id.good_share_btn:
                if (goodsBean == null) {
                    ToastUtil.show("未获取到商品信息！", mContext);
                    return;
                }
                // Sharing needs both the goods and a non-empty apkUrl from the params reply.
                if (StringUtil.isNullOrEmpty(apkUrl)) {
                    ToastUtil.show("未获取到分享链接！", mContext);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.app_name));
                bundle.putString("pic", !StringUtil.isNullOrEmpty(goodsBean.getIcon()) ? goodsBean.getIcon() : apkImage); //图标
                // When logged in, the invite code is added twice: apkUrl U with code C becomes
                // U?inviteCode=C&inviteName=C; guests share U as it is.
                bundle.putString("url", UserUtil.isLogin() ? apkUrl + "?inviteCode=" + UserUtil.getUserInvite() + "&inviteName=" + UserUtil.getUserInvite() : apkUrl);  //地址
                bundle.putString("content", !StringUtil.isNullOrEmpty(goodsBean.getTitle()) ? goodsBean.getTitle() : shareContent);  //内容
                ShareDialogFragment fragment = new ShareDialogFragment();
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "share");
                break;
            case R.id.good_details_shop_btn:
                if (shopBean == null) {
                    ToastUtil.show("未获取到店铺信息", mContext);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // The shop screen receives the shop id under the key "itemId".
                map.put("itemId", shopBean.getId());
                UiManager.switcher(mContext, map, ShopDetailActivity.class);
                break;

        }
    }

    //支付操作
    private void payTo() {
        if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {     //未设置支付密码
            SetPayPasswordDialogFragment setPayPasswordDialogFragment = new SetPayPasswordDialogFragment();
            setPayPasswordDialogFragment.setOnOperationConfirmListen(new SetPayPasswordDialogFragment.OnOperationConfirmListen() {
                @Override
                public void setOperationConfirm() {
                    //设置支付密码
                    if (StringUtil.isNullOrEmpty(userBean.getPhone()) || "0".equals(userBean.getPhone())) {
                        ToastUtil.show("请先绑定手机号！", mContext);
                        UiManager.switcher(mContext, BindPhoneActivity.class);
                        return;
                    }
                    HashMap<String, Object> upMap = new HashMap<>();
                    // Type 3 is the value handed to VerificationCodeActivity for setting the pay
                    // password.
                    upMap.put("type", 3);
                    UiManager.switcher(mContext, upMap, VerificationCodeActivity.class);
                }
            });
            setPayPasswordDialogFragment.show(getSupportFragmentManager(), "pay");
        } else {
            PayPasswordDialogFragment payPasswordDialogFragment = new PayPasswordDialogFragment();
            // The listener is set right after show; it is only called when the user confirms,
            // which happens after this method returns.
            payPasswordDialogFragment.show(getSupportFragmentManager(), "PayPasswordDialogFragment");
            payPasswordDialogFragment.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                @Override
                public void setPasswordConfirm(String payPwd) {
                    showProgress("");
                    recharge(payPwd);
                }
            });
        }
    }

    /**
     * Posts the exchange with the entered password; a 5182 success opens the coupon list, and a
     * failure shows the server's message through the FAIL branch.
     */
    private void recharge(String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("goodId", itemId);
        params.put("payPwd", pwd);
        UserApi.postMethod(handler, mContext, 5182, 5182, params, Urls.EXCHANGE_COUPON, (BaseActivity) mContext);
    }

    /**
     * The parameter shadows the jumpType field; the dialog gets the goods, last spec and quantity,
     * and its callback stores the new choice for the next opening.
     */
    private void setStandDialog(int jumpType) {
        Bundle args = new Bundle();
        args.putSerializable("goodBean", goodsBean);
        args.putInt("selectNum", selectNum);
        args.putSerializable("selectBean", selectStand);
        args.putInt("jumpType", jumpType);
        GoodsStandDialgoFragment standDialgoFragment = new GoodsStandDialgoFragment();
        standDialgoFragment.setArguments(args);
        standDialgoFragment.show(getSupportFragmentManager(), "stand");
        standDialgoFragment.setOnGoodCartListen(new GoodsStandDialgoFragment.OnGoodCartListen() {
            @Override
            public void setCartListen(GoodsStandUsableBean selectBean, int num) {
                //记住所选规格和数量
                selectNum = num;
                selectStand = selectBean;
            }
        });
    }


    /**
     * 显示店铺信息
     */
    private void setShopView() {
        if (shopBean == null) {
            goodDetailsShopLay.setVisibility(View.GONE);
            return;
        }
        Glides.getInstance().load(mContext, shopBean.getIcon(), goodDetailsShopIcon, R.drawable.default_1_1);
        goodDetailsShopName.setText(!StringUtil.isNullOrEmpty(shopBean.getName()) ? shopBean.getName() : "");
        goodDetailsShopLay.setVisibility(View.VISIBLE);
    }

    /**
     * 显示商品信息
     */
    private void setDataView() {
        if (goodsBean == null) {
            hideProgress();
            return;
        }
        // Every type-specific block is hidden first so the switch below shows only the ones for
        // the current goodType.
        llGoodIntegral.setVisibility(View.GONE);
        llGoodNormal.setVisibility(View.GONE);
        goodShareBtn.setVisibility(View.GONE);
        goodDetailsChatBtn.setVisibility(View.GONE);
        llToAddCart.setVisibility(View.GONE);
        llToBuy.setVisibility(View.GONE);
        llToCoupon.setVisibility(View.GONE);
        llCommend.setBackgroundResource(R.drawable.shape_white_stroke10_bg);
        //获取店铺信息//店铺访记录
        if (goodsBean.getShopId() > 0 && goodsBean.getGoodType() == 2) {
            getShopDetails();
            getShopVisitor();
        }
        //获取地址信息
        if (goodsBean.getGoodType() == 1) {
            getAddressData();
        }
        setTabFragment();
        goodDetailsTitle.setText(!StringUtil.isNullOrEmpty(goodsBean.getTitle()) ? goodsBean.getTitle() : "");
        tvUnit.setText(!StringUtil.isNullOrEmpty(goodsBean.getUnitPrice()) ? "/" + goodsBean.getUnitPrice() : "");
        goodDetailsTitleIntegral.setText(!StringUtil.isNullOrEmpty(goodsBean.getTitle()) ? goodsBean.getTitle() : "");
        goodDetailsDesc.setText(!StringUtil.isNullOrEmpty(goodsBean.getDescr()) ? goodsBean.getDescr() : "");
        goodDetailsFrontMoney.setText(NumberUtil.moneyIntegerPart(goodsBean.getNowPrice()));
        goodDetailsAfterMoney.setText("." + NumberUtil.moneyDecimals(goodsBean.getNowPrice()));
        goodDetailsOldMoney.setText("￥" + goodsBean.getOldPrice());
        tvIntegral.setText(NumberUtil.doubleNone(goodsBean.getCredits()));
        tvIntegralPrice.setText(NumberUtil.moneyNoZero(goodsBean.getNowPrice()));
        // The cash part of the points price is hidden when nowPrice is 0 or less, leaving points
        // only.
        llIntegralPrice.setVisibility(goodsBean.getNowPrice() > 0 ? View.VISIBLE : View.GONE);//没钱就隐藏
        goodDetailsStockNum.setText("已售" + goodsBean.getSold() + "件 (库存 " + goodsBean.getStore() + ")");
        //区分显示 普通商品 优惠券 积分商品信息
        switch (goodsBean.getGoodType()) {
            case 1:  //积分商品
                llGoodIntegral.setVisibility(View.VISIBLE);
                llCommend.setBackgroundResource(R.color.white);
                llToBuy.setVisibility(View.VISIBLE);
                break;
            case 2:  //普通商品
                llGoodNormal.setVisibility(View.VISIBLE);
                goodShareBtn.setVisibility(View.VISIBLE);
                goodDetailsChatBtn.setVisibility(View.VISIBLE);
                llToAddCart.setVisibility(View.VISIBLE);
                break;
            case 3: //优惠券
                llGoodIntegral.setVisibility(View.VISIBLE);
                llIntegralAddrEtc.setVisibility(View.GONE);
                llCommend.setBackgroundResource(R.color.white);
                llToCoupon.setVisibility(View.VISIBLE);
                // A coupon titled "T" with limit 100 and cut 10 shows "T  面额满" followed by both
                // amounts as formatted by NumberUtil.moneyNoZero.
                goodDetailsTitleIntegral.setText((!StringUtil.isNullOrEmpty(goodsBean.getTitle()) ? goodsBean.getTitle() : "") + "  面额满" + NumberUtil.moneyNoZero(goodsBean.getLimitMoney()) + "减" + NumberUtil.moneyNoZero(goodsBean.getCutMoney()));
                break;
        }
        // Highlight colour and label follow isCollect, where 1 means collected.
        goodDetailsCollectImg.setColorFilter((goodsBean.getIsCollect() == 1) ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.txt_333333));
        goodDetailsCollectTv.setText((goodsBean.getIsCollect() == 1) ? "取消常买" : "加入常买");
        if (!StringUtil.isNullOrEmpty(goodsBean.getImages())) {
            String[] images = goodsBean.getImages().split(";");
            for (int j = 0; j < images.length; j++) {
                if (images[j] != null && images[j].contains("http")) {
                    adList.add(images[j]);
                }
            }
            setLunBoData();
        } else {
            bannerNumLay.setVisibility(View.GONE);
        }
        goodDetailsLay.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        // Opens the spec dialog once the data is shown, so the caller lands straight on spec
        // selection.
        if (jumpType == 1) {
            setStandDialog(1);
        }
        hideProgress();
    }

    /**
     * With no usable image the counter is hidden and the banner is not started.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            bannerNumTv.setText("1");
            bannerTotalNumTv.setText("/" + adList.size());
            //3、设置图片加载器
            goodViewPager.setImageLoader(new GlideImageLoaderBanner());
            //4、设置要显示的图片
            goodViewPager.setImages(adList);
            //5、设置幻灯片切换样式
            goodViewPager.setBannerAnimation(Transformer.Default);
            goodViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so the first image shows as "1".
                    bannerNumTv.setText((position + 1) + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //6、关闭自动播放
            goodViewPager.isAutoPlay(false);
            //7、开始播放
            goodViewPager.start();
            bannerNumLay.setVisibility(View.VISIBLE);
        } else {
            bannerNumLay.setVisibility(View.GONE);
        }
    }

    /**
     * One title per fragment; getPageTitle indexes this array, so mFragments must never hold more
     * entries than it.
     */
    private final String[] mTitles = {
            "商品详情",
    };
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Builds the description tab from the goods content and attaches it to the pager and tab
     * strip; the offscreen limit equals the tab count so every tab stays loaded.
     */
    private void setTabFragment() {
        mFragments.add(new GoodsExplainFragment().newInstance(goodsBean.getContent()));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setCurrentItem(currentTabIndex);
    }

    /**
     * Serves mFragments and mTitles by position; the list is read on each call, so fragments must
     * be added before the adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the call itself is left to the
     * user. A denied permission hides the progress dialog and asks the user to enable it.
     */
    private void setPermissionCheck() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    if (!StringUtil.isNullOrEmpty(shopBean.getPhone())) {
                        // 拨打电话
                        Intent tel = new Intent(Intent.ACTION_DIAL);
                        Uri telData = Uri.parse("tel:" + shopBean.getPhone());
                        tel.setData(telData);
                        startActivity(tel);
                    } else {
                        ToastUtil.show("未获取到客服电话信息", mContext);
                    }
                })
                .onDenied(permissions -> {
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                })
                .start();
    }

    //商品数据
    private void getGoodData() {
        // The user id is added only when logged in; the reply (5009) goes to setDataView.
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5009, 5009, params, Urls.GOODLOOK, ((BaseActivity) mContext));
    }


    //店铺访问记录
    private void getShopVisitor() {
        // Guests are skipped; handleMsg has no 5092 branch, so a successful reply changes nothing
        // on this screen.
        if (!UserUtil.isLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", goodsBean.getShopId());
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5092, 5092, params, Urls.VISITORUPDATE, ((BaseActivity) mContext));
    }

    //收藏
    private void setGoodCollect() {
        // Sends the goods id as "records" to the delete URL when collected (reply 5017), or as
        // "focus" to the update URL otherwise (reply 5016); type 2 is sent both times.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("userId", UserUtil.getUserId());
        if (goodsBean.getIsCollect() == 1) {
            params.put("records", goodsBean.getId());
            UserApi.postMethod(handler, mContext, 5017, 5017, params, Urls.FOCUSDELETE, (BaseActivity) mContext);
        } else {
            params.put("focus", goodsBean.getId());
            UserApi.postMethod(handler, mContext, 5016, 5016, params, Urls.FOCUSUPDATE, (BaseActivity) mContext);
        }
    }

    //店铺详情
    private void getShopDetails() {
        // The reply (5013) fills shopBean, which the chat and shop buttons need; a failure hides
        // the shop block.
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsBean.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, ((BaseActivity) mContext));
    }

    private void getParam() {
        // Sent with no parameters; the reply (5000) fills the share fallbacks.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, ((BaseActivity) mContext));
    }
}
