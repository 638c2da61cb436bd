/*
 * Validates the phone and password typed in, posts a password login, and on success hands the
 * parsed user to loginTrue before closing with RESULT_OK. The login button is disabled when a
 * request starts. It is enabled again on failure or when the reply does not parse into a user, so
 * only one request is in flight at a time. Replies arrive through handleMsg and are matched by the
 * request code 5002.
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
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录（由 LoginTrueActivity 以 5002 打开，登录成功返回 RESULT_OK）
 */
public class LoginActivity extends BaseActivity {

    private EditText loginPhoneEt;
    private EditText loginPasswordEt;
    private TextView loginBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title), "密码登录");
        loginPhoneEt = findViewById(R.id.login_phone_et);
        loginPasswordEt = findViewById(R.id.login_password_et);
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed everywhere, not only at the ends, so "138 1234 5678" becomes
                // "13812345678" and passes the 11-character check.
                String phone = loginPhoneEt.getText().toString().trim().replace(" ", "");
                // Checked before the length test so an empty field gets its own prompt.
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.show("请输入手机号！", mContext);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                // Only presence is checked here; any non-blank password is accepted.
                if (StringUtil.isNullOrEmpty(loginPasswordEt.getText().toString().trim())) {
                    ToastUtil.show("请输入登录密码！", mContext);
                    return;
                }
                // Disabled before the request so repeated taps cannot send a second login.
                loginBtn.setClickable(false);
                showProgress("");
                setUserLogin(phone);
            }
        });
        findViewById(R.id.login_forget_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(mContext, FindPasswordActivity.class);
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                // hideProgress is called only on this path; a success reply with another code
                // leaves the dialog as it is.
                if (msg.arg1 == 5002) {
                    hideProgress();
                    UserBean userBean = GsonUtil.getObject(((NewsResponse) msg.obj).getData(), UserBean.class);
                    if (userBean != null) {
                        // 与验证码登录相同：保存用户并按认证状态跳转
                        loginTrue(userBean, mContext);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A reply whose data does not parse into a user leaves the screen open and
                        // makes the button usable again.
                        loginBtn.setClickable(true);
                    }
                }
                break;
            case HandlerCode.FAIL:
                // 提示已在 BaseActivity 中处理
                loginBtn.setClickable(true);
                break;
        }
    }

    /**
     * 登录：type 2 为密码登录（type 1 为验证码登录）
     */
    private void setUserLogin(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Trimmed here as in the check, so leading and trailing spaces are never sent.
        params.put("password", loginPasswordEt.getText().toString().trim());
        params.put("type", 2);
        // Tagged 5002, the value handleMsg compares against msg.arg1 to recognise this reply.
        UserApi.postMethod(handler, mContext, 5002, 5002, params, Urls.LOGIN, this);
    }
}
