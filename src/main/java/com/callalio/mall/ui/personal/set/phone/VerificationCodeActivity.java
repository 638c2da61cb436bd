/*
 * Shared SMS verification step in front of the password and phone screens. The "type" intent
 * extra, 0 when absent, picks the texts in onCreate, the SMS type code in getSms and the next
 * screen once the code checks out. getSms starts the resend countdown and posts the phone number
 * to Urls.SENDSMS as request 5003. vertify posts the phone and the entered code to
 * Urls.VERITIFY_SMS_CODE as 5172. handleMsg reacts to both results. This screen stays open behind
 * the next one and closes when a RefreshUserEvent or FinishVerfityEvent is posted.
 */
package com.callalio.mall.ui.personal.set.phone;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.PayPwdActivity;
import com.callalio.mall.ui.personal.set.RefreshUserEvent;
import com.callalio.mall.ui.personal.set.UpdatePwdActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**统一验证码页面
 * 1 修改登录密码
 * 2 修改支付密码
 * 3 设置支付密码
 * 11 忘记密码
 * 111 设置登录密码
 * 其他 修改绑定手机号
 * */

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Set in onInitView from UserUtil.getPhone() and sent by both getSms and vertify.
     */
    private String userPhone;
    /**
     * Read once in onCreate. Values not listed in the class comment fall to the phone-change
     * branches.
     */
    int type;
    @BindView(R.id.tv_hint_show)
    TextView tvHintShow;
    @BindView(R.id.tv_no_sms)
    TextView tvNoSms;
    /**
     * Created in onInitView, started by getSms, and stopped on a failed send and in onDestroy.
     */
    private TimeCountTextViewUtil timeCountUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.set_phone_activity_verfication_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields before the switch below writes to them.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                topTitle.setTitle("修改登录密码");
                tvHintShow.setText("我们将对您的手机号进行验证");
                tvPhoneHint.setText("当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
                break;
            case 11:
                topTitle.setTitle("忘记登录密码");
                tvHintShow.setText("我们将对您的手机号进行验证");
                tvPhoneHint.setText("当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
                // Types 11, 111 and 3 hide tvNoSms, so the way to VerificationPwdActivity is
                // offered only for 1, 2 and the default mode.
                tvNoSms.setVisibility(View.GONE);
                break;
            case 111:
                topTitle.setTitle("设置登录密码");
                tvHintShow.setText("我们将对您的手机号进行验证");
                tvPhoneHint.setText("当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
                tvNoSms.setVisibility(View.GONE);
                break;
            case 2:
                topTitle.setTitle("修改支付密码");
                tvHintShow.setText("我们将对您的手机号进行验证");
                tvPhoneHint.setText("验证当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
                break;
            case 3:
                topTitle.setTitle("设置支付密码");
                tvHintShow.setText("我们将对您的手机号进行验证");
                tvPhoneHint.setText("当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
                tvNoSms.setVisibility(View.GONE);
                break;
            default:
                topTitle.setTitle("修改绑定手机号");
                tvHintShow.setText("我们将对绑定的旧手机号进行验证");
                tvPhoneHint.setText("当前绑定手机号" + StringUtil.hidePhone(UserUtil.getPhone()));
        }
    }

    @Override
    protected void handleMsg(android.os.Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Only a failed send (5003) resets things: confirm is re-enabled, the countdown is
                // cancelled and its onFinish is called at once. A failed code check (5172) leaves
                // both alone.
                if (msg.arg1 == 5003) {
                    btnConfirm.setClickable(true);
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            case HandlerCode.SUCCESS:
                // obj is cast before arg1 is checked, so any SUCCESS message must carry a
                // NewsResponse or null.
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5003:
                        btnConfirm.setClickable(true);
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 5172:
                        // Types 1, 11 and 111 pass their own value on so UpdatePwdActivity shows
                        // the matching title. Type 3 sends type 2 plus typeShow 3, while type 2
                        // sends only type 2. The default mode opens BindPhoneActivity with
                        // jumpType 1.
                        switch (type) {
                            case 1:
                            case 11:
                            case 111:
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", type);
                                UiManager.switcher(mContext, map, UpdatePwdActivity.class);
                                break;
                            case 2:
                                Map<String, Object> map0 = new HashMap<>();
                                map0.put("type", 2);
                                UiManager.switcher(mContext, map0, PayPwdActivity.class);
                                break;
                            case 3:
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("typeShow", 3);
                                map1.put("type", 2);
                                UiManager.switcher(mContext, map1, PayPwdActivity.class);
                                break;
                            default:
                                Map<String, Object> map2 = new HashMap<>();
                                map2.put("jumpType", 1);
                                UiManager.switcher(mContext, map2, BindPhoneActivity.class);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Bound to tvSendSms with 60 * 1000 = 60000 and a step of 1000, plus a drawable for each
        // state.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60 * 1000, 1000, mContext, R.drawable.phone_sms_bg, R.drawable.phone_sms_bg_main);
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        topTitle.setTitle("修改手机号");
        // userPhone is assigned inside the condition, so it is set even when null or empty. The
        // grouping below is skipped only in those cases.
        if (!StringUtil.isNullOrEmpty(userPhone = UserUtil.getPhone())) {
            StringBuilder sb = new StringBuilder();
            // Spaces in the input are kept only at indexes 3 and 8. When the builder reaches
            // length 4 or 9 and its last char is not a space, a space is inserted before that
            // char. For example, 12345678901 becomes "123 4567 8901", and an input already grouped
            // that way comes out unchanged.
            for (int i = 0; i < userPhone.length(); i++) {
                char ch = userPhone.charAt(i);
                if (i != 3) {
                    if (i != 8) {
                        if (ch == ' ') {
                            continue;
                        }
                    }
                }
                sb.append(ch);
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_confirm, R.id.tv_no_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                getSms();
                break;
            case R.id.btn_confirm:
                vertify();
                break;
            // Passes the current type on, so the password-based check knows which flow it serves.
            case R.id.tv_no_sms:
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                UiManager.switcher(mContext, map, VerificationPwdActivity.class);
                break;
        }
    }

    private void vertify() {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", userPhone);
        map.put("code", etCode.getText().toString());
        UserApi.postMethod(handler, mContext, 5172, 5172, map, Urls.VERITIFY_SMS_CODE, this);
    }

    private void getSms() {
        // Confirm is blocked from the moment a send starts until its 5003 result comes back in
        // handleMsg, whether success or failure.
        btnConfirm.setClickable(false);
        timeCountUtil.start();
        HashMap<String, Object> map = new HashMap<>();
        // The three login-password modes share SMS type 3, both payment-password modes share 6,
        // and the phone-change default uses 5.
        switch (type) {
            case 1:
                map.put("type", 3);
                break;
            case 2:
                map.put("type", 6);
                break;
            case 3:
                map.put("type", 6);
                break;
            case 11:
                map.put("type", 3);
                break;
            case 111:
                map.put("type", 3);
                break;
            default:
                map.put("type", 5);
                break;
        }
        map.put("phone", userPhone);
        UserApi.postMethod(handler, mContext, 5003, 5003, map, Urls.SENDSMS, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent event) {
        // Any posted RefreshUserEvent closes this screen as well.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishVerfityEvent event) {
        // UpdatePwdActivity posts this after its 5173 success, so this verification step is
        // removed once the password is changed.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity is destroyed before onInitView created it.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

}
