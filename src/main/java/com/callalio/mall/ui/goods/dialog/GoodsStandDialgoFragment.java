/*
 * Shows a product's spec groups and a quantity picker, then either adds the chosen spec to the
 * cart or opens the payment screen. onCreate reads the product, the starting spec and the quantity
 * from the arguments. onInitView fills the header and requests the usable spec list (5019); that
 * reply picks a spec, rebuilds the SKU lookup and then requests the spec groups (5018), whose
 * reply builds one property list per group. Every property list shares mOperateData and the
 * handler, and the handler's GOODSTANDALL and GOODSTANDTIPS messages update selectBean,
 * productStock and choiceNum, which the click handlers then read.
 */
package com.callalio.mall.ui.goods.dialog;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.goods.adapter.GoodsStandPropertiesAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.callalio.mall.ui.goods.bean.GoodsStandOperateBean;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.goods.bean.SubmitGoodsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.goods.utils.GoodsSku;
import com.callalio.mall.ui.goods.utils.GoodsStandItemClickListener;
import com.callalio.mall.ui.integral.GoodsIntegralPayActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.MaxHeightScrollView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.decoration.SpaceItemDecoration;
import com.briretia.base.widget.decoration.SpecLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品规格dialogFragment
 */
public class GoodsStandDialgoFragment extends BaseDialogFragment {
    /**
     * Told the current spec and quantity each time a spec lookup completes or the selection is
     * cleared; the spec may be null.
     */
    private OnGoodCartListen onGoodCartListen;
    //商品的基本信息
    private GoodsBean goodBean;
    /**
     * The spec currently chosen. When it is null, submission and the stock checks fall back to the
     * product itself.
     */
    private GoodsStandUsableBean selectBean;
    /**
     * Id of the spec passed in the arguments, used to pick it again once the usable list arrives;
     * it stays 0 when none was passed.
     */
    private int selectId;
    //商品的规格
    private final List<GoodsStandBean> standList = new ArrayList<>();
    //商品可用的规格列表
    private final List<GoodsStandUsableBean> usableList = new ArrayList<>();
    //用户选择的规格数量
    private int choiceNum = 1;
    //默认选中的规格属性id
    private final List<String> propertyIds = new ArrayList<>();
    //商品具体的库存
    private int productStock = 0;
    //1购物车添加 2直接支付
    private int jumpType = 2;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Holds the SKU lookup map, the group names and one adapter per group; every item click
     * listener shares it. setGoodSkuData replaces the whole object, so setStandView must run
     * afterwards to refill its names and adapters.
     */
    private GoodsStandOperateBean mOperateData;
    /**
     * 商品的封面
     */
    @BindView(R.id.good_stand_img)
    ImageView goodStandImg;
    /**
     * 商品的名称
     */
    @BindView(R.id.good_stand_tv)
    TextView goodStandTv;
    /**
     * 商品的价格
     */
    @BindView(R.id.good_stand_money)
    TextView goodStandMoney;
    @BindView(R.id.good_stand_stone_num)
    TextView goodStandStoneNum;
    /**
     * 库存数量
     */
    @BindView(R.id.good_stand_stock_num)
    TextView goodStandStockNum;
    /**
     * 动态添加规格的主界面
     */
    @BindView(R.id.good_stand_lay)
    LinearLayout goodStandLay;
    /**
     * 滚动界面
     */
    @BindView(R.id.good_stand_scroll_view)
    MaxHeightScrollView goodStandScrollView;
    /**
     * Lowers the quantity, but never below 1.
     */
    @BindView(R.id.good_stand_lessen_btn)
    ImageView goodStandLessenBtn;
    /**
     * 购买数量，点击弹出输入框
     */
    @BindView(R.id.good_stand_num)
    TextView goodStandNum;
    /**
     * Raises the quantity up to productStock.
     */
    @BindView(R.id.good_stand_add_btn)
    ImageView goodStandAddBtn;
    @BindView(R.id.good_stand_data_lay)
    LinearLayout goodStandDataLay;
    /**
     * Visible only when jumpType is 1.
     */
    @BindView(R.id.good_stand_cart_btn)
    TextView goodStandCartBtn;
    /**
     * Visible only when jumpType is 2.
     */
    @BindView(R.id.good_stand_pay_btn)
    TextView goodStandPayBtn;
    /**
     * 规格选择之后，金额下方重点显示的文字
     */
    @BindView(R.id.goods_stand_name_title)
    TextView goodsStandNameTitle;
    @BindView(R.id.stand_dialog_diss_btn)
    RelativeLayout standDialogDissBtn;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;

