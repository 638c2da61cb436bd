/*
 * Lets a user set or recover a 6-digit payment password with an SMS code sent to the phone passed
 * in the "userPhone" extra. If that extra is empty, the screen sends the user to bind a phone and
 * closes. Otherwise it shows the masked phone and limits both password fields to six digits. The
 * "jumpType" extra picks the title and the SMS type. The code button requests an SMS (5003) and
 * starts a countdown when the server accepts. The submit button checks the fields, blocks further
 * taps and posts userId, code and password (5045). Replies are dispatched in handleMsg by
 * HandlerCode and by msg.arg1 matching those request codes.
 */
package com.callalio.mall.ui.personal.data;

import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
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
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.set_pass_code_et)
    EditText setPassCodeEt;
    @BindView(R.id.set_pass_code_btn)
    TextView setPassCodeBtn;
    @BindView(R.id.set_pass_et)
    EditText setPassEt;
    @BindView(R.id.set_word_et)
    EditText setWordEt;
    @BindView(R.id.set_password_btn)
    TextView setPasswordBtn;
    @BindView(R.id.set_password_phone)
    TextView setPasswordPhone;
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Taken only from the intent; this screen requests no profile.
     */
    private String userPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                switch (msg.arg1) {
                    case 5003://获取验证码
                        hideProgress();
                        // The countdown starts only after the server has accepted the send.
                        timeCountUtil.start();
                        break;
                    case 5045://设置支付密码
                        hideProgress();
                        ToastUtil.show("设置成功", mContext);
                        // A successful set closes the screen after the toast; no event is posted.
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5003:
                        // A failed send stops any countdown and runs its finish handling directly,
                        // leaving the button as a completed count would.
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    case 5045:
                        // Undoes the setClickable(false) from onViewClicked so the user can try
                        // again.
                        setPasswordBtn.setClickable(true);
                        break;
                }
                break;
        }
    }

    /**
     * 1 means recovery: it picks the "retrieve payment password" title and SMS type 7. Any other
     * value, including the default 0, means setting, with SMS type 6.
     */
    private int jumpType;

    @Override
    protected void onInitView() {
        super.onInitView();
        userPhone = getIntent().getStringExtra("userPhone");
        // With no phone, the remaining setup (title, phone label, input limits) is skipped; the
        // return ends onInitView right after finish is requested.
        if (StringUtil.isNullOrEmpty(userPhone)) {
            ToastUtil.show("请先绑定手机号", mContext);
            UiManager.switcher(mContext, BindPhoneActivity.class);
            finish();
            return;
        }
        jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 1) {
            topTitle.setTitle("找回支付密码");
        } else {
            topTitle.setTitle("设置支付密码");
        }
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

        String userPhoneStr = "";
        if(!StringUtil.isNullOrEmpty(userPhone)){
            // Same masking as the login screen: "12345678901" becomes "123****8901", and other
            // lengths are shown unchanged.
            if(userPhone.length() == 11){
                userPhoneStr = userPhone.substring(0,3) + "****" + userPhone.substring(userPhone.length() -4);
            }else{
                userPhoneStr = userPhone;
            }
        }
        setPasswordPhone.setText("验证当前绑定手机号 " + userPhoneStr);
        // With numeric input and a cap of 6, the exact-length check in onViewClicked only has to
        // reject entries shorter than six digits.
        setPassEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//限制长度6
        setPassEt.setHint("请输入6位数字");
        setPassEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setWordEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//限制长度6
        setWordEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Built after binding, because the countdown needs setPassCodeBtn.
        timeCountUtil = new TimeCountTextViewUtil(setPassCodeBtn, 60000L, 1000L, mContext, R.color.white, R.color.white);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.set_pass_code_btn, R.id.set_password_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_pass_code_btn://发送验证码
                // No profile guard is needed here, because onInitView already closed the screen
                // when userPhone was empty.
                showProgress("");
                getSms();
                break;
            case R.id.set_password_btn://设置支付密码
                // The checks run in order and the first failure toasts and stops; all of them
                // compare trimmed text.
                if (StringUtil.isNullOrEmpty(setPassCodeEt.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(setPassEt.getText().toString().trim())) {
                    ToastUtil.show("请输入密码", mContext);
                    return;
                }
                // Any length other than 6 is rejected, for example "12345".
                if (setPassEt.getText().toString().trim().length() != 6) {
                    ToastUtil.show("请输入6位数字", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(setWordEt.getText().toString().trim())) {
                    ToastUtil.show("请输入acme密码", mContext);
                    return;
                }

                if (!setWordEt.getText().toString().trim().equals(setPassEt.getText().toString().trim())) {
                    ToastUtil.show("两次密码输入不一致", mContext);
                    return;
                }

                // Blocks a second submit while the request is pending; the 5045 failure branch
                // re-enables it, and success closes the screen.
                setPasswordBtn.setClickable(false);
                showProgress("");
                setPayPassword();
                break;
        }
    }

    /**
     * 设置支付密码
     */
    private void setPayPassword() {
        Map<String, Object> map = new HashMap<>();
        // userId comes from UserUtil, not from the phone, unlike the SMS request.
        map.put("userId", UserUtil.getUserId());
        map.put("payPwd", setPassEt.getText().toString());
        map.put("code", setPassCodeEt.getText().toString());
        UserApi.postMethod(handler, mContext,
                5045, 5045, map, Urls.FINDPAYPWD, this);
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        Map<String, Object> map = new HashMap<>();
        if (jumpType == 1) {
            // The SMS type tells the server which flow the code is for, chosen by jumpType.
            map.put("type", 7);//找回支付密码
        } else {
            map.put("type", 6);//设置支付密码
        }

        map.put("phone", userPhone);
        UserApi.postMethod(handler, mContext,
                5003, 5003, map, Urls.SENDSMS, this);
    }
}
