/*
 * Binds the editable parameter rows of one spec group. Each row's EditText writes its text into
 * the bound GoodsStandPropertiesBean as it changes. ShopGoodsAddStandardsAdapter creates this
 * adapter and handles its delete button clicks.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAddStandardsParameterAdapter extends MyBaseQuickAdapter<GoodsStandPropertiesBean, BaseViewHolder> implements Serializable {

    private final List<GoodsStandPropertiesBean> mList;
    private final Context mContext;

    public ShopGoodsAddStandardsParameterAdapter(Context context, List<GoodsStandPropertiesBean> input) {
        super(R.layout.shop_goods_add_standards_parameter_item, input);
        this.mContext = context;
        this.mList = input;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsStandPropertiesBean item) {
        EditText mEditText = holder.getView(R.id.shop_goods_add_standards_parameter_item_name);
        // The delete button is hidden on position 0, so the first parameter cannot be deleted from
        // its own row.
        holder.setGone(R.id.shop_goods_add_standards_parameter_item_del_btn, holder.getLayoutPosition() == 0 ? true : false);
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Writes on each change rather than after it, storing an empty field as the empty
                // string.
                if (StringUtil.isNullOrEmpty(charSequence.toString())) {
                    item.setName("");
                } else {
                    item.setName(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // drop the watcher left from the previous bind of this recycled view
        if (mEditText.getTag() instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
        }
        // The new watcher is attached before setText, so the bind's own setText runs it and writes
        // the bean's name back into that same bean. A null name comes back as an empty string.
        mEditText.setTag(mTextWatcher);
        mEditText.addTextChangedListener(mTextWatcher);
        mEditText.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");


    }
}
