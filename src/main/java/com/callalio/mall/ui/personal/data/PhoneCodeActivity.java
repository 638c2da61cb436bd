/*
 * Verifies the user's current phone number by SMS before a new one is entered. On start it shows
 * the number in 3-4-4 groups and requests a code at once; the resend button calls the same getSms.
 * handleMsg starts the countdown on success or restores the button on failure. The next button
 * opens BindPhoneActivity with jumpType 1 and the typed code as oldCode under request 5047, and a
 * RESULT_OK from there finishes this screen with the same result.
 */
package com.callalio.mall.ui.personal.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.widget.PhoneCodeView;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

public class PhoneCodeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.phone_name_tv)
    TextView phoneNameTv;
    @BindView(R.id.phone_code_view)
    PhoneCodeView phoneCodeView;
    @BindView(R.id.phone_code_time)
    TextView phoneCodeTime;
    @BindView(R.id.phone_code_btn)
    LinearLayout phoneCodeBtn;
    @BindView(R.id.phone_next_btn)
    TextView phoneNextBtn;
    @BindView(R.id.phone_code_question)
    TextView phoneCodeQuestion;

    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Number to verify, read in onInitView; getSms sends it without the display spaces.
     */
    private String userPhone = "";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure text is shown when present. A failed code request (arg1 5003) re-enables the
            // resend button and resets the countdown through cancel and then onFinish.
            case HandlerCode.FAIL:{
                hideProgress();
                if (msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5003: {
                        phoneCodeBtn.setEnabled(true);
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case HandlerCode.SUCCESS:{
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5003: {
                        hideProgress();
                        // Only the countdown starts here; phoneCodeBtn stays disabled until the
                        // finish listener from onCreate re-enables it.
                        timeCountUtil.start();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default:break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        userPhone = getIntent().getStringExtra("userPhone");
        topTitle.setTitle("");
        topTitle.setBgColor(3, PhoneCodeActivity.this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Without a number from the intent nothing is sent, and the resend button later asks for
        // it instead of calling getSms.
        if (!StringUtil.isNullOrEmpty(userPhone)){
            // Same grouping as the input field of BindPhoneActivity: spaces are dropped except at
            // source positions 3 and 8, and a space is inserted as the text reaches length 4 or 9,
            // so 13912345678 becomes 139 1234 5678.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < userPhone.length(); i++) {
                if (i == 3 || i == 8 || userPhone.charAt(i) != ' ') {
                    builder.append(userPhone.charAt(i));
                    if (builder.length() == 4 || builder.length() == 9) {
                        if (builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }
            phoneNameTv.setText("验证码已发送到 " + builder.toString());
            // The progress indicator stays until handleMsg gets the 5003 reply.
            showProgress("");
            getSms();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A 60-second countdown on phoneCodeTime, ticking each second; when it ends, the listener
        // re-enables phoneCodeBtn, which getSms had disabled.
        timeCountUtil = new TimeCountTextViewUtil(phoneCodeTime, 60 * 1000, 1 * 1000, mContext, R.color.white, R.color.white);
        timeCountUtil.setOnFinishListen(new TimeCountTextViewUtil.OnFinishListen() {
            @Override
            public void setFinish() {
                phoneCodeBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timeCountUtil) {
            timeCountUtil.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from BindPhoneActivity for request 5047 is passed on to this screen's caller
        // before closing.
        if (requestCode == 5047 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.phone_code_btn, R.id.phone_next_btn,R.id.phone_code_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_code_btn:
                if (StringUtil.isNullOrEmpty(userPhone)){
                    ToastUtil.show("未获取到用户手机号！",mContext);
                    return;
                }
                getSms();
                break;
            case R.id.phone_next_btn:
                // Only emptiness is checked here; the code travels to BindPhoneActivity as oldCode
                // and reaches the server in its change request.
                if (StringUtil.isNullOrEmpty(phoneCodeView.getPhoneCode())){
                    ToastUtil.show("请输入验证码！",mContext);
                    return;
                }
                HashMap<String,Object> params = new HashMap<>(16);
                params.put("jumpType", 1);
                params.put("oldCode",phoneCodeView.getPhoneCode());
                UiManager.switcher(PhoneCodeActivity.this, params, BindPhoneActivity.class, 5047);
                break;
            default:break;
        }
    }
    private void getSms() {
        phoneCodeBtn.setEnabled(false);
        Map<String,Object> params = new HashMap<>(16);
        // Sent with type 5, unlike the type 4 BindPhoneActivity uses for the new number.
        params.put("type", 5);
        params.put("phone", userPhone);
        UserApi.postMethod(handler, mContext, 5003, 5003, params, Urls.SENDSMS , this);
    }
}
