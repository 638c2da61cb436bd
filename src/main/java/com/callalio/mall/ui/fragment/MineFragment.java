/*
 * Drives the personal-center screen: on view setup it builds the title buttons and two icon grids
 * (order statuses and functions), and each onResume sends asynchronous POSTs through UserApi.
 * Replies come back to handleMsg keyed by request code, which parses them and updates the shared
 * fields (userBean, shopBean, the parameter strings) and the two tile lists in place before
 * notifying their adapters. Click handlers read that same state, so a tap can see stale or null
 * values until the matching reply has arrived. Every click sends a logged-out user to the login
 * screen. The logged-out branch of onResume depends on onInitView having already filled listOrder
 * and created its adapter.
 */
package com.callalio.mall.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.TabPositionEvent;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.integral.IntegralMainActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.order.OrderListActivity;
import com.callalio.mall.ui.order.OrderRefundListActivity;
import com.callalio.mall.ui.personal.HelpListActivity;
import com.callalio.mall.ui.personal.SetUpActivity;
import com.callalio.mall.ui.personal.adapter.PersonalFunctionAdapter;
import com.callalio.mall.ui.personal.adapter.PersonalOrderAdapter;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.callalio.mall.ui.personal.balance.BalanceActivity;
import com.callalio.mall.ui.personal.balance.bean.RechargeOrderBean;
import com.callalio.mall.ui.personal.coupon.CouponListActivity;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.personal.envelope.RedEnvelopeActivity;
import com.callalio.mall.ui.personal.message.MessageTabActivity;
import com.callalio.mall.ui.personal.share.InviteActivity;
import com.callalio.mall.ui.personal.share.ShareActivity;
import com.callalio.mall.ui.personal.task.TaskActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.ShopMainActivity;
import com.callalio.mall.ui.store.ShopEnterDataActivity;
import com.callalio.mall.ui.store.ShopEnterSuccessActivity;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.PreferencesManager;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserDaoUtil;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {
    /**
     * Views injected by ButterKnife from fragment_mine; only the ids listed on onClick's
     * annotation get click handling there, while the rest are written to by handleMsg, setUserView
     * and onResume.
     */
    @BindView(R.id.top_title) MyTitleView topTitle;
    @BindView(R.id.iv_header_img) ImageView ivHeaderImg;
    @BindView(R.id.user_wallet_btn) LinearLayout userWalletBtn;
    @BindView(R.id.mine_task_btn) TextView mineTaskBtn;
    @BindView(R.id.mine_back_view) ImageView mineBackView;
    @BindView(R.id.user_coupon_btn) LinearLayout userCouponBtn;
    @BindView(R.id.user_red_btn) LinearLayout userRedBtn;
    @BindView(R.id.order_recycle) RecyclerView orderRecycle;
    @BindView(R.id.function_one_recycler) RecyclerView functionOneRecycler;
    @BindView(R.id.personal_login_btn) LinearLayout personalLoginBtn;
    @BindView(R.id.personal_main_id) TextView personalMainId;
    @BindView(R.id.tv_vertify) TextView tvVertify;
    @BindView(R.id.tv_addr) TextView tvAddr;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_balance) TextView tvBalance;
    @BindView(R.id.tv_integral) TextView tvIntegral;
    @BindView(R.id.mine_order_btn) LinearLayout mineOrderBtn;
    @BindView(R.id.ll_vertify) LinearLayout llVertify;
    @BindView(R.id.ll_addr) LinearLayout llAddr;
    @BindView(R.id.iv_integral_to) ImageView ivIntegralTo;
    @BindView(R.id.rl_integral_to) RelativeLayout rlIntegralTo;

    /**
     * Profile parsed from reply 5001; onResume nulls it when logged out, and setUserView treats
     * null as a blank profile.
     */
    private UserBean userBean;
    /**
     * Overwritten by both reply 5128 and reply 5085, which parse the same ShopBean from the same
     * endpoint; getShopMessageCount and setJumpShop read whichever arrived last.
     */
    private ShopBean shopBean;

    /**
     * Five order-status tiles; reply 5041 writes counts by position into indices 0 to 3, so the
     * add order in initOrderRecycleList decides which count lands on which tile, and index 4 never
     * gets a count.
     */
    private final ArrayList<ImageBean> listOrder = new ArrayList<>();
    /**
     * Seven function tiles; index 7 is the slot that reply 5128 fills with the shop tile and that
     * reply 5123 writes the unread count into.
     */
    private final ArrayList<ImageBean> listFunctionOne = new ArrayList<>();
    private PersonalOrderAdapter personalOrderAdapter;
    private PersonalFunctionAdapter personalFuncAdapter;
    /**
     * Filled only by reply 5000, so they stay null until it arrives; returnRule is shown by the
     * rules tile and kefuPhone is dialed after the permission grant.
     */
    private String kefuPhone, companyIntroduce, returnRule;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS://成功
                // On success msg.obj holds a NewsResponse, and arg1 carries the request code given
                // to UserApi.postMethod, which picks the branch below.
                NewsResponse response = (NewsResponse) msg.obj;
                // The spinner from onInitView or from the shop tap is hidden by whichever
                // successful reply comes first, not by a particular request.
                hideProgress();
                switch (msg.arg1) {
                    case 5001://个人数据
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 5041://统计各个订单数量
                        NewsBean newsBean = GsonUtil.getObject(response.getData(), NewsBean.class);
                        if (newsBean != null) {
                            // Indexing 0 to 3 needs at least four entries, which
                            // initOrderRecycleList gives with five; the size check only skips the
                            // update when the list is empty.
                            if (listOrder != null && listOrder.size() > 0 && personalOrderAdapter != null) {
                                listOrder.get(0).setNum(newsBean.getWaitPayNum());
                                listOrder.get(1).setNum(newsBean.getWaitSendNum());
                                listOrder.get(2).setNum(newsBean.getWaitReceiveNum());
                                listOrder.get(3).setNum(newsBean.getWaitCommentNum());
                                personalOrderAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case 5055://获取消息和
                        NewsBean numBean = GsonUtil.getObject(response.getData(), NewsBean.class);
                        if (numBean != null) {
                            // The message badge is the sum of both unread counts, e.g. 2 system
                            // plus 3 order messages shows 5.
                            topTitle.setRightMark(numBean.getSystemNum() + numBean.getOrderNum());
                        }
                        break;
                    case 5033://优惠券列表
                        // The coupon request asks for page size 1, so only the total count from
                        // the page metadata is used, not the returned items.
                        if (response.getPage() != null) {
                            tvCoupon.setText("" + response.getPage().getTotalCount());
                        }
                        break;
                    case 5000://参数
                        ParamsBean paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (paramsBean != null) {
                            // Null values become empty strings, so the rules tile and the dial
                            // handler test emptiness rather than null once this reply has been
                            // handled.
                            returnRule = paramsBean.getReturnRule() != null ? paramsBean.getReturnRule() : "";
                            kefuPhone = !StringUtil.isNullOrEmpty(paramsBean.getKefuphone()) ? paramsBean.getKefuphone() : "";
                            companyIntroduce = !StringUtil.isNullOrEmpty(paramsBean.getCompanyIntroduce()) ? paramsBean.getCompanyIntroduce() : "";
                        }
                        break;
                    case 5128://是否已经开通商家
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        // Status 2 counts as an opened shop here, as in setJumpShop; only then is
                        // the unread count requested and the id saved to preferences under
                        // "shopId".
                        if (shopBean != null && shopBean.getStatus() == 2 && listFunctionOne != null && listFunctionOne.size() > 0) {
                            getShopMessageCount();
                            //记录商家id
                            PreferencesManager.getInstance().putInt("shopId", shopBean.getId());
                            // Remove-then-insert keeps a single shop tile across repeated onResume
                            // calls: the first time the list has 7 items and add(7) appends,
                            // giving 8; on the next call remove(7) drops it back to 7 before the
                            // new tile goes in.
                            if (listFunctionOne.size() > 7) {
                                listFunctionOne.remove(7);
                            }
                            // Id 8 is what the function click switch dispatches on, so the tap
                            // behaves the same whatever the label says.
                            listFunctionOne.add(7, new ImageBean(8, "我是商家", R.drawable.shop_down));
                        } else {
                            if (listFunctionOne.size() > 7) {
                                listFunctionOne.remove(7);
                            }
                            // Any other case, including no shop record or a status other than 2,
                            // shows the apply label with the same id 8, so either label leads to
                            // the same status query.
                            listFunctionOne.add(7, new ImageBean(8, "申请商家", R.drawable.shop_applay));
                        }
                        personalFuncAdapter.notifyDataSetChanged();
                        break;
                    case 5123://获取商家未读消息
                        if (listFunctionOne != null && listFunctionOne.size() > 7 && personalFuncAdapter != null) {
                            // The reply data is the unread count as text; an empty or null value
                            // shows as 0.
                            listFunctionOne.get(7).setNum(!StringUtil.isNullOrEmpty(response.getData()) ? Integer.valueOf(response.getData()) : 0);
                            personalFuncAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 5085://商家状态
                        // Reply 5085 answers the tap on tile 8: no shop record opens the
                        // application form, and otherwise setJumpShop picks the target by status.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        if (shopBean != null) {
                            setJumpShop();
                        } else {
                            UiManager.switcher(mContext, ShopEnterDataActivity.class);
                        }
                        break;
                    case 5183:
                        hideProgress();
                        // Builds the payment screen's arguments from the recharge order (amount,
                        // order code, jumpType 4); a null order just ends the branch without
                        // navigating.
                        RechargeOrderBean rechargeOrderBean = GsonUtil.getObject(response.getData(), RechargeOrderBean.class);
                        if (rechargeOrderBean == null) {
                            break;
                        }
                        Map<String, Object> walletMap = new HashMap<>();
                        walletMap.put("payMoney", rechargeOrderBean.getPayMoney());
                        walletMap.put("payCode", rechargeOrderBean.getCode());
                        walletMap.put("jumpType", 4);
                        //跳转
                        UiManager.switcher(mContext, walletMap, PayActivity.class);
                        break;
                }
                break;
            case HandlerCode.FAIL://失败
                // On failure the text in msg.obj is shown as a message when present.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    //获取未读
    private void getShopMessageCount() {
        // Reads shopBean's id, so it must only run after shopBean is known non-null, as in the
        // 5128 branch.
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopBean.getId());
        UserApi.postMethod(handler, mContext, 5123, 5123, map, Urls.SHOPMESSAGECOUNT, (BaseActivity) mContext);
    }
    /**
     * Queries the same endpoint as getShopStatus but under code 5128, so the reply updates the
     * shop tile instead of navigating.
     */
    private void getOpenShop() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5128, 5128, map, Urls.SHOPBYUSERID, (BaseActivity)mContext);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This spinner is hidden by the first reply handled in handleMsg, success or failure.
        showProgress("");
        topTitle.setTitle("");
        // The title bar shows only its two right buttons: messages on the first and settings on
        // the second.
        topTitle.setBgColor(View.GONE, (BaseActivity)mContext);
        topTitle.setLeftButtonVisibility(View.GONE);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightBackGround(R.drawable.mine_message_icon);
        topTitle.setRightText("消息");
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, MessageTabActivity.class);
            }
        });
        topTitle.setRight2ButtonVisibility(View.VISIBLE);
        topTitle.setRight2BackGround(R.drawable.mine_set_icon);
        topTitle.setRight2Text("设置");
        topTitle.setRight2BtnListener(new MyTitleView.Right2BtnListener() {
            @Override
            public void onRight2BtnClick() {
                UiManager.switcher(mContext, SetUpActivity.class);
            }
        });

        //订单列表
        initOrderRecycleList();
        //功能列表
        initFunctionRecycleList();
        // The adapter wraps the same list instance that initFunctionRecycleList filled, so later
        // in-place edits show after notifyDataSetChanged.
        setFunctionRecycleList();
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取参数
        getParam();
        // Logged in, five requests go out besides the parameters: three from getUserInfo, one from
        // getOrderCount and one from getOpenShop.
        if (UserUtil.isLogin()) {
            //获取个人信息和消息统计
            getUserInfo();
            //状态数量统计
            getOrderCount();
            //是否已经开通商家
            getOpenShop();
        } else {
            // Logged out, the header, counters, order badges and message badge are reset to guest
            // values without any request.
            userBean = null;
            ivHeaderImg.setImageResource(R.drawable.default_header);
            personalMainId.setText("请注册/登录");
            llAddr.setVisibility(View.GONE);
            llVertify.setVisibility(View.GONE);
            tvCoupon.setText("0");
            tvBalance.setText("0");
            tvIntegral.setText("0");

            // Needs the list and the adapter created in onInitView, since these indices are read
            // directly.
            listOrder.get(0).setNum(0);
            listOrder.get(1).setNum(0);
            listOrder.get(2).setNum(0);
            listOrder.get(3).setNum(0);
            personalOrderAdapter.notifyDataSetChanged();
            topTitle.setRightMark(0);
        }
    }


    /**
     * A null profile blanks the header; otherwise the profile is stored locally and the header,
     * balance, points, address and verification row are filled.
     */
    private void setUserView() {
        if (userBean == null) {
            ivHeaderImg.setImageResource(R.drawable.default_header);
            personalMainId.setText("");
            llAddr.setVisibility(View.GONE);
            llVertify.setVisibility(View.GONE);
        } else {
            // All stored user rows are deleted before the insert, so the local store keeps only
            // the latest profile.
            new UserDaoUtil().deleteAll();
            new UserDaoUtil().insertInTx(userBean);
            Glides.getInstance().loadCircle(mContext, userBean.getHeader(), ivHeaderImg, R.drawable.default_header);
            // When the nickname is empty, the app name followed by "用户" is shown instead.
            personalMainId.setText(!StringUtil.isNullOrEmpty(userBean.getNickName()) ? userBean.getNickName() :  getResources().getString(R.string.app_name) + "用户");
            tvBalance.setText(""+NumberUtil.money(userBean.getBalance()));
            tvIntegral.setText(""+NumberUtil.doubleNone(userBean.getCredits()));
            // The address row appears only when the city id is positive and the verification
            // status is 3.
            if (userBean.getCityId() > 0 && userBean.getRealStatus() == 3) {
                tvAddr.setText(userBean.getProvinceName() + userBean.getCityName() + userBean.getDetailAddress());
                llAddr.setVisibility(View.VISIBLE);
            } else {
                llAddr.setVisibility(View.GONE);
            }
            // The row is hidden first, so status 3 or any value outside 0 to 4 leaves it hidden,
            // while 0, 1, 2 and 4 show it with their label.
            llVertify.setVisibility(View.GONE);
            switch (userBean.getRealStatus()){
                case 0:
                case 1:
                    llVertify.setVisibility(View.VISIBLE);
                    tvVertify.setText("未认证");
                    break;
                case 3:
                    tvVertify.setText("审核成功");
                    break;
                case 2:
                    llVertify.setVisibility(View.VISIBLE);
                    tvVertify.setText("审核中");
                    break;
                case 4:
                    llVertify.setVisibility(View.VISIBLE);
                    tvVertify.setText("认证失败");
                    break;
            }
        }
    }

    @OnClick({R.id.iv_header_img, R.id.mine_task_btn, R.id.user_wallet_btn, R.id.user_coupon_btn, R.id.user_red_btn,
            R.id.mine_order_btn, R.id.personal_login_btn, R.id.rl_integral_to})
    public void onClick(View view) {
        // Every click is gated on login; a logged-out user goes to the login screen whatever was
        // tapped.
        if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginTrueActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_header_img://头像
            // The avatar and the name row both open the profile data screen.
            case R.id.personal_login_btn://登录
                UiManager.switcher(mContext, UserDataActivity.class);
                break;
            case R.id.mine_task_btn://任务中心
                UiManager.switcher(mContext, TaskActivity.class);
                break;
            case R.id.user_wallet_btn://钱包
                UiManager.switcher(mContext, BalanceActivity.class);
                break;
            case R.id.rl_integral_to://积分
                UiManager.switcher(mContext, IntegralMainActivity.class);
                break;
            case R.id.user_coupon_btn://优惠券
                UiManager.switcher(mContext, CouponListActivity.class);
                break;
            case R.id.user_red_btn://红包
                UiManager.switcher(mContext, RedEnvelopeActivity.class);
                break;
            case R.id.mine_order_btn://查询所有订单
                UiManager.switcher(mContext, OrderListActivity.class);
                break;
        }
    }

    private void initFunctionRecycleList() {
        // Clearing first makes a repeated init rebuild the same seven tiles; ids 1 to 7 are what
        // the click switch reads, not grid positions.
        listFunctionOne.clear();
        listFunctionOne.add(new ImageBean(1, "常买商品", R.drawable.function_two_icon));
        listFunctionOne.add(new ImageBean(2, "官方客服", R.drawable.function_three_icon));
        listFunctionOne.add(new ImageBean(3, "常见问题", R.drawable.function_question));
        listFunctionOne.add(new ImageBean(4, "售后规则", R.drawable.function_rule));
        listFunctionOne.add(new ImageBean(5, "收货地址", R.drawable.function_one_icon));
        listFunctionOne.add(new ImageBean(6, "分享APP", R.drawable.function_four_icon));
        listFunctionOne.add(new ImageBean(7, "邀请有礼", R.drawable.function_invite));
    }

    private void setFunctionRecycleList() {
        // Four columns, so the seven base tiles plus the shop tile fill two rows.
        functionOneRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        personalFuncAdapter = new PersonalFunctionAdapter(mContext, listFunctionOne);
        functionOneRecycler.setAdapter(personalFuncAdapter);
        personalFuncAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tiles are gated on login like the header buttons.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                // Dispatch is by tile id, so inserting the shop tile at index 7 cannot shift the
                // meaning of other positions.
                switch (listFunctionOne.get(position).getId()) {
                    case 1://常买商品
                        // Posts an event carrying 2 on the default EventBus instead of opening an
                        // activity.
                        EventBus.getDefault().post(new TabPositionEvent(2));
                        break;
                    case 2://客服电话
                        // The call only starts after the user confirms this dialog and the
                        // CALL_PHONE permission check passes.
                        OperationDialog dialog = new OperationDialog(mContext, "是否要拨打电话联系官方客服？", "", "取消", "立即拨打", 0);
                        dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                setPermissionCheck();
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
                        break;
                    case 3://常见问题
                        UiManager.switcher(mContext, HelpListActivity.class);
                        break;
                    case 4://售后规则
                        HashMap<String, Object> mapOne = new HashMap<>();
                        mapOne.put("title", "售后规则");
                        // returnRule is still null here if reply 5000 has not arrived yet.
                        mapOne.put("content", returnRule);
                        UiManager.switcher(mContext, mapOne, ExplainActivity.class);
                        break;
                    case 5://地址
                        UiManager.switcher(mContext, AddressListActivity.class);
                        break;
                    case 6://分享app
                        UiManager.switcher(mContext, ShareActivity.class);
                        break;
                    case 7://邀请好友
                        UiManager.switcher(mContext, InviteActivity.class);
                        break;
                    case 8://商家
                        // The spinner is hidden when reply 5085 or a failure reaches handleMsg.
                        showProgress("");
                        getShopStatus();
                        break;
                }
            }
        });
    }

    private void getShopStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5085, 5085, map, Urls.SHOPBYUSERID, (BaseActivity)mContext);
    }
    //商家点击
    private void setJumpShop() {
        HashMap<String, Object> map = new HashMap<>();
        // Status 2 opens shop management with the id as an int; any other status opens the entry
        // result screen with the id as a string.
        if (shopBean.getStatus() == 2) {//成功
            map.put("itemId", shopBean.getId());
            UiManager.switcher(mContext, map, ShopMainActivity.class);
        } else {
            map.put("itemId", shopBean.getId() + "");
            UiManager.switcher(mContext, map, ShopEnterSuccessActivity.class);
        }
    }


    private void initOrderRecycleList() {
        // Ids 1 to 4 are passed on as the order list tab index, and id 5 opens the refund list
        // instead.
        listOrder.clear();
        listOrder.add(new ImageBean(1, "待支付", R.drawable.order_one_icon));
        listOrder.add(new ImageBean(2, "待发货", R.drawable.order_two_icon));
        listOrder.add(new ImageBean(3, "待收货", R.drawable.order_three_icon));
        listOrder.add(new ImageBean(4, "待评价", R.drawable.order_four_icon));
        listOrder.add(new ImageBean(5, "售后", R.drawable.order_five_icon));
        setOrderRecycleList();
    }

    //设置订单列表
    private void setOrderRecycleList() {
        // Five columns put all five order tiles in one row.
        orderRecycle.setLayoutManager(new GridLayoutManager(mContext, 5));
        personalOrderAdapter = new PersonalOrderAdapter(mContext, listOrder);
        orderRecycle.setAdapter(personalOrderAdapter);
        personalOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Id 5 is the after-sale tile and opens the refund list without a tab index.
                if (listOrder.get(position).getId() == 5) {//售后
                    UiManager.switcher(mContext, OrderRefundListActivity.class);
                } else {
                    // E.g. tapping the second tile, id 2, opens the order list with
                    // currentTabIndex 2.
                    map.put("currentTabIndex", listOrder.get(position).getId());
                    UiManager.switcher(mContext, map, OrderListActivity.class);
                }
            }
        });
    }

    //前往直播
    private void setGoLive(String liveUrl) {
        hideProgress();
        // Opens the link with ACTION_VIEW, so whichever app handles that URI shows it.
        Uri uri = Uri.parse(liveUrl);
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);
    }

    private void setPermissionCheck() {
        // Requests CALL_PHONE at runtime; on grant it opens the dialer through ACTION_DIAL with
        // the number filled in.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    // kefuPhone is null or empty when reply 5000 has not arrived or carried no
                    // number, and a toast is shown instead.
                    if (!StringUtil.isNullOrEmpty(kefuPhone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + kefuPhone));
                        startActivity(intent);
                    } else {
                        ToastUtil.show("未获取到客服电话信息", mContext);
                    }
                })
                .onDenied(permissions -> {
                    // Denial hides any spinner and asks the user to enable the permission.
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                }).start();
    }

    private void getUserInfo() {
        // Sends three requests: profile (5001), unread message totals (5055), and coupons filtered
        // by status 1 with page size 1, used only for their total count.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
        Map<String, Object> sMap = new HashMap<>();
        sMap.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5055, 5055, sMap, Urls.MESSAGECOUNT, (BaseActivity) mContext);
        Map<String, Object> hMap = new HashMap<>();
        hMap.put("pageIndex", 1);
        hMap.put("pageSize", 1);
        hMap.put("userId", UserUtil.getUserId());
        hMap.put("status", 1);
        UserApi.postMethod(handler, mContext, 5033, 5033, hMap, Urls.COUPONLIST, (BaseActivity) mContext);
    }

    private void getOrderCount() {
        // Reply 5041 fills the four order-status counts.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5041, 5041, map, Urls.PERSONALRECORD, (BaseActivity)mContext);
    }

    private void getParam() {
        // Sent with a null parameter map; the reply fills returnRule, kefuPhone and
        // companyIntroduce.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity)mContext);
    }

}