    /**
     * Shows the cash part of a price, and is hidden when that price is not above zero.
     */
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    /**
     * Shown only for goods whose goodType is 1.
     */
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Shown for other goods when the user is logged in.
     */
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.lay_good_stand)
    LinearLayout layGoodStand;
    /**
     * Shown in place of llNormal when the user is not logged in; onResume swaps them after a
     * login.
     */
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_goods_stand;
    }

    /**
     * When there are no arguments, the defaults jumpType 2 and choiceNum 1 stay. Bundle.getInt
     * returns 0 for a missing key, so a bundle without "selectNum" sets the quantity to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();// 从activity传过来的Bundle
        if (bundle != null) {
            jumpType = bundle.getInt("jumpType");
            goodBean = (GoodsBean) bundle.getSerializable("goodBean");
            selectBean = (GoodsStandUsableBean) bundle.getSerializable("selectBean");
            choiceNum = bundle.getInt("selectNum");
            // Without a starting spec, selectId stays 0 and the 5019 reply falls back to the first
            // spec that has stock.
            if (selectBean != null) {
                selectId = selectBean.getId();
            }
        }
    }


    @Override
    protected void onInitView() {
        showProgress("");
        // Any jumpType other than 1 or 2 leaves both action buttons as the layout defines them.
        switch (jumpType) {
            case 1:
                goodStandPayBtn.setVisibility(View.GONE);
                goodStandCartBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                goodStandCartBtn.setVisibility(View.GONE);
                goodStandPayBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // All three price blocks are hidden first, so exactly one of them is shown below once
        // goodBean is known.
        tvNoLogin.setVisibility(View.GONE);
        llNormal.setVisibility(View.GONE);
        llIntegral.setVisibility(View.GONE);

        // The spec area is capped at half the screen height; on a 2000 px screen that gives 1000
        // px.
        int height = ScreenUtil.getScreenHeight(getActivity());
        goodStandScrollView.setMaxHeight((height) / 2);
        goodStandNum.setText("" + choiceNum);
        // Without a product, no request is sent and the header stays as the layout sets it.
        if (goodBean != null) {
            Glides.getInstance().load(mContext, goodBean.getIcon(), goodStandImg, R.drawable.default_1_1);
            goodStandTv.setText(!StringUtil.isNullOrEmpty(goodBean.getTitle()) ? goodBean.getTitle() : "");
            goodStandMoney.setText("" + goodBean.getNowPrice());

            tvIntegralPrice.setText("" + NumberUtil.moneyNoZero(goodBean.getNowPrice()));
            tvIntegral.setText(NumberUtil.doubleNone(goodBean.getCredits()));
            llIntegralPrice.setVisibility(goodBean.getNowPrice() > 0 ? View.VISIBLE : View.GONE);
            goodStandStockNum.setText("库存：" + goodBean.getStore() + "件");
            goodsStandNameTitle.setText("");
            // Only the usable spec list is requested here; the group list is requested once this
            // reply has been handled.
            getGoodStandDetails();

            if (goodBean.getGoodType() == 1) {//积分商品
                llIntegral.setVisibility(View.VISIBLE);
            } else {
                if (UserUtil.isLogin()) {
                    llNormal.setVisibility(View.VISIBLE);
                } else {
                    tvNoLogin.setVisibility(View.VISIBLE);
                }
            }
        }

        // Gives setStandView an object to work with before any reply arrives; setGoodSkuData
        // replaces it at once, using the still-empty usableList.
        mOperateData = new GoodsStandOperateBean();
        setGoodSkuData();
        // standList is still empty here, so this call only hides the progress shown above.
        setStandView();
        // Tapping the quantity opens a number input. A value above productStock is refused with a
        // toast and the old quantity is kept; with stock 5, entering 8 leaves the quantity
        // unchanged.
        goodStandNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCartPop standPop = new UpdateCartPop(mContext, choiceNum);
                standPop.setConfirmListner(new UpdateCartPop.ConfirmListner() {
                    @Override
                    public void confrim(int number) {
                        if (number > productStock) {
                            ToastUtil.show("不能超出商品库存！", mContext);
                            return;
                        }
                        choiceNum = number;
                        goodStandNum.setText("" + choiceNum);
                    }
                });
                // The popup focuses its input and opens the soft keyboard, but is not moved up
                // above the keyboard.
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .autoFocusEditText(true)
                        .autoOpenSoftInput(true)
                        .asCustom(standPop)
                        .show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are filled only after this bind.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from the login screen. It checks the hint's visibility, so goods
        // with goodType 1, which never show the hint, are left alone.
        if(UserUtil.isLogin()&&tvNoLogin.getVisibility()== View.VISIBLE){
            tvNoLogin.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // The reply holding the spec groups replaces standList and rebuilds every
                    // group view.
                    case 5018:
                        List<GoodsStandBean> standBeans = GsonUtil.GsonToList(response.getData(), GoodsStandBean.class);
                        standList.clear();
                        if (standBeans != null && standBeans.size() > 0) {
                            standList.addAll(standBeans);
                        }
                        setStandView();
                        break;
                    // The reply holding the usable specs, each with its stock, price and
                    // comma-separated property ids.
                    case 5019: {
                        List<GoodsStandUsableBean> usableBeans = GsonUtil.GsonToList(response.getData(), GoodsStandUsableBean.class);
                        usableList.clear();
                        if (usableBeans != null && usableBeans.size() > 0) {
                            usableList.addAll(usableBeans);
                            // An entry whose id matches selectId wins and ends the loop; each
                            // entry that does not match sets the first in-stock spec again. For
                            // ids 7 (stock 0), 8 and 9 with selectId 9, entries 7 and 8 pick 8 and
                            // entry 9 picks 9. When nothing matches and nothing has stock,
                            // selectBean keeps its earlier value.
                            for (int i = 0; i < usableList.size(); i++) {
                                if (usableList.get(i).getId() == selectId) {
                                    selectBean = usableBeans.get(i);
                                    break;
                                } else {
                                    for (int j = 0; j < usableBeans.size(); j++) {
                                        if (usableBeans.get(j).getStore() > 0) {
                                            selectBean = usableBeans.get(j);
                                            break;
                                        }
                                    }
                                }
                            }

                            // The chosen spec's property ids are sorted by GoodsSku.getSort and
                            // become the ids to preselect, and its stock becomes the quantity
                            // limit.
                            if (selectBean != null) {
                                propertyIds.clear();
                                productStock = selectBean.getStore();
                                if (!StringUtil.isNullOrEmpty(selectBean.getPropertyIds())) {
                                    String[] s = selectBean.getPropertyIds().split(",");
                                    String[] s1 = GoodsSku.getSort(s);
                                    for (int i = 0; i < s1.length; i++) {
                                        propertyIds.add(s1[i]);
                                    }
                                }
                            }
                        }
                        // The lookup is rebuilt before the groups are requested, so the group
                        // views built from the 5018 reply share the new mOperateData.
                        setGoodSkuData();
                        getGoodStand();
                        break;
                    }
                    // The cart add succeeded: event 5021 is posted on EventBus and the dialog
                    // stays open.
                    case 5020: {
                        hideProgress();
                        EventBus.getDefault().post(new OperatorEvent(5021));
                        ToastUtil.show("成功加入购物车", mContext);
                        break;
                    }
                    default:
                        break;
                }
                break;
            // Hides the progress and shows the error text when there is one.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            // msg.obj holds the selected property ids with one extra trailing character. That
            // character is cut off to form the lookup key, so "12,15," becomes "12,15".
            case HandlerCode.GOODSTANDALL:
                String standIds = (String) msg.obj;
                if (StringUtil.isNullOrEmpty(standIds)) {
                    ToastUtil.show("请选择商品规格！", mContext);
                    return;
                }
                String standId = standIds.substring(0, standIds.length() - 1);
                // A combination with no entry in the lookup leaves selectBean null, and the
                // listener is still told.
                selectBean = (GoodsStandUsableBean) mOperateData.getResult().get(standId);
                if (selectBean != null) {
                    productStock = selectBean.getStore();
                    goodStandMoney.setText("" + NumberUtil.money(selectBean.getPrice()));

                    tvIntegralPrice.setText("" + NumberUtil.moneyNoZero(selectBean.getPrice()));
                    tvIntegral.setText(NumberUtil.doubleNone(selectBean.getCredits()));
                    llIntegralPrice.setVisibility(selectBean.getPrice() > 0 ? View.VISIBLE : View.GONE);
                    goodStandStockNum.setText("库存：" + selectBean.getStore() + "件");

                    // Stock 0 forces the quantity to 0. A quantity above the stock resets to 1,
                    // not to the stock, so stock 3 with quantity 5 gives 1. A quantity of 0 with
                    // stock available also becomes 1.
                    if (productStock == 0) {
                        choiceNum = 0;
                        goodStandNum.setText("" + choiceNum);
                    } else if (choiceNum > productStock) {
                        choiceNum = 1;
                        goodStandNum.setText("" + choiceNum);
                    } else if (productStock > 0 && choiceNum == 0) {
                        choiceNum = 1;
                        goodStandNum.setText("" + choiceNum);
                    }
                    // Commas between the property names become two spaces and the quantity is
                    // appended, so "Red,L" with quantity 2 shows "Red  L  2件".
                    goodsStandNameTitle.setText(selectBean.getPropertyNames().replace(",", "  ") + "  " + choiceNum + "件");
                }
                if (onGoodCartListen != null) {
                    onGoodCartListen.setCartListen(selectBean, choiceNum);
                }
                break;
            // The selection is cleared and the header goes back to the product price with a stock
            // of 0. productStock and choiceNum are left as they were.
            case HandlerCode.GOODSTANDTIPS:
                selectBean = null;
                if (onGoodCartListen != null) {
                    onGoodCartListen.setCartListen(selectBean, choiceNum);
                }
                if (goodBean != null) {
                    goodStandMoney.setText("" + goodBean.getNowPrice());

                    tvIntegralPrice.setText("" + NumberUtil.moneyNoZero(goodBean.getNowPrice()));
                    tvIntegral.setText(NumberUtil.doubleNone(goodBean.getCredits()));
                    llIntegralPrice.setVisibility(goodBean.getNowPrice() > 0 ? View.VISIBLE : View.GONE);

                    goodStandStockNum.setText("库存：0件");
                }
                goodsStandNameTitle.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 具体生成商品sku的数据
     */
    private void setGoodSkuData() {
        // Keyed by each usable spec's raw property id string, with a copy of the spec as the
        // value; when two specs share a key, the later one wins. GoodsSku.skuCollection then turns
        // this into the lookup map.
        Map<String, GoodsStandUsableBean> goodsStandUsableBeanMap = new HashMap<>();
        for (GoodsStandUsableBean standUsableBean : usableList) {
            goodsStandUsableBeanMap.put(standUsableBean.getPropertyIds(), new GoodsStandUsableBean(standUsableBean));
        }
        // Replacing the object drops the group names and adapters set on the old one.
        mOperateData = new GoodsStandOperateBean();
        mOperateData.setResult(GoodsSku.skuCollection(goodsStandUsableBeanMap));
    }

    /**
     * 添加商品规格
     */
    private void setStandView() {
        // With no spec groups, the method only hides the progress.
        if (standList != null && standList.size() > 0) {
            // Spacing between property chips: 5 dp across and 10 dp down.
            int horizontal = DensityUtil.dp2px(5);
            int vertical = DensityUtil.dp2px(10);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(horizontal, vertical);

            List<String> stringList = new ArrayList<>();
            for (GoodsStandBean standBean : standList) {
                stringList.add(standBean.getName());
            }
            // The group names follow the order of standList, the same order as the adapters added
            // below.
            mOperateData.setGroupNameList(stringList);
            // Old views and adapters are cleared so that a repeated 5018 reply does not add the
            // groups twice.
            goodStandLay.removeAllViews();
            mOperateData.getmStandAdapter().clear();
            for (int i = 0; i < standList.size(); i++) {
                View standView = View.inflate(getContext(), R.layout.goods_stand_item, null);
                TextView standTv = standView.findViewById(R.id.good_stand_tv);
                // This local shadows the field, which is why the field is reached through
                // this.standList in the loop.
                RecyclerView standList = standView.findViewById(R.id.good_stand_item_list);
                List<GoodsStandPropertiesBean> standBeans = new ArrayList<>();
                // A group without properties still gets an adapter, with an empty list.
                if (this.standList.get(i).getGoodStandProperties() != null && this.standList.get(i).getGoodStandProperties().size() > 0) {
                    standBeans.addAll(this.standList.get(i).getGoodStandProperties());
                }

                GoodsStandPropertiesAdapter standAdapter = new GoodsStandPropertiesAdapter(getActivity(), standBeans, this.standList.get(i).getName());
                mOperateData.getmStandAdapter().add(standAdapter);
                SpecLayoutManager specLayoutManager = new SpecLayoutManager();
                specLayoutManager.setAutoMeasureEnabled(true);
                standList.addItemDecoration(spaceItemDecoration);
                standList.setLayoutManager(specLayoutManager);
                standList.setAdapter(standAdapter);
                standTv.setText(this.standList.get(i).getName());
                goodStandLay.addView(standView);
            }

            // Listeners are attached only after every adapter exists. Each gets the shared
            // mOperateData and the handler, so a tap can take every group into account.
            for (GoodsStandPropertiesAdapter goodsStandPropertiesAdapter : mOperateData.getmStandAdapter()) {
                goodsStandPropertiesAdapter.setOnRecyclerViewItemListener(new GoodsStandItemClickListener(mOperateData, goodsStandPropertiesAdapter, handler));
            }
            // Unavailable properties are marked first, and the default selection is applied after
            // that.
            setUserSkuData();
            if (propertyIds != null && propertyIds.size() > 0) {
                setCheckData();
            }
        }
        hideProgress();
    }

    /**
     * 将没有可用sku的属性标记为不可选
     */
    private void setUserSkuData() {
        // A property's id is looked up on its own as a string, so property 15 is looked up as
        // "15". A property with no entry gets isSelect 2.
        int i;
        for (i = 0; i < mOperateData.getmStandAdapter().size(); i++) {
            if (mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans() != null && mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans().size() > 0) {
                for (GoodsStandPropertiesBean goodsStandPropertiesBean : mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans()) {
                    if (mOperateData.getResult().get("" + goodsStandPropertiesBean.getId()) == null) {
                        goodsStandPropertiesBean.setIsSelect(2);
                    }
                }
            }
        }
    }

    /**
     * 刷新商品选中的属性信息
     */
    private void setCheckData() {
        // Ids are compared as strings, and each property found in propertyIds becomes its
        // adapter's default item by its index in the list.
        if (propertyIds != null && propertyIds.size() > 0) {
            for (int i = 0; i < mOperateData.getmStandAdapter().size(); i++) {
                // Every adapter here was given a non-null list by setStandView.
                for (int j = 0; j < mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans().size(); j++) {
                    if (propertyIds.contains("" + mOperateData.getmStandAdapter().get(i).getGoodStandPropertiesBeans().get(j).getId())) {
                        mOperateData.getmStandAdapter().get(i).setOnDefaultItem(j);
                    }
                }
            }
        }
    }

    @OnClick({R.id.good_stand_add_btn, R.id.good_stand_cart_btn, R.id.good_stand_lessen_btn, R.id.good_stand_pay_btn, R.id.stand_dialog_diss_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With stock 0, the quantity cannot be raised at all.
            case R.id.good_stand_add_btn:
                if (choiceNum >= productStock) {
                    ToastUtil.show("不能超出商品库存！", mContext);
                    return;
                }
                choiceNum++;
                goodStandNum.setText("" + choiceNum);
                if (selectBean != null) {
                    goodsStandNameTitle.setText(selectBean.getPropertyNames().replace(",", "  ") + "  " + choiceNum + "件");
                }
                break;
            // The stock check uses the chosen spec, or the product itself when no spec is chosen.
            // A user who is not logged in is sent to the login screen. The progress is hidden by
            // the 5020 or FAIL reply.
            case R.id.good_stand_cart_btn:
                if (goodBean != null) {
                    if (selectBean == null) {
                        if (goodBean.getStore() == 0) {
                            ToastUtil.show("所选商品库存不足", mContext);
                            return;
                        }
                    } else {
                        if (selectBean.getStore() == 0) {
                            ToastUtil.show("所选商品库存不足", mContext);
                            return;
                        }
                    }
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginTrueActivity.class);
                        return;
                    }
                    showProgress("");
                    alterAddCart();
                } else {
                    ToastUtil.show("该商品无法加入购物车", mContext);
                }
                break;
            // The quantity never drops below 1 here, but a quantity already set to 0 because the
            // stock is 0 stays at 0.
            case R.id.good_stand_lessen_btn:
                if (choiceNum <= 1) {
                    return;
                }
                choiceNum--;
                goodStandNum.setText("" + choiceNum);
                if (selectBean != null) {
                    goodsStandNameTitle.setText(selectBean.getPropertyNames().replace(",", "  ") + "  " + choiceNum + "件");
                }
                break;
            // Same stock and login checks as the cart button. It then builds the order data, opens
            // the integral payment screen for goodType 1 and the normal one otherwise, and closes
            // the dialog.
            case R.id.good_stand_pay_btn:
                if (goodBean != null) {
                    if (selectBean == null) {
                        if (goodBean.getStore() == 0) {
                            ToastUtil.show("所选商品库存不足", mContext);
                            return;
                        }
                    } else {
                        if (selectBean.getStore() == 0) {
                            ToastUtil.show("所选商品库存不足", mContext);
                            return;
                        }
                    }
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginTrueActivity.class);
                        return;
                    }
                    showProgress("");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("goodsBean", submitData());
                    hideProgress();

                    if (goodBean.getGoodType() == 1) {
                        UiManager.switcher(mContext, map, GoodsIntegralPayActivity.class);
                    } else {
                        UiManager.switcher(mContext, map, GoodsPayActivity.class);
                    }

                    dismiss();
                } else {
                    ToastUtil.show("该商品无法进行购买", mContext);
                }
                break;
            default:
                break;
            // This case sits after default, but the switch still matches it by id.
            case R.id.stand_dialog_diss_btn:
                dismiss();
                break;
        }
    }

    /**
     * 处理用户购买的商品数据
     */
    private List<SubmitInfosBean> submitData() {
        // Builds one shop entry holding one goods entry with the current quantity. It carries the
        // spec id when a spec is chosen, and otherwise the product id.
        List<SubmitInfosBean> submitInfosBeans = new ArrayList<>();
        SubmitInfosBean submitInfosBean = new SubmitInfosBean();
        List<SubmitGoodsBean> submitGoodsBeans = new ArrayList<>();
        SubmitGoodsBean submitGoodsBean = new SubmitGoodsBean();
        submitGoodsBean.setNum(choiceNum);
        if (selectBean != null) {
            submitGoodsBean.setStandardId("" + selectBean.getId());
        } else {
            submitGoodsBean.setGoodId("" + goodBean.getId());
        }
        submitGoodsBeans.add(submitGoodsBean);
        submitInfosBean.setShopId(goodBean.getShopId());
        submitInfosBean.setGoods(submitGoodsBeans);
        submitInfosBeans.add(submitInfosBean);
        return submitInfosBeans;
    }

    /**
     * Set by the host to follow spec and quantity changes.
     */
    public void setOnGoodCartListen(OnGoodCartListen onGoodCartListen) {
        this.onGoodCartListen = onGoodCartListen;
    }

    /**
     * Receives the spec, which may be null, and the quantity after each selection change.
     */
    public interface OnGoodCartListen {
        void setCartListen(GoodsStandUsableBean selectBean, int choiceNum);
    }


    /**
     * 获取商品的规格列表
     */
    private void getGoodStand() {
        // Sends the product id, and the reply arrives in handleMsg as SUCCESS with arg1 5018.
        HashMap map = new HashMap<>();
        map.put("goodId", goodBean.getId());
        UserApi.postMethod(handler, mContext, 5018, 5018, map, Urls.GOODSTAND, (BaseActivity) mContext);
    }

    /**
     * 获取商品的规格详情
     */
    private void getGoodStandDetails() {
        // Asks for one page with a size of 100000, and the reply arrives as 5019.
        HashMap map = new HashMap<>();
        map.put("goodId", goodBean.getId());
        map.put("pageSize", 100000);
        UserApi.postMethod(handler, mContext, 5019, 5019, map, Urls.GOODSTANDDETAIL, (BaseActivity) mContext);
    }

    /**
     * 规格商品加入购物车
     */
    private void alterAddCart() {
        // Sends the product, user, quantity and shop; the reply arrives as 5020.
        HashMap map = new HashMap<>();
        map.put("goodId", goodBean.getId());
        map.put("userId", UserUtil.getUserId());
        // The standard detail id comes from the spec chosen at the time of the tap, together with
        // the current quantity; with no spec chosen none is sent.
        if (selectBean != null) {
            map.put("standardDetailId", selectBean.getId());
        }
        map.put("num", choiceNum);
        map.put("shopId", goodBean.getShopId());
        UserApi.postMethod(handler, mContext, 5020, 5020, map, Urls.ALTERCART, (BaseActivity) mContext);
    }
}
