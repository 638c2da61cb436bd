/*
 * Sends an SMS code to the entered phone, then registers with that code and a password. Each
 * request carries its own code, 5003 for the SMS and 5071 for registration, and handleMsg branches
 * on msg.arg1 to tell the replies apart. The countdown on the code button starts only after the
 * SMS request succeeds. The register button is disabled while its request runs and enabled again
 * only if that request fails.
 */
package com.callalio.mall.ui.login;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalio.mall.R;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册：手机号 + 短信验证码 + 登录密码；注册成功即登录，返回 RESULT_OK（由 LoginTrueActivity 以 5002 打开）
 */
public class RegisterActivity extends BaseActivity {

    private EditText registerPhoneEt;
    private EditText registerCodeEt;
    private TextView registerCodeBtn;
    private EditText registerPassEt;
    private EditText registerWordEt;
    private TextView registerBtn;
    private TimeCountTextViewUtil timeCountUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title), "注册");
        registerPhoneEt = findViewById(R.id.register_phone_et);
        registerCodeEt = findViewById(R.id.register_code_et);
        registerCodeBtn = findViewById(R.id.register_code_btn);
        registerPassEt = findViewById(R.id.register_pass_et);
        registerWordEt = findViewById(R.id.register_word_et);
        registerBtn = findViewById(R.id.register_btn);
        // 60 秒倒计时显示在获取验证码按钮上
        timeCountUtil = new TimeCountTextViewUtil(registerCodeBtn, 60000L, 1000L,
                mContext, R.drawable.shape_theme_transparency10_bg, R.drawable.shape_theme_transparency10_bg);
        // Only the phone is checked before asking for a code. The countdown is not started here
        // but after the server accepts the request, so a failed send leaves the button as it was.
        registerCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPhone().length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getSms();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    registerBtn.setClickable(false);
                    showProgress("");
                    register();
                }
            }
        });
    }

    /**
     * Used by both buttons and both requests, so the phone is normalised the same way everywhere;
     * for example, "138 1234 5678" becomes "13812345678".
     */
    private String getPhone() {
        return registerPhoneEt.getText().toString().trim().replace(" ", "");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown per
     * tap.
     */
    private boolean checkInput() {
        if (getPhone().length() != 11) {
            showMessage("请输入正确的手机号");
            return false;
        }
        if (StringUtil.isNullOrEmpty(registerCodeEt.getText().toString().trim())) {
            showMessage("请输入验证码");
            return false;
        }
        String password = registerPassEt.getText().toString().trim();
        // Length is measured after trimming, so "  12345 " counts as 5 characters and is rejected.
        if (password.length() < 6) {
            showMessage("请输入6-18位密码");
            return false;
        }
        // Both fields are trimmed before comparing, so "abc123 " and "abc123" count as equal.
        if (!password.equals(registerWordEt.getText().toString().trim())) {
            showMessage("两次密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                // Runs for either reply before arg1 is examined.
                hideProgress();
                switch (msg.arg1) {
                    case 5003:
                        // Started only after a successful send, giving a 60-second countdown in
                        // one-second steps.
                        timeCountUtil.start();
                        break;
                    case 5071:
                        UserBean userBean = GsonUtil.getObject(((NewsResponse) msg.obj).getData(), UserBean.class);
                        ToastUtil.show("注册成功", mContext);
                        if (userBean != null) {
                            // 注册即登录，与验证码登录相同
                            loginTrue(userBean, mContext);
                            setResult(RESULT_OK);
                        }
                        // finish runs even when no user was parsed; in that case the activity
                        // closes without having set RESULT_OK.
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                // Only a failed registration enables its button again; a failed SMS request has
                // nothing to restore because the code button was never disabled.
                if (msg.arg1 == 5071) {
                    registerBtn.setClickable(true);
                }
                break;
        }
    }

    /**
     * 发送验证码（type 1 注册）
     */
    private void getSms() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("phone", getPhone());
        UserApi.postMethod(handler, mContext, 5003, 5003, map, Urls.SENDSMS, this);
    }

    private void register() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("code", registerCodeEt.getText().toString().trim());
        // Sends the first password field; the confirmation field is used only in checkInput.
        map.put("password", registerPassEt.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 5071, 5071, map, Urls.REGISTER, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtil != null) {
            // Cancelled so the countdown stops updating the button once the activity is destroyed.
            timeCountUtil.cancel();
        }
    }
}
