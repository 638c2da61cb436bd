/*
 * Binds one stock row per spec combination, each with editable stock and price fields and a
 * horizontal strip of its property names. The two fields are sized from displayWidth, set through
 * setDisplayWidth. The same value is passed as the cell width of the nested
 * ShopGoodsAddStandardsNameAdapter, so the fields and name cells share one column width. Typed
 * values go straight into the bound GoodsStandUsableBean: the price watcher limits the text to two
 * decimals, and both watchers reject a leading zero followed by a digit before the value is
 * parsed.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAddStandardsStockAdapter extends MyBaseQuickAdapter<GoodsStandUsableBean, BaseViewHolder> implements Serializable {

    private final List<GoodsStandUsableBean> mList;
    private final Context mContext;
    private int displayWidth;

    public ShopGoodsAddStandardsStockAdapter(Context context, List<GoodsStandUsableBean> input, int displayWidth) {
        super(R.layout.shop_goods_add_standards_stock_item, input);
        this.mContext = context;
        this.mList = input;
    }

    /**
     * Until this is called, displayWidth is 0, and the field widths and name cells are computed
     * from that.
     */
    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsStandUsableBean item) {
        RecyclerView mRecycleView = holder.getView(R.id.recycler_view);
        EditText itemSizeEt = holder.getView(R.id.shop_goods_add_standards_stock_item_size);
        EditText priceEt = holder.getView(R.id.shop_goods_add_standards_stock_item_money);
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) itemSizeEt.getLayoutParams();
        // Each field is displayWidth minus 7dp, with a 7dp margin on its inner side, so field plus
        // margin spans displayWidth. For a displayWidth of 300px where 7dp is 21px, the field is
        // 279px wide.
        linearParams1.width = displayWidth - ScreenUtil.dp2px(mContext, 7);
        linearParams1.setMargins(0, 0, ScreenUtil.dp2px(mContext, 7), 0);
        itemSizeEt.setLayoutParams(linearParams1);


        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) priceEt.getLayoutParams();
        linearParams2.width = displayWidth - ScreenUtil.dp2px(mContext, 7);
        linearParams2.setMargins(ScreenUtil.dp2px(mContext, 7), 0, 0, 0);
        priceEt.setLayoutParams(linearParams2);

        if (priceEt.getTag() instanceof TextWatcher) {
            priceEt.removeTextChangedListener((TextWatcher) priceEt.getTag());
        }
        //设置价格
        priceEt.setText(item.getPrice() != 0 ? item.getPrice() + "" : "");
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps at most two digits after the point: '12.345' has three, so it is cut to
                // subSequence(0, 5), giving '12.34', and the cursor moves to the end. The setText
                // call fires this watcher again on the shortened text.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        priceEt.setText(charSequence);
                        priceEt.setSelection(charSequence.length());
                    }
                }
                // A lone '.' becomes '0.' with the cursor after it.
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    priceEt.setText(charSequence);
                    priceEt.setSelection(2);
                }

                // A leading zero may only be followed by '.': '05' is reset to '0' with the cursor
                // after it, while '0.5' passes unchanged.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        priceEt.setText(charSequence.subSequence(0, 1));
                        priceEt.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field, or the lone "." already replaced by "0.", stores 0.0. A zero
                // price then shows as an empty field on the next bind.
                if (StringUtil.isNullOrEmpty(editable.toString()) || ".".equals(editable.toString().trim())) {
                    item.setPrice(0.0);
                } else {
                    item.setPrice(Double.valueOf(editable.toString()));
                }
            }
        };
        priceEt.addTextChangedListener(priceWatcher);
        priceEt.setTag(priceWatcher);


        if (itemSizeEt.getTag() instanceof TextWatcher) {
            itemSizeEt.removeTextChangedListener((TextWatcher) itemSizeEt.getTag());
        }
        //设置库存
        itemSizeEt.setText(item.getStore() != 0 ? item.getStore() + "" : "");
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same leading-zero rule as the price field: '07' is reset to '0'.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        itemSizeEt.setText(charSequence.subSequence(0, 1));
                        itemSizeEt.setSelection(1);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isNullOrEmpty(editable.toString())) {
                    item.setStore(0);
                } else {
                    item.setStore(Integer.valueOf(editable.toString()));
                }
            }
        };
        itemSizeEt.addTextChangedListener(mTextWatcher);
        itemSizeEt.setTag(mTextWatcher);


        // Property names arrive as one comma-separated string. For example, 'Red,XL' gives the two
        // cells 'Red' and 'XL', and a null or empty string gives an empty strip.
        List<String> mList = new ArrayList<>();
        if (!StringUtil.isNullOrEmpty(item.getPropertyNames())) {
            String[] mStrings = item.getPropertyNames().split(",");
            for (int i = 0; i < mStrings.length; i++) {
                mList.add(mStrings[i]);
            }
        }

        // A new horizontal list and name adapter are built on each bind, so the strip matches the
        // row's current names.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false));
        ShopGoodsAddStandardsNameAdapter mRecyclerAdapter = new ShopGoodsAddStandardsNameAdapter(mContext, mList, displayWidth);

        mRecycleView.setAdapter(mRecyclerAdapter);
    }
}
