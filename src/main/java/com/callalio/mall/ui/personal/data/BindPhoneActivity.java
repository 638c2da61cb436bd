/*
 * Lets a user enter a new phone number with an SMS code, then either binds that number to an
 * account or changes the account's number, depending on jumpType. onViewClicked validates the
 * input and calls getSms, setBindPhone or setAlterPhone. Each of these posts through
 * UserApi.postMethod with its own request number, and the reply comes back to handleMsg, which
 * picks the follow-up by msg.arg1. The countdown in timeCountUtil, built in onCreate, keeps the
 * code button from sending again for a minute after a code was sent. The phone field regroups
 * itself into 3-4-4 digits while typing, and every request strips those spaces again.
 */
package com.callalio.mall.ui.personal.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.callalio.mall.ui.personal.set.phone.FinishVerfityEvent;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.bind_phone_et)
    EditText bindPhoneEt;
    @BindView(R.id.bind_code_et)
    EditText bindCodeEt;
    @BindView(R.id.bind_code_btn)
    TextView bindCodeBtn;
    @BindView(R.id.bind_btn)
    TextView bindBtn;

    /**
     * Read from the intent in onInitView, defaulting to 0; only setBindPhone with jumpType 2 sends
     * it, every other request uses UserUtil.getUserId().
     */
    private int userId = 0;
    private int jumpType = 0;//1.修改手机号,2.绑定传入用户的手机号
    /**
     * Bound to bindCodeBtn and built in onCreate; handleMsg starts or cancels it, so it must exist
     * before any code reply arrives.
     */
    private TimeCountTextViewUtil timeCountUtil;

    /**
     * Code from the earlier verification step, sent by setAlterPhone; PhoneCodeActivity hands it
     * to UiManager.switcher together with jumpType 1.
     */
    private String oldCode;

    /**
     * msg.what says FAIL or SUCCESS, and msg.arg1 is matched against 5003, 5043 and 5047, the
     * request numbers that getSms, setAlterPhone and setBindPhone pass to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    // A failed code request re-enables the button getSms disabled and stops the
                    // countdown, calling onFinish directly so its end-of-count handling runs at
                    // once.
                    case 5003:
                        bindCodeBtn.setEnabled(true);
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    // onViewClicked made bindBtn unclickable before submitting; a failure must
                    // undo that or the user could never retry.
                    case 5043:
                        bindBtn.setClickable(true);
                        break;
                    case 5047:
                        bindBtn.setClickable(true);
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5003:
                        hideProgress();
                        // The countdown starts only after the server accepted the request, so a
                        // failed send never locks the button for a minute.
                        timeCountUtil.start();
                        bindCodeBtn.setEnabled(true);
                        break;
                    case 5043:
                        hideProgress();
                        // The event goes to any subscriber on the default EventBus before this
                        // screen closes.
                        EventBus.getDefault().post(new FinishVerfityEvent());
                        finish();
                        break;
                    case 5047:
                        ToastUtil.show("绑定成功！", mContext);
                        // A null parse result keeps the screen open and makes bindBtn clickable
                        // again so the user can resubmit.
                        UserBean bean = GsonUtil.getObject(response.getData(), UserBean.class);
                        hideProgress();
                        if (null != bean) {
                            loginTrue(bean, mContext);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            bindBtn.setClickable(true);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Missing extras leave userId and jumpType at 0, which sends onViewClicked down the bind
        // path with the logged-in user's id.
        userId = getIntent().getIntExtra("userId",0);
        jumpType = getIntent().getIntExtra("jumpType",0);
        oldCode = getIntent().getStringExtra("oldCode");

        topTitle.setTitle("修改绑定手机号");
        topTitle.setBgColor(3, BindPhoneActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });


        // The text is rebuilt keeping every non-space character plus whatever sits at positions 3
        // and 8. A space is inserted before the last character whenever the builder reaches length
        // 4 or 9 without one. Example: 1381 becomes 138 1, and 13812345678 becomes 138 1234 5678.
        bindPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            if (builder.length() == 4 || builder.length() == 9) {
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    // Only a changed string is written back. setText fires this listener again,
                    // and the rebuilt text then equals itself, which ends the recursion.
                    if (!builder.toString().equals(s.toString())) {
                        // The cursor goes just after the edited character. If a space now sits at
                        // start, typing (before 0) jumps one further past it and deleting steps
                        // back. Otherwise a one-character delete (before 1) leaves the cursor at
                        // start. Example: typing 1 after 138 gives start 3 and builder 138 1, with
                        // a space at 3, so index becomes 5.
                        int index = start + 1;
                        if (start < builder.length() && builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        bindPhoneEt.setText(builder.toString());
                        // Clamped so setSelection never gets a position past the end of the new
                        // text.
                        bindPhoneEt.setSelection(Math.min(index, builder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A 60-second countdown ticking each second on bindCodeBtn, with the same drawable for
        // both states; created after ButterKnife.bind so bindCodeBtn is already set.
        timeCountUtil = new TimeCountTextViewUtil(bindCodeBtn, 60 * 1000, 1 * 1000,mContext,
                R.drawable.shape_theme_transparency10_bg,R.drawable.shape_theme_transparency10_bg);
    }

    @Override
    protected void onDestroy() {
        // Stopped before teardown so no tick touches the button after the screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when one it opened with request code 5002 returns RESULT_OK.
        if (requestCode == 5002 && resultCode == RESULT_OK) {
            finish();
        }
    }


    /**
     * Both buttons require a non-empty phone field with exactly 11 characters once spaces are
     * removed, so 138 1234 5678 passes and 138 1234 567 does not.
     */
    @OnClick({R.id.bind_code_btn, R.id.bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_code_btn:
                if (StringUtil.isNullOrEmpty(bindPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号码！", mContext);
                    return;
                }
                if (bindPhoneEt.getText().toString().trim().replace(" ",
                        "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getSms();
                break;
            case R.id.bind_btn:
                if (StringUtil.isNullOrEmpty(bindPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号码！", mContext);
                    return;
                }
                if (bindPhoneEt.getText().toString().trim().replace(" ",
                        "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(bindCodeEt.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码！", mContext);
                    return;
                }
                // This blocks a second submission until handleMsg re-enables the button on failure
                // or the screen finishes.
                bindBtn.setClickable(false);
                showProgress("");
                // jumpType 1 changes the number using oldCode; 0 and 2 both bind, differing only
                // in the user id sent.
                if (jumpType == 1){
                    setAlterPhone();
                }else {
                    setBindPhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void setBindPhone() {
        Map<String, Object> params = new HashMap<>(16);
        params.put("userId", jumpType == 2 ? userId : UserUtil.getUserId());
        params.put("phone", bindPhoneEt.getText().toString().trim().replace(" ", ""));
        // The code is sent exactly as entered, while the phone is trimmed and loses its grouping
        // spaces.
        params.put("code", bindCodeEt.getText().toString());
        UserApi.postMethod(handler, mContext, 5047, 5047, params, Urls.BINDPHONE, this);
    }

    /**
     * Changes the logged-in user's number, sending the new phone, its code and the intent's
     * oldCode as request 5043.
     */
    private void setAlterPhone() {
        Map<String, Object> params = new HashMap<>(16);
        params.put("userId", UserUtil.getUserId());
        params.put("newPhone", bindPhoneEt.getText().toString().trim().replace(" ", ""));
        params.put("newCode", bindCodeEt.getText().toString());
        params.put("oldCode", oldCode);
        UserApi.postMethod(handler, mContext, 5043, 5043, params, Urls.CHANGEPHONE, this);
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        // Stays disabled until handleMsg sees the 5003 reply, so no second send starts while one
        // is in flight.
        bindCodeBtn.setEnabled(false);
        Map<String, Object> params = new HashMap<>(16);
        params.put("type", 4);
        params.put("phone", bindPhoneEt.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 5003, 5003, params, Urls.SENDSMS, this);
    }

    private void getUserInfo() {
        HashMap<String, Object> params =new HashMap<>(16);
        params.put("userId" , UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, params, Urls.USERINFO, (BaseActivity)mContext);
    }

}
