/*
 * Binds each bank card record to one list row. The row shows the bank name and branch name, with
 * empty text when either is missing, and a masked card number where only the last four digits are
 * visible.
 */
package com.callalio.mall.ui.shopmana.bank.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.shopmana.bank.bean.BankCardBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopBankCardAdapter extends MyBaseQuickAdapter<BankCardBean, BaseViewHolder> implements Serializable {
private final Context mContext;
private final List<BankCardBean> mList;

    public ShopBankCardAdapter(Context context, List<BankCardBean> data) {
        super(R.layout.shop_bank_card_item,data);
        mContext = context;
        mList = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        //银行标识
        helper.setText(R.id.shop_bank_card_item_name,!StringUtil.isNullOrEmpty(item.getBankName())?item.getBankName():"");
        //银行网点
        helper.setText(R.id.shop_bank_card_item_branch_name,!StringUtil.isNullOrEmpty(item.getBranchName())?item.getBranchName():"");
        //银行卡号
        String bankLastNumber = !StringUtil.isNullOrEmpty(item.getBankNumber())?item.getBankNumber().length()>=4?item.getBankNumber().substring(item.getBankNumber().length()-4):item.getBankNumber():"";
        // The tail comes from the line above. A number of four or more characters keeps its last
        // four, so 6222000011112222 gives 2222. A shorter number is shown whole, and a null or
        // empty one leaves only the asterisk groups.
        helper.setText(R.id.shop_bank_card_item_number,"****  ****  ****  "+bankLastNumber);
    }
}
