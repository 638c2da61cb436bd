/*
 * Lets a signed-in user set or recover the login password with an SMS code. Each resume asks for
 * the user profile (request 5001) and shows the bound phone, masked when it has 11 characters. The
 * code button then asks for an SMS to that phone (5003) and starts a countdown once the server
 * accepts. The submit button checks the three fields and posts code, phone and new password
 * (5004). Every reply comes back to handleMsg, which picks a branch by HandlerCode and by msg.arg1
 * matching the request code. userBean, filled by the profile reply, is shared state: both buttons
 * send the user to the login screen while it is null, and both requests read the phone from it.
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
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetLoginPasswordActivity extends BaseActivity {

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
    /**
     * Countdown shown on the code button, 60000 ms in 1000 ms steps; built in onCreate only after
     * the views are bound.
     */
    private TimeCountTextViewUtil timeCountUtil;

    /**
     * Profile from the last 5001 reply; stays null until that reply arrives or if parsing yields
     * null.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse bean = (NewsResponse) msg.obj;
                hideProgress();

                switch (msg.arg1) {
                    case 5001://个人信息
                        // Only a non-null parse result updates the phone label; otherwise the
                        // label keeps its previous text.
                        userBean = GsonUtil.getObject(bean.getData(), UserBean.class);
                        if (userBean != null) {
                            String userPhone = "";
                            if(!StringUtil.isNullOrEmpty(userBean.getPhone())){
                                // Example: "12345678901" keeps substring(0,3) "123" and the last
                                // four "8901", giving "123****8901"; a phone of any other length
                                // is shown in full, and an empty phone shows nothing after the
                                // prompt.
                                if(userBean.getPhone().length() == 11){
                                    userPhone = userBean.getPhone().substring(0,3) + "****" + userBean.getPhone().substring(userBean.getPhone().length() -4);
                                }else{
                                    userPhone = userBean.getPhone();
                                }
                            }
                            setPasswordPhone.setText("验证当前绑定手机号 " + userPhone);
                        }
                        break;
                    case 5003://获取验证码
                        hideProgress();
                        // getSms disabled the code button before sending; from here the countdown
                        // runs on that button.
                        timeCountUtil.start();
                        break;
                    case 5004://找回密码
                        // Posts OperatorEvent 5004 on EventBus so subscribers elsewhere hear of
                        // the reset before this screen closes.
                        EventBus.getDefault().post(new OperatorEvent(5004));
                        ToastUtil.show("密码找回成功", mContext);
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // An error text is shown only when the reply carries one; the per-request cleanup
                // below runs either way.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5003:
                        // A failed send stops any countdown and calls its finish handling
                        // directly, so the code button gets the same end handling as a completed
                        // count.
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    case 5004:
                        // Makes the submit button clickable again after a failed reset.
                        setPasswordBtn.setClickable(true);
                        break;
                }
                break;
        }
    }

    /**
     * From the "jumpType" extra. 1 gives the "set login password" title; any other value,
     * including the default 0, gives the "retrieve login password" title. It changes nothing else.
     */
    private int jumpType;

    @Override
    protected void onInitView() {
        super.onInitView();
        // This progress stays up until a reply reaches handleMsg, which hides it in both branches.
        showProgress("");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 1) {
            topTitle.setTitle("设置登录密码");
        } else {
            topTitle.setTitle("找回登录密码");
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

        // The filter caps the length at 18. onViewClicked rejects fewer than 6, so an accepted
        // password has 6 to 18 characters.
        setPassEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});//限制长度18
        setPassEt.setHint("请输入6-18位密码");
        setPassEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setWordEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});//限制长度18
        setWordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the countdown is built, because setPassCodeBtn is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        timeCountUtil = new TimeCountTextViewUtil(setPassCodeBtn, 60000L, 1000L, mContext, R.color.white, R.color.white);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            // Cancelled so no further ticks run against the button after the screen is destroyed.
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, for example after coming back from the login screen, so userBean
        // can become non-null then.
        getUserInfo();
    }

    @OnClick({R.id.set_pass_code_btn, R.id.set_password_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_pass_code_btn://发送验证码
                // Without a profile there is no phone to send the code to, so the user is sent to
                // log in instead.
                if (userBean == null) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                showProgress("");
                getSms();
                break;
            case R.id.set_password_btn://修改密码
                if (userBean == null) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }

                // The checks run in this order; the first one that fails shows its toast and
                // stops. All of them use trimmed text, so "  abc12 " counts as 5 characters and is
                // rejected.
                if (StringUtil.isNullOrEmpty(setPassCodeEt.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(setPassEt.getText().toString().trim())) {
                    ToastUtil.show("请输入密码", mContext);
                    return;
                }
                if (setPassEt.getText().toString().trim().length() < 6) {
                    ToastUtil.show("请输入6-18位密码", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(setWordEt.getText().toString().trim())) {
                    ToastUtil.show("请再次输入密码", mContext);
                    return;
                }

                // The confirmation must equal the first password after both are trimmed.
                if (!setWordEt.getText().toString().trim().equals(setPassEt.getText().toString().trim())) {
                    ToastUtil.show("两次密码不一致", mContext);
                    return;
                }

                showProgress("");
                findPassword();
                break;
        }
    }

    /**
     * 个人信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        // The reply arrives through the shared handler as request 5001 and is handled in
        // handleMsg.
        UserApi.postMethod(handler, mContext,
                5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // Disabled before the request. If the send fails, the 5003 branch of handleMsg runs the
        // countdown's finish handling.
        setPassCodeBtn.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        // Reads userBean, so callers must first confirm it is non-null, as onViewClicked does.
        map.put("phone", userBean.getPhone());
        UserApi.postMethod(handler, mContext,
                5003, 5003, map, Urls.SENDSMS, this);
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        Map<String, Object> map = new HashMap<>();
        // Sends the same trimmed values that onViewClicked checked.
        map.put("code", setPassCodeEt.getText().toString().trim());
        map.put("phone", userBean.getPhone());
        map.put("password", setPassEt.getText().toString().trim());
        UserApi.postMethod(handler, mContext,
                5004, 5004, map, Urls.FINDPWD, this);
    }

}
