/*
 * Shows and edits the stock and price of each spec combination for the goods whose id arrives in
 * the intent. Loading runs as a chain through the handler. The spec headers request (5018) fills
 * the header columns and sets column widths, then triggers the details request (5097), which fills
 * the rows. Each reply arrives in handleMsg as SUCCESS or FAIL, with arg1 matching the code given
 * to UserApi.postMethod. The push button checks that every row has a price, disables itself, sends
 * all rows as JSON (5098) and closes the screen on success; a failure re-enables it.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopGoodsAddStandardsStockAdapter;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopGoodsAddStandardsTitleAdapter;
import com.callalio.mall.ui.shopmana.goods.bean.ShopGoodsStandStockBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.callalio.mall.utils.Urls;
import com.google.gson.Gson;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopGoodsAddStandardsStockActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view_top)
    RecyclerView mRecyclerViewTop;//价格表格上
    private ShopGoodsAddStandardsTitleAdapter mShopGoodsAddStandardsTitleAdapter;
    /**
     * Header columns: the spec names returned by the server followed by two fixed columns, 库存 and
     * 价格(元). Its size decides every column's width.
     */
    private final List<GoodsStandBean> mTops = new ArrayList<>(); //上面
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;//价格数据
    private ShopGoodsAddStandardsStockAdapter mShopGoodsAddStandardsStockAdapter;
    /**
     * One row per spec combination from the server. Both adapters wrap these same lists, so
     * clear/addAll followed by a notify refreshes them.
     */
    private final List<GoodsStandUsableBean> mList = new ArrayList<>();
    @BindView(R.id.shop_goods_add_stand_push_btn)
    RelativeLayout shopGoodsAddStandPushBtn;
    private int itemId;
    private String itemIcon;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_goods_add_standards_stock_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Turns the push button back on after the disable in onClick, so the user can retry.
            case HandlerCode.FAIL:
                hideProgress();
                shopGoodsAddStandPushBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5018:
                        // The header list is rebuilt from scratch, and the two fixed columns are
                        // always appended, so it has at least two entries even when the server
                        // returns none.
                        List<GoodsStandBean> data = GsonUtil.GsonToList(response.getData(), GoodsStandBean.class);
                        mTops.clear();
                        if (data != null && data.size() > 0) {
                            mTops.addAll(data);
                        }
                        mTops.add(new GoodsStandBean("库存"));
                        mTops.add(new GoodsStandBean("价格(元)"));
                        // Fewer than four columns share the screen width; four or more get a
                        // quarter each and the horizontal header scrolls. For example, on a
                        // 1080-pixel screen, one spec plus the two fixed columns gives 1080/3 =
                        // 360, while three specs give five columns at 1080/4 = 270.
                        mShopGoodsAddStandardsTitleAdapter.setDisplayWidth(mTops.size() < 4 && mTops.size() != 0 ? ScreenUtil.getScreenWidth(mContext) / mTops.size() : ScreenUtil.getScreenWidth(mContext) / 4);
                        // Rows are requested only after the headers arrive, so the column count is
                        // known when the rows are sized.
                        getGoodsStandDetails();
                        break;
                    case 5097://详情
                        List<GoodsStandUsableBean> data2 = GsonUtil.GsonToList(response.getData(), GoodsStandUsableBean.class);
                        mList.clear();
                        if (data2 != null && data2.size() > 0) {
                            mList.addAll(data2);
                        }
                        // Uses the same width formula as the headers so the row cells line up
                        // under their columns.
                        mShopGoodsAddStandardsStockAdapter.setDisplayWidth(mTops.size() < 4 && mTops.size() != 0 ? ScreenUtil.getScreenWidth(mContext) / mTops.size() : ScreenUtil.getScreenWidth(mContext) / 4);
                        mShopGoodsAddStandardsTitleAdapter.notifyDataSetChanged();
                        mShopGoodsAddStandardsStockAdapter.notifyDataSetChanged();
                        // Ends the progress shown in onInitView, once both loads have finished.
                        hideProgress();
                        break;
                    case 5098:
                        showMessage("设置成功！");
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);
        showProgress("");
        // Defaults to 0 when the extra is missing, and is sent as goodId in both load requests.
        itemId = getIntent().getIntExtra("itemId", 0);
        itemIcon = getIntent().getStringExtra("itemIcon");
        topTitle.setTitle("库存价格设置");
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
        //商品规格
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShopGoodsAddStandardsTitleAdapter = new ShopGoodsAddStandardsTitleAdapter(mContext, mTops);
        mRecyclerViewTop.setAdapter(mShopGoodsAddStandardsTitleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mTops is still empty at this point, so the count passed is 0; widths reach the rows
        // later through setDisplayWidth.
        mShopGoodsAddStandardsStockAdapter = new ShopGoodsAddStandardsStockAdapter(mContext, mList, mTops.size());
        mRecyclerView.setAdapter(mShopGoodsAddStandardsStockAdapter);
        getGoodsStand();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_goods_add_stand_push_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_goods_add_stand_push_btn:
                // The button stays disabled from here until the server answers, so a second tap
                // cannot send the update twice.
                if (!isInputPrice()) return;
                showProgress("");
                shopGoodsAddStandPushBtn.setClickable(false);
                setGoodsStandUpdate(getGoodsStandStock());
                break;
        }
    }

    /**
     * Builds a JSON array with one ShopGoodsStandStockBean per row, carrying the row's id, price
     * and store. The icon from the intent is set only when non-empty; otherwise the bean's icon is
     * left unset.
     */
    private String getGoodsStandStock() {
        List<ShopGoodsStandStockBean> data = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ShopGoodsStandStockBean item = new ShopGoodsStandStockBean();
            item.setId(mList.get(i).getId());
            item.setPrice(mList.get(i).getPrice());
            item.setStore(mList.get(i).getStore());
            if (!StringUtil.isNullOrEmpty(itemIcon)) {
                item.setIcon(itemIcon);
            }
            data.add(item);
        }
        return new Gson().toJson(data);
    }

    /**
     * Stops at the first row whose price is exactly 0 and names it in the message. For example, a
     * row named 红,L gives 请设置红,L的价格！. An empty list passes.
     */
    private boolean isInputPrice() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPrice() == 0) {
                showMessage("请设置" + mList.get(i).getPropertyNames() + "的价格！");
                return false;
            }
        }
        return true;
    }

    private void getGoodsStand() {
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("goodId", itemId);
        UserApi.postMethod(handler, mContext, 5018, 5018, signParams, Urls.GOODSTAND, (BaseActivity) mContext);
    }

    private void getGoodsStandDetails() {
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("goodId", itemId);
        UserApi.postMethod(handler, mContext, 5097, 5097, signParams, Urls.GOODSTANDLIST, (BaseActivity) mContext);
    }

    /**
     * Only the rows' JSON is sent, without goodId; each row carries its own id.
     */
    private void setGoodsStandUpdate(String json) {
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("details", json);
        UserApi.postMethod(handler, mContext, 5098, 5098, signParams, Urls.GOODSTANDUPDATE, (BaseActivity) mContext);
    }
}
