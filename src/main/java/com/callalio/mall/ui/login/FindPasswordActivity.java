/*
 * Screen for resetting a password by SMS code. The phone field reformats itself as 3-4-4 digit
 * groups while the user types, and spaces are stripped again before validation and before each
 * request. The code button sends an SMS request tagged 5003, and the submit button sends the reset
 * request tagged 5004. handleMsg tells their replies apart by msg.arg1, starting the countdown on
 * the code button or closing the screen on success, and undoing the button state on failure. The
 * two eye buttons each toggle one password field between hidden and visible.
 */
package com.callalio.mall.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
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
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.find_phone_et)
    EditText findPhoneEt;
    @BindView(R.id.find_code_et)
    EditText findCodeEt;
    @BindView(R.id.find_code_btn)
    TextView findCodeBtn;
    @BindView(R.id.register_pass_open_icon)
    ImageView registerPassOpenIcon;
    @BindView(R.id.find_pass_et)
    EditText findPassEt;
    @BindView(R.id.register_pass_open_btn)
    RelativeLayout registerPassOpenBtn;
    @BindView(R.id.register_word_open_icon)
    ImageView registerWordOpenIcon;
    @BindView(R.id.find_word_et)
    EditText findWordEt;
    @BindView(R.id.register_word_open_btn)
    RelativeLayout registerWordOpenBtn;
    @BindView(R.id.find_password_btn)
    TextView findPasswordBtn;
    /**
     * Countdown shown on the code button. It is created in onCreate, started on a successful SMS
     * reply, and reset on a failed one or on destroy.
     */
    private TimeCountTextViewUtil timeCountUtil;

    /**
     * Current visibility of the new password field (isLookPass) and of the confirmation field
     * (isLookWord). Each button flips its own flag after updating its field.
     */
    private boolean isLookPass = false;
    private boolean isLookWord = false;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // A failed reset re-enables the submit button that onViewClicked disabled. A
                // failed SMS request stops the countdown and calls onFinish so the code button
                // returns to its idle state.
                if (msg.arg1 == 5004) {
                    findPasswordBtn.setClickable(true);
                } else if (msg.arg1 == 5003) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5003:
                        // The countdown starts only after the server accepts the SMS request, not
                        // when the button is tapped.
                        timeCountUtil.start();
                        break;
                    case 5004:
                        ToastUtil.show("密码找回成功", mContext);
                        this.finish();
                        break;
                }
                break;
        }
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
                // Hides the keyboard before leaving so it does not stay up over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });
        findPhoneEt.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                   // Skips processing when the field is cleared, so an
                                                   // empty field stays empty.
                                                   if (s == null || s.length() == 0) {
                                                       return;
                                                   }

                                                   // Rebuilds the text keeping only the spaces that sit
                                                   // at positions 3 and 8 and inserting a space
                                                   // whenever the result reaches 4 or 9 characters. For
                                                   // example, typing "1381" becomes "138 1", and
                                                   // "13812345678" becomes "138 1234 5678".
                                                   StringBuilder builder = new StringBuilder();
                                                   for (int i = 0; i < s.length(); i++) {
                                                       if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                                                           continue;
                                                       } else {
                                                           builder.append(s.charAt(i));
                                                           if (builder.length() == 4 || builder.length() == 9) {
                                                               if (builder.charAt(builder.length() - 1) != ' ') {
                                                                   builder.insert(builder.length() - 1, ' ');
                                                               }
                                                           }
                                                       }
                                                   }

                                                   // Text is only replaced when the rebuilt text
                                                   // differs. setText fires onTextChanged again, and
                                                   // this check is what stops that call from recursing
                                                   // forever.
                                                   if (!builder.toString().equals(s.toString())) {
                                                       // The cursor normally goes just past the edited
                                                       // character. It moves one more step when a space now
                                                       // sits at that spot and the edit added text, and
                                                       // back one step on a deletion. For example, typing
                                                       // the fourth digit gives start 3 and before 0, and
                                                       // "138 1" has a space at 3, so the index becomes 5,
                                                       // after the "1".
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
                                                       findPhoneEt.setText(builder.toString());
                                                       // Clamped to the new length so setSelection never
                                                       // goes past the end of the text.
                                                       findPhoneEt.setSelection(Math.min(index, builder.length()));
                                                   }
                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                               }
                                           }

        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs findCodeBtn to be bound already, so this must stay after super.onCreate. The
        // values 60000 and 1000 are passed as the countdown's total and step.
        timeCountUtil = new TimeCountTextViewUtil(findCodeBtn, 60000, 1000,
                mContext, R.drawable.shape_theme_transparency10_bg, R.drawable.shape_theme_transparency10_bg);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_find_password;
    }


    @OnClick({R.id.find_code_btn, R.id.register_word_open_btn, R.id.register_pass_open_btn, R.id.find_password_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_code_btn:
                // Repeats the phone checks from checkInput, because sending a code needs only a
                // valid phone number. The phone must have exactly 11 characters once the
                // formatting spaces are removed.
                if (StringUtil.isNullOrEmpty(findPhoneEt.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }
                String phone = findPhoneEt.getText().toString().trim().replace(" ", "");
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getSms();
                break;
            case R.id.register_word_open_btn:
                if (!isLookWord) {
                    // Changing the input type moves the cursor, so each branch puts it back at the
                    // end of the text.
                    findWordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    findWordEt.setSelection(findWordEt.getText().length());
                    registerWordOpenIcon.setImageResource(R.drawable.pwd_open_icon);
                } else {
                    findWordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    findWordEt.setSelection(findWordEt.getText().length());
                    registerWordOpenIcon.setImageResource(R.drawable.pwd_close_icon);
                }
                isLookWord = !isLookWord;
                break;
            case R.id.register_pass_open_btn:
                if (!isLookPass) {
                    findPassEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    findPassEt.setSelection(findPassEt.getText().length());
                    registerPassOpenIcon.setImageResource(R.drawable.pwd_open_icon);
                } else {
                    findPassEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    findPassEt.setSelection(findPassEt.getText().length());
                    registerPassOpenIcon.setImageResource(R.drawable.pwd_close_icon);
                }
                isLookPass = !isLookPass;
                break;
            case R.id.find_password_btn:
                // Disabled before validation to block repeated submits while a request is running.
                // It is re-enabled here on invalid input, or in handleMsg when the reset fails.
                findPasswordBtn.setClickable(false);
                if (checkInput()) {
                    showProgress("");
                    findPassword();
                } else {
                    findPasswordBtn.setClickable(true);
                }
                break;
        }
    }

    /**
     * Checks the fields in order (phone, phone length, code, password, confirmation, match) and
     * shows only the first failure. The two passwords are compared after trimming, so surrounding
     * spaces do not count as a mismatch.
     */
    private boolean checkInput() {
        if (StringUtil.isNullOrEmpty(findPhoneEt.getText().toString().trim())) {
            showMessage("请输入手机号");
            return false;
        }
        String phone = findPhoneEt.getText().toString().trim().replace(" ", "");
        if (phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return false;
        }
        if (StringUtil.isNullOrEmpty(findCodeEt.getText().toString().trim())) {
            showMessage("请输入验证码");
            return false;
        }
        if (StringUtil.isNullOrEmpty(findPassEt.getText().toString().trim())) {
            showMessage("请输入登录密码");
            return false;
        }
        if (StringUtil.isNullOrEmpty(findWordEt.getText().toString().trim())) {
            showMessage("请再次输入登录密码");
            return false;
        }
        if (!findPassEt.getText().toString().trim().equals(findWordEt.getText().toString().trim())) {
            showMessage("两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码
     */
    private void getSms() {
        // Sends a request with type 3 and the phone number without spaces. The reply comes back
        // tagged 5003.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        String phone = findPhoneEt.getText().toString().trim().replace(" ", "");
        map.put("phone", phone);
        UserApi.postMethod(handler, mContext, 5003, 5003, map, Urls.SENDSMS, this);
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        Map<String, Object> map = new HashMap<>();
        // Sends the trimmed code and new password with the space-free phone number. The
        // confirmation field is checked in checkInput but not sent.
        map.put("code", findCodeEt.getText().toString().trim());
        String phone = findPhoneEt.getText().toString().trim().replace(" ", "");
        map.put("phone", phone);
        map.put("password", findPassEt.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 5004, 5004, map, Urls.FINDPWD, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before onCreate has created the countdown. Calling
        // onFinish and then cancel leaves the button idle and stops further ticks.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
