/*
 * Binds each address record to one row of address_list_item: the adapter base calls convert for
 * each row shown, which writes name and phone, the detail line and the title. It then switches the
 * default marker against the set-as-default button by the record's isDef flag.
 */
package com.callalio.mall.ui.personal.address.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class AddressListAdapter extends MyBaseQuickAdapter<AddressBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<AddressBean> mList;

    private int dispalyWidth;

    public AddressListAdapter(Context context, List<AddressBean> list) {
        super(R.layout.address_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Name and phone are joined with two spaces, and a null or empty part becomes an empty
        // string. A record with no phone therefore shows the name followed by trailing spaces.
        helper.setText(R.id.address_item_user_data, (StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName()) + "  "
                + (StringUtil.isNullOrEmpty(item.getPhone()) ? "" : item.getPhone()));
        helper.setText(R.id.address_item_desr, StringUtil.isNullOrEmpty(item.getDetailAddress()) ? "" : item.getDetailAddress());
        helper.setText(R.id.address_item_title, StringUtil.isNullOrEmpty(item.getAddress()) ? "" : item.getAddress());
        // Only isDef equal to 1 counts as default. Then the tag is shown and the button is made
        // invisible but keeps its space; any other value hides the tag and shows the button.
        if (item.getIsDef() == 1) {
            helper.setGone(R.id.address_item_tag, false);
            helper.setVisible(R.id.address_item_def_btn, false);
        } else {
            helper.setGone(R.id.address_item_tag, true);
            helper.setVisible(R.id.address_item_def_btn, true);
        }
    }
}
