/*
 * Shows the user's shopping cart as shop groups with their goods, plus a separate list of goods
 * that can no longer be bought. It handles selection, quantity edits, deletion and checkout. Each
 * server call goes through UserApi.postMethod with a request code, and handleMsg receives the
 * result and switches on msg.arg1: 5021 rebuilds the cart, 5039 follows a delete, 5040 follows a
 * quantity change, 5031 opens payment and 5176 fills the lost-goods list. Selection state lives in
 * the beans inside mList and ShoppingCartBiz derives totals from it, so after each local change
 * the code updates the footer, then the all-select icon, then the adapter. A title-bar toggle
 * switches the footer between checkout and delete.
 */
package com.callalio.mall.ui.fragment;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.GoodsListActivity;
import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.goods.adapter.CartGoodsAdapter;
import com.callalio.mall.ui.goods.adapter.CartListAdapter;
import com.callalio.mall.ui.goods.bean.CartGoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsCartBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.goods.dialog.UpdateCartPop;
import com.callalio.mall.ui.goods.utils.ShoppingCartBiz;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.ShopHomePageActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.goods_cart_check_number)
    TextView goodsCartCheckNumber;
    @BindView(R.id.goods_cart_total_money)
    TextView goodsCartTotalMoney;
    @BindView(R.id.cart_money_lay)
    LinearLayout cartMoneyLay;
    @BindView(R.id.goods_cart_del_btn)
    TextView goodsCartDelBtn;
    @BindView(R.id.goods_cart_pay_btn)
    TextView goodsCartPayBtn;
    @BindView(R.id.cart_bottom_lay)
    LinearLayout cartBottomLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cart_not_data_btn)
    TextView cartNotDataBtn;
    @BindView(R.id.cart_list_not_data_lay)
    LinearLayout cartListNotDataLay;
    @BindView(R.id.cart_list_data_lay)
    RelativeLayout cartListDataLay;
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.layout_all_cart_btn)
    LinearLayout layoutAllCartBtn;
    @BindView(R.id.recycler_view_loss)
    RecyclerView recyclerViewLoss;
    @BindView(R.id.tv_clear_good)
    TextView tvClearGood;
    @BindView(R.id.ll_good_fails)
    LinearLayout llGoodFails;
    @BindView(R.id.cart_list_data_lay_loss)
    RelativeLayout cartListDataLayLoss;
    @BindView(R.id.tv_fail_number)
    TextView tvFailNumber;

    /**
     * Set by newInstance. When true the title's left button is shown, otherwise it is hidden.
     */
    boolean isActivityFrom;

    /**
     * The shop groups handed to CartListAdapter. The code edits this list in place and then calls
     * notifyDataSetChanged, so the list object itself is never replaced.
     */
    private final List<GoodsCartBean> mList = new ArrayList<>();

    private CartListAdapter mRecyclerAdapter;

    /**
     * True while the cart is in manage mode, where the delete button replaces the pay button.
     */
    private boolean isAlter = false;

    /**
     * Whether every item is selected, as last reported by a ShoppingCartBiz select call. It drives
     * the all-select icon.
     */
    private boolean isSelectAll = false;

    private CartGoodsAdapter adapterLoss;

    /**
     * Built by the pay button just before setPreSubmit, which sends it. The 5031 reply then
     * forwards the same list to the payment screen.
     */
    private List<SubmitInfosBean> submitInfo;

    /**
     * Goods that can no longer be bought, shown through adapterLoss and refilled by each 5176
     * reply.
     */
    private List<CartGoodsBean> mListLoose = new ArrayList<>();

    public void setActivityFrom(boolean activityFrom) {
        isActivityFrom = activityFrom;
    }

    /**
     * The activityFrom flag must be set before onInitView runs, because that is when it decides
     * the left button's visibility.
     */
    public static ShoppingCartFragment newInstance(boolean activityFrom) {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        shoppingCartFragment.setActivityFrom(activityFrom);
        return shoppingCartFragment;
    }

    /**
     * Routes both failures and successes of every request this fragment posts. arg1 holds the
     * request code and obj holds the response or error text.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // On failure the code hides progress, shows the error if one was given and stops the
            // pull-to-refresh animation, so the screen is not left spinning.
            case HandlerCode.FAIL:
                hideProgress();

                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

                mRefreshLayout.finishRefresh();

                int requestCode = msg.arg1;
                break;

            case HandlerCode.SUCCESS:
                final NewsResponse response = (NewsResponse) msg.obj;

                int requestCodes = msg.arg1;

                switch (requestCodes) {
                    // The cart reply first unchecks the all-select icon and zeroes the total, then
                    // replaces the list contents, so the footer never shows a total from a list
                    // that no longer exists.
                    case 5021:
                        mRefreshLayout.finishRefresh();

                        // 清空数据
                        ShoppingCartBiz.checkItem(false, btnCart);
                        goodsCartTotalMoney.setText("0.00");
                        goodsCartCheckNumber.setVisibility(View.GONE);

                        // 初始化用户的购物车数据
                        List<GoodsCartBean> lists = GsonUtil.GsonToList(response.getData(), GoodsCartBean.class);
                        // Clearing first makes a reload replace the old contents instead of
                        // appending to them. A null or empty parse leaves the cart empty.
                        mList.clear();
                        if (lists != null && lists.size() > 0) {
                            mList.addAll(lists);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        // With at least one group the list, footer and manage button are shown.
                        // With none, only the empty-cart layout is shown, and the manage button is
                        // made invisible so the title keeps its layout.
                        if (mList != null && mList.size() > 0) {
                            cartListNotDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            cartBottomLay.setVisibility(View.VISIBLE);
                            topTitle.setRightButtonVisibility(View.VISIBLE);
                            cartListDataLay.setVisibility(View.VISIBLE);
                        } else {    // 购物车列表没数据
                            mRecyclerView.setVisibility(View.GONE);
                            cartBottomLay.setVisibility(View.GONE);
                            cartListDataLay.setVisibility(View.GONE);
                            topTitle.setRightButtonVisibility(View.INVISIBLE);
                            cartListNotDataLay.setVisibility(View.VISIBLE);
                        }

                        getCartLoss();

                        hideProgress();
                        break;

                    // The success toast always shows, but the cart is reset and reloaded only when
                    // arg2 is 2, the type the delete button passes to deleteGoods.
                    case 5039:
                        ToastUtil.show("删除成功", mContext);
                        if (msg.arg2 == 2) {
                            // 清空数据
                            ShoppingCartBiz.checkItem(false, btnCart);
                            goodsCartTotalMoney.setText("0.00");
                            showProgress("");
                            getDataList();
                        }
                        break;
                    // After the server saves a new quantity the whole cart is reloaded. As in any
                    // 5021 reply, this clears the total and the all-select icon.
                    case 5040:
                        getDataList();
                        break;
                    // The order pre-check passed, so the code opens payment with the submitted
                    // goods and the cart ids of the selected items.
                    case 5031:
                        hideProgress();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("goodsBean", submitInfo);
                        map.put("cartIds", ShoppingCartBiz.getCartIds(mList));
                        UiManager.switcher(mContext, map, GoodsPayActivity.class);
                        break;
                    // A non-empty lost list shows its section and count. For example, 3 entries
                    // set the label to "3件". An empty or null parse hides the section.
                    case 5176:
                        List<CartGoodsBean> listsLoose = GsonUtil.GsonToList(response.getData(), CartGoodsBean.class);
                        mListLoose.clear();
                        if (listsLoose != null && listsLoose.size() > 0) {
                            llGoodFails.setVisibility(View.VISIBLE);
                            tvFailNumber.setText(listsLoose.size() + "件");
                            mListLoose.addAll(listsLoose);
                        } else {
                            llGoodFails.setVisibility(View.GONE);
                        }
                        adapterLoss.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("购物车");
        topTitle.setBgColor(3, mContextA);

        // The left button is shown only when the fragment was created with activityFrom true.
        topTitle.setLeftButtonVisibility(isActivityFrom ? View.VISIBLE : View.GONE);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15);
        // Makes the title's right view size to its content, so the "管理"/"完成" text set by initEdit
        // is not clipped by the layout's fixed size.
        ViewGroup.LayoutParams lp = topTitle.iv_right.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(lp);
        // Each tap flips between checkout and manage mode, and initEdit then swaps the buttons and
        // the right-hand text.
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                isAlter = !isAlter;
                initEdit();
            }
        });
        // Runs once here so the initial mode (isAlter false, checkout) is shown before the user
        // taps anything.
        initEdit();

        showProgress("");

        // The cart arrives in a single request, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new CartListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only these child views send clicks to the listener below. Their position is an index
        // into mList, meaning one shop group.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_all_select_btn
                , R.id.good_cart_item_shop_coupon_btn
                , R.id.good_cart_item_shop_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.good_cart_item_shop_coupon_btn:
                    case R.id.good_cart_item_shop_btn:
                        HashMap<String, Object> map = new HashMap<>();
                        // Both the shop coupon button and the shop name open that shop's home
                        // page, using the group's shop id.
                        map.put("itemId", mList.get(position).getShopId());
                        UiManager.switcher(mContext, map, ShopHomePageActivity.class);
                        break;

                    case R.id.shop_all_select_btn:// 店铺全选
                        // selectGroup toggles the shop's goods and returns whether the whole cart
                        // is now selected, which then sets the all-select icon.
                        isSelectAll = ShoppingCartBiz.selectGroup(mList, position);
                        setSettleInfo();
                        selectAll();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
            }
        });
        mRecyclerAdapter.setOnCartGoodsClickListener(new CartListAdapter.OnCartGoodsClickLister() {
            @Override
            public void onCartGoodsClick(final int type, final int groupPosition, final int childPosition) {
                // Codes from CartListAdapter: 0 opens details, 1 adds one, 2 removes one, 3
                // toggles a single item and 4 opens a number editor. The two positions give the
                // shop group and the item within it.
                switch (type) {
                    case 0:     // 查看商品详情
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("itemId", mList.get(groupPosition).getGoods().get(childPosition).getGoodId());
                        UiManager.switcher(mContext, map, GoodsDetailsActivity.class);
                        break;

                    case 1: // 添加商品
                        // The bean is changed locally, saved through setAlterCart, and the footer
                        // is updated at once. When the 5040 reply arrives, it reloads the cart
                        // from the server.
                        ShoppingCartBiz.addOrReduceGoodsNum(true, mList.get(groupPosition).getGoods().get(childPosition));
                        setAlterCart(mList.get(groupPosition).getGoods().get(childPosition));
                        setSettleInfo();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;

                    case 2: // 减少商品
                        ShoppingCartBiz.addOrReduceGoodsNum(false, mList.get(groupPosition).getGoods().get(childPosition));
                        setAlterCart(mList.get(groupPosition).getGoods().get(childPosition));
                        setSettleInfo();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;

                    case 3:     // 选取购物车商品按钮
                        isSelectAll = ShoppingCartBiz.selectOne(mList, groupPosition, childPosition);
                        setSettleInfo();
                        selectAll();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;

                    case 4: // 修改商品数量
                        // The popup starts at the item's current quantity.
                        UpdateCartPop updateCartPop = new UpdateCartPop(mContext, mList.get(groupPosition).getGoods().get(childPosition).getNum());
                        updateCartPop.setConfirmListner(new UpdateCartPop.ConfirmListner() {
                            @Override
                            public void confrim(int number) {
                                // The confirmed number is written to the bean and saved. The
                                // footer is not recalculated here; the 5040 reply reloads the cart
                                // instead.
                                mList.get(groupPosition).getGoods().get(childPosition).setNum(number);
                                setAlterCart(mList.get(groupPosition).getGoods().get(childPosition));
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .autoFocusEditText(true)
                                .autoOpenSoftInput(true)
                                .asCustom(updateCartPop)
                                .show();
                        break;
                }
            }
        });

        // Pull-to-refresh re-requests the cart, and the 5021 or FAIL branch stops the animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList();
            }
        });

        // adapterLoss must exist before any 5176 reply calls notifyDataSetChanged on it, so it is
        // set up before the first load.
        initFailGood();

        getDataList();
    }

    /**
     * The lost-goods section stays hidden until a 5176 reply brings at least one entry.
     */
    private void initFailGood() {
        recyclerViewLoss.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewLoss.setNestedScrollingEnabled(false);
        adapterLoss = new CartGoodsAdapter(mContext, mListLoose);
        recyclerViewLoss.setAdapter(adapterLoss);
        llGoodFails.setVisibility(View.GONE);
    }

    /**
     * 设置底部结算信息
     */
    private void setSettleInfo() {
        // getShoppingCount returns the count and the amount as strings. For example, {"3","59.5"}
        // shows NumberUtil.money(59.5) and "共3件商品". A count of "0" shows "0.00" and hides the
        // count line.
        String[] result = ShoppingCartBiz.getShoppingCount(mList);
        String totalGoodsNumber = result[0];
        String totalGoodsMoney = result[1];

        if ("0".equals(totalGoodsNumber)) {
            goodsCartTotalMoney.setText("0.00");
            goodsCartCheckNumber.setVisibility(View.GONE);
        } else {
            goodsCartTotalMoney.setText(NumberUtil.money(Double.valueOf(totalGoodsMoney)));
            goodsCartCheckNumber.setText("共" + totalGoodsNumber + "件商品");
            goodsCartCheckNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新全选按钮状态
     */
    private void selectAll() {
        // Only redraws the all-select icon from isSelectAll. Selection changes are made by the
        // ShoppingCartBiz calls.
        ShoppingCartBiz.checkItem(isSelectAll, btnCart);
    }

    @OnClick({R.id.cart_not_data_btn, R.id.layout_all_cart_btn, R.id.goods_cart_del_btn, R.id.goods_cart_pay_btn, R.id.tv_clear_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_not_data_btn:
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", "商品列表");
                UiManager.switcher(mContext, map, GoodsListActivity.class);
                break;

            case R.id.layout_all_cart_btn:
                // The guard covers a click that arrives before onInitView has created the adapter.
                if (mRecyclerAdapter == null) {
                    return;
                }

                // selectAll uses the current isSelectAll to select or clear every item and returns
                // the new state.
                isSelectAll = ShoppingCartBiz.selectAll(mList, isSelectAll, btnCart);
                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_clear_good:
                clearLossGood();

                break;
            case R.id.goods_cart_del_btn:
                // Deleting requires at least one selected item and a confirmation dialog.
                if (!ShoppingCartBiz.hasSelectedGoods(mList)) {
                    ToastUtil.show("请先选中商品！", mContext);
                    return;
                }

                OperationDialog dialog = new OperationDialog(mContext
                        , "确定删除勾选商品吗？"
                        , ""
                        , "取消"
                        , "确定"
                        , Color.TRANSPARENT);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        // Type 2 is what makes the 5039 reply reset the footer and reload the
                        // cart.
                        deleteGoods(ShoppingCartBiz.getCartIds(mList), 2);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();
                break;

            case R.id.goods_cart_pay_btn:
                // Checkout stops at the first failed check, in this order: something selected, the
                // real-name check passes, and a receive time is set. A missing receive time also
                // opens the user data screen.
                if (!ShoppingCartBiz.hasSelectedGoods(mList)) {
                    ToastUtil.show("请先选择购买的商品！", mContext);
                    return;
                }

                if (!UserUtil.isReal(mContext, 1))
                    return;

                if (StringUtil.isNullOrEmpty(UserUtil.getReceiveTime())) {
                    ToastUtil.show("请先设置收货时间！", mContext);
                    UiManager.switcher(mContext, UserDataActivity.class);
                    return;
                }

                showProgress("");
                // submitInfo must be assigned before setPreSubmit, which serializes it, and it
                // stays set for the 5031 reply.
                submitInfo = ShoppingCartBiz.SubmitData(mList);
                setPreSubmit();
                break;

            default:
                break;
        }
    }

    private void setPreSubmit() {
        showProgress("");

        Map<String, Object> mParent = new HashMap<>();
        mParent.put("userId", UserUtil.getUserId());
        mParent.put("orderType", 1);
        // submitInfos is sent as one JSON string, not as nested parameters.
        mParent.put("submitInfos", new Gson().toJson(submitInfo));
        UserApi.postMethod(handler, mContext, 5031, 5031, mParent, Urls.ORDERPRE, (BaseActivity) mContext);
    }

    /**
     * Manage mode shows "完成" and the delete button. Checkout mode shows "管理" and the pay button.
     * Only one of the two buttons is visible at a time.
     */
    private void initEdit() {
        if (isAlter) {
            topTitle.setRightText("完成");
            goodsCartDelBtn.setVisibility(View.VISIBLE);
            goodsCartPayBtn.setVisibility(View.GONE);
        } else {
            topTitle.setRightText("管理");
            goodsCartDelBtn.setVisibility(View.GONE);
            goodsCartPayBtn.setVisibility(View.VISIBLE);
        }
    }

    private void deleteGoods(String cartIds, int type) {
        // An empty id string or "0" sends no request. Because no reply comes back, the progress
        // shown by the delete dialog is not hidden by this path.
        if (StringUtil.isNullOrEmpty(cartIds) || "0".equals(cartIds)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Separators are changed for the server. For example, "12;15" becomes "12,15".
        if (cartIds.contains(";")) {
            cartIds = cartIds.replace(";",",");
        }
        map.put("records", cartIds);
        UserApi.postMethod(handler, mContext, 5039, type, map, Urls.CARTDEL, (BaseActivity) mContext);
    }

    /**
     * Sends the item's id and its current num, so the bean must already hold the new quantity. A
     * null bean sends nothing.
     */
    private void setAlterCart(CartGoodsBean bean) {
        if (bean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("id", bean.getId());
        map.put("num", bean.getNum());

        UserApi.postMethod(handler, mContext, 5040, 5040, map, Urls.CARTALTER, (BaseActivity) mContext);
    }

    /**
     * The single entry point for loading the cart. Its 5021 reply rebuilds mList, the visibility
     * of the empty state and the footer.
     */
    private void getDataList() {
        HashMap<String, Object> parent = new HashMap<>();
        parent.put("userId", UserUtil.getUserId());

        UserApi.postMethod(handler, mContext, 5021, 5021, parent, Urls.CARTLIST, (BaseActivity) mContext);
    }

    private void clearLossGood() {
    }

    private void getCartLoss() {
    }

    /**
     * Other screens can post an OperatorEvent with type 5021 to make this cart reload. It is
     * handled on the main thread because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        if (event.getType() == 5021) {
            getDataList();
        }
    }
}
