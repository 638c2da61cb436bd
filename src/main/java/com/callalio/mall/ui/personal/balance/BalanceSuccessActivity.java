/*
 * Shows a result page after a wallet top-up or withdrawal. The "jumpType" extra read in onInitView
 * picks the heading and the note, and both the back arrow and the result button close the page.
 */
package com.callalio.mall.ui.personal.balance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.widget.MyTitleView;

/**
 * 钱包提现成功/充值成功
 * jumpType:1 充值成功 其他 提现成功
 */
public class BalanceSuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.balance_success_title)
    TextView balanceSuccessTitle;
    @BindView(R.id.balance_success_btn)
    TextView balanceSuccessBtn;
    @BindView(R.id.balance_success_desc)
    TextView balanceSuccessDesc;

    /**
     * 1 means top-up. Any other value, including the default 0 when the extra is absent, shows the
     * withdrawal text.
     */
    private int jumpType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance_success;
    }

    /**
     * No messages are handled here beyond what the base class does.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType = getIntent().getIntExtra("jumpType", 0);//1：充值成功  其他：提现成功
        topTitle.setTitle("提交结果");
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

        if (jumpType == 1) {
            balanceSuccessTitle.setText("充值成功!");
            balanceSuccessDesc.setText("可以在“我的钱包”中进行查询");
        } else {
            balanceSuccessTitle.setText("提现成功!");
            balanceSuccessDesc.setText("预计提现金额将在3个工作日内到账");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }


    /**
     * The binding routes only the result button here, and clicking it simply closes the page.
     */
    @OnClick(R.id.balance_success_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_success_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
