/*
 * Implements a login screen that uses a phone number and a verification code. As the user types,
 * the phone field is reformatted as "123 4567 8901". getSms posts request id 5003 and setUserLogin
 * posts 5002 through UserApi, and handleMsg sorts the replies by msg.arg1. A good 5002 reply
 * passes the parsed UserBean to loginTrue, returns RESULT_OK and finishes, while a good 5003 reply
 * starts the resend countdown. The isAgree toggle must be on before the login and password-login
 * buttons act, and screens opened with request code 5002 close this one when they return
 * RESULT_OK.
 */
package com.callalio.mall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.auxiliary.AgreementActivity;
import com.callalio.mall.ui.auxiliary.PrivacyActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机验证码登录
 */
public class LoginTrueActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.bind_code_btn)
    TextView bindCodeBtn;
    @BindView(R.id.login_treaty_icon)
    ImageView loginTreatyIcon;
    @BindView(R.id.login_treaty_btn)
    RelativeLayout loginTreatyBtn;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.login_privacy_btn)
    TextView loginPrivacyBtn;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_to_pwd)
    TextView loginToPwd;
    @BindView(R.id.tv_login_register_btn)
    TextView tvLoginRegisterBtn;
    @BindView(R.id.login_register_btn)
    TextView loginRegisterBtn;
    /**
     * Created in onCreate and started only in handleMsg after a successful 5003 reply; onDestroy
     * stops it.
     */
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Starts false, so the agreement row must be tapped once before login_btn or login_to_pwd do
     * anything.
     */
    private boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 60000 ms in total with a tick every 1000 ms, so the countdown runs for 60 steps.
        timeCountUtil = new TimeCountTextViewUtil(bindCodeBtn, 60000L,
                1000L, mContext, R.drawable.shape_theme_transparency10_bg, R.drawable.shape_theme_transparency10_bg);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_code;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });

        loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int removeCount, int addCount) {
                // With empty text there is nothing to format, and this also stops the loop from
                // running on a cleared field.
                if (s == null || s.length() == 0) {
                    return;
                }

                // Rebuilds the text so that spaces sit only at indexes 3 and 8. Trace for typing
                // "1234": '1', '2' and '3' are appended, then '4' makes sb length 4 with a digit
                // last, so a space is inserted before it, giving "123 4".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces at any other index are dropped. A space already at index 3 or 8 is
                    // kept as the separator.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // At length 4 or 9, a non-space last character gets a space inserted in
                        // front of it, which moves that digit to index 4 or 9.
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c == ' ') {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                //不相等则需要把拼接好的值重新设置给loginPhoneEt
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes after the character just typed. If the new text has a space
                    // at start, it jumps past that space on insert or steps back on delete, and a
                    // plain one-character delete steps back one. Trace: "123" plus '4' gives start
                    // 3 and removeCount 0; sb is "123 4", charAt(3) is a space, so index becomes
                    // 5, which is after '4'.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (removeCount == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (removeCount == 1) {
                            index--;
                        }
                    }
                    loginPhoneEt.setText(sb.toString());
                    // Math.min keeps the cursor inside the text, for example after a deletion
                    // shortens it.
                    loginPhoneEt.setSelection(Math.min(index, sb.length()));
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse anwResponse = null;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                /**请求成功*/

                anwResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5002:
                        /**登录*/
                        UserBean userBean = null;
                        // If the data cannot be parsed into a UserBean, the screen stays open with
                        // the progress hidden.
                        userBean = GsonUtil.getObject(anwResponse.getData(), UserBean.class);
                        if (userBean != null) {

                            loginTrue(userBean, mContext);
                            // RESULT_OK tells the caller that the login went through before this
                            // screen finishes.
                            setResult(RESULT_OK);
                            hideProgress();
                            finish();
                        } else {
                            hideProgress();
                        }

                        break;
                    case 5003:
                        // The countdown begins only once the code request has succeeded.
                        timeCountUtil.start();
                        break;
                }

                break;

            case HandlerCode.FAIL:
                /**请求失败*/
                hideProgress();
                if (msg.obj != null) {
                    // The failure text is shown only when msg.obj carries one.
                    showMessage(msg.obj.toString());
                }
                loginBtn.setClickable(true);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 5002 is the request code passed when opening LoginActivity and RegisterActivity.
            // When either returns RESULT_OK, this screen closes as well.
            case 5002:
                if (resultCode == RESULT_OK) {
                    finish();
                }

                break;
            default:
                break;

        }
    }

    private void getSms(){
        Map<String, Object> params = new HashMap<>();
        params.put("type", 8);
        // The formatting spaces are removed, so the request carries only the typed digits.
        params.put("phone", loginPhoneEt.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 5003, 5003,
                params, Urls.SENDSMS, this);
    }

    @OnClick({R.id.bind_code_btn, R.id.login_treaty_btn, R.id.login_rule_btn, R.id.login_privacy_btn, R.id.login_btn,
            R.id.login_to_pwd, R.id.login_register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_code_btn:
                if (StringUtil.isNullOrEmpty(loginPhoneEt.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }
                // The number must have exactly 11 characters once the spaces from the formatter
                // are removed.
                if (loginPhoneEt.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
              getSms();

                break;
            case R.id.login_treaty_btn:
                isAgree = !isAgree;
                loginTreatyIcon.setImageResource(isAgree ? R.drawable.login_icon_sel : R.drawable.login_icon_nol);
                break;
            case R.id.login_rule_btn:
                UiManager.switcher(mContext, AgreementActivity.class);
                break;
            case R.id.login_privacy_btn:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.login_btn:
                // Checks run in this order: agreement, phone present, phone length 11, code
                // present. The first one that fails shows a toast and stops.
                if (!isAgree) {
                    ToastUtil.show("请选择同意相关条款！", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(loginPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号！", mContext);
                    return;
                }
                if (loginPhoneEt.getText().toString().trim().replace(" ", "").length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(loginPasswordEt.getText().toString().trim())) {
                    ToastUtil.show("请输入登录密码！", mContext);
                    return;
                }
                // handleMsg hides this progress on failure or once the login reply is handled.
                showProgress("");
                setUserLogin();
                break;
            case R.id.login_to_pwd:
                if (!isAgree) {
                    ToastUtil.show("请选择同意相关条款！", mContext);
                    return;
                }
                // Password login is opened for a result so that its RESULT_OK closes this screen
                // through onActivityResult.
                UiManager.switcher(this, LoginActivity.class, 5002);
                break;
            case R.id.login_register_btn:
                UiManager.switcher(this, RegisterActivity.class, 5002);
                break;
            default:
                break;
        }
    }

    private void setUserLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", loginPhoneEt.getText().toString().trim().replace(" ", ""));
        // The code is sent as typed, with no trim, unlike the phone number.
        params.put("code", loginPasswordEt.getText().toString());
        params.put("type", 1);
        UserApi.postMethod(handler, mContext, 5002, 5002,
                params, Urls.LOGIN, (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Invokes the timer's finish handling and then cancels it while the activity is being
        // destroyed.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
