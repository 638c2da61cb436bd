/*
 * Shows the result of a real-name verification, chosen by the "jumpType" intent extra: submitted,
 * approved or rejected. A rejection can also show a "failReason" highlighted in red. On a
 * rejection the button reopens the verification form. Every case closes this screen when the
 * button is tapped.
 */
package com.callalio.mall.ui.personal.certification;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import org.greenrobot.eventbus.EventBus;

public class UserCertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.balance_success_logo)
    ImageView balanceSuccessLogo;
    @BindView(R.id.balance_success_title)
    TextView balanceSuccessTitle;
    @BindView(R.id.balance_success_desc)
    TextView balanceSuccessDesc;
    @BindView(R.id.balance_success_btn)
    TextView balanceSuccessBtn;
    /**
     * When the extra is missing it defaults to 0. No case matches 0, so the layout's own logo and
     * texts stay, and the button only closes the screen.
     */
    private int jumpType;/** 2:实名认证提交成功     3:实名认证审核通过      4:实名认证审核失败  */

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This event is posted every time the screen is set up, whatever the jumpType is.
        EventBus.getDefault().post(new OperatorEvent(5068));
        jumpType = getIntent().getIntExtra("jumpType",0);
        // The fail reason is used only in case 4.
        String reason = getIntent().getStringExtra("failReason");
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
        switch (jumpType){
            case 2:
                balanceSuccessLogo.setImageResource(R.drawable.shop_enter_one_icon);
                balanceSuccessTitle.setText("提交成功!");
                balanceSuccessDesc.setText("您已提交资料信息，等待平台审核...");
                balanceSuccessBtn.setText("返回");
                break;
            case 3:
                balanceSuccessLogo.setImageResource(R.drawable.pay_success_icon);
                balanceSuccessTitle.setText("审核通过! ");
                balanceSuccessDesc.setText("您提交的身份信息已通过平台审核");
                balanceSuccessBtn.setText("返回");
                break;
            case 4:
                // Without a reason, only the fixed sentence is shown. With one, the reason goes in
                // front and only its characters are coloured. For example, a 14-character reason
                // gets the span [0, 14), and the sentence after it stays uncoloured. Under
                // INCLUSIVE_EXCLUSIVE, text inserted at the start would take the colour and text
                // inserted at the end would not.
                SpannableString spannableString = new SpannableString("您可以选择重新认证提交申请。");
                if (!StringUtil.isNullOrEmpty(reason)){
                    spannableString = new SpannableString(reason+"您可以选择重新认证提交申请。");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5849")), 0, reason.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                balanceSuccessLogo.setImageResource(R.drawable.shop_enter_two_icon);
                balanceSuccessTitle.setText("审核失败!");
                balanceSuccessDesc.setText(spannableString);
                balanceSuccessBtn.setText("重新认证");
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.balance_success_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_success_btn:
                // Only a rejected result opens a fresh verification form. In every case this
                // screen then finishes.
                if (jumpType == 4){
                    UiManager.switcher(mContext, UserCertificationActivity.class);
                }
                finish();
                break;
        }
    }
}
