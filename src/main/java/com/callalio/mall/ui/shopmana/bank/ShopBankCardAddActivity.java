/*
 * Form for adding a bank card or editing an existing one. If the intent carries an "itemBean"
 * card, the fields are prefilled and the card's id is sent with the save, otherwise a new card is
 * submitted. A tap on the save button checks four fields in order, disables the button, shows
 * progress and sends request 5105. On success it posts OperatorEvent 5105 so the card list
 * reloads, then closes; on failure it re-enables the button so the user can retry.
 */
package com.callalio.mall.ui.shopmana.bank;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.shopmana.bank.bean.BankCardBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：添加银行卡
 */
public class ShopBankCardAddActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_add_bank_code_et)
    EditText shopAddBankCodeEt;
    @BindView(R.id.shop_add_bank_user_name_et)
    EditText shopAddBankUserNameEt;
    @BindView(R.id.shop_add_bank_name_et)
    EditText shopAddBankNameEt;
    @BindView(R.id.shop_add_bank_branch_name_et)
    EditText shopAddBankBranchNameEt;
    @BindView(R.id.shop_add_bank_btn)
    TextView shopAddBankBtn;

    /**
     * Null when adding a card; set from the "itemBean" extra when editing one.
     */
    private BankCardBean mBankCardBean;
    /**
     * 文件描述：布局页面
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.shop_bank_card_add_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                switch (msg.arg1) {
                    // Posts the event before finish so the list screen reloads while this screen
                    // closes.
                    case 5105:
                        EventBus.getDefault().post(new OperatorEvent(5105));
                        ToastUtil.show("保存成功！", mContext);
                        finish();
                        break;
                }

                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Undoes the disable from onClick so the form can be sent again.
                shopAddBankBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5105:

                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mBankCardBean = (BankCardBean) getIntent().getSerializableExtra("itemBean");
        //初始化titleView
        topTitle.setTitle("添加银行卡");
        topTitle.setBgColor(7, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setBankView();

    }

    // 设置页面显示
    private void setBankView() {
        // In add mode there is no card, so the fields keep their empty defaults.
        if (mBankCardBean == null) {
            return;
        }
        // A null or empty value is shown as "", so setText never receives null.
        shopAddBankBranchNameEt.setText(!StringUtil.isNullOrEmpty(mBankCardBean.getBranchName()) ? mBankCardBean.getBranchName() : "");
        shopAddBankNameEt.setText(!StringUtil.isNullOrEmpty(mBankCardBean.getBankName()) ? mBankCardBean.getBankName() : "");
        shopAddBankCodeEt.setText(!StringUtil.isNullOrEmpty(mBankCardBean.getBankNumber()) ? mBankCardBean.getBankNumber() : "");
        shopAddBankUserNameEt.setText(!StringUtil.isNullOrEmpty(mBankCardBean.getName()) ? mBankCardBean.getName() : "");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_add_bank_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.shop_add_bank_btn) {
            // Checks run in the order bank name, holder name, card number, branch; the first empty
            // one shows that field's hint as the message and stops the save. Trimming makes a
            // field holding only spaces count as empty.
            if (StringUtil.isNullOrEmpty(shopAddBankNameEt.getText().toString().trim())) {
                showMessage(shopAddBankNameEt.getHint().toString());
                return;
            }
            if (StringUtil.isNullOrEmpty(shopAddBankUserNameEt.getText().toString().trim())) {
                showMessage(shopAddBankUserNameEt.getHint().toString());
                return;
            }
            if (StringUtil.isNullOrEmpty(shopAddBankCodeEt.getText().toString().trim())) {
                showMessage(shopAddBankCodeEt.getHint().toString());
                return;
            }
            if (StringUtil.isNullOrEmpty(shopAddBankBranchNameEt.getText().toString().trim())) {
                showMessage(shopAddBankBranchNameEt.getHint().toString());
                return;
            }
            // Blocks repeat submissions while the request is in flight; only the failure path
            // turns it back on, since success closes the screen.
            shopAddBankBtn.setClickable(false);
            showProgress("");
            setUserBindBank();
        }
    }


    // 绑定银行卡
    private void setUserBindBank() {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent only in edit mode, which is what separates an update from a new card in
        // the request.
        if (mBankCardBean != null) {
            params.put("id", mBankCardBean.getId());
        }
        params.put("userId", UserUtil.getUserId());
        // Values are sent as typed, without the trim used during validation.
        params.put("bankNumber", shopAddBankCodeEt.getText().toString());
        params.put("name", shopAddBankUserNameEt.getText().toString());
        params.put("bankName", shopAddBankNameEt.getText().toString());
        params.put("branchName", shopAddBankBranchNameEt.getText().toString());
        UserApi.postMethod(this.handler, this.mContext, 5105, 5105, params, Urls.SHOPBANKUPDATE, (BaseActivity) this.mContext);
    }

}
