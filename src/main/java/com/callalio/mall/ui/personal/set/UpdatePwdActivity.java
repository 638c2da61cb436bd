/*
 * Screen where the user types a new login password twice and submits it. onInitView picks the
 * title from the intent's "type" extra, onClick checks that both fields are filled and equal, and
 * updatePwd posts the user id and the password to Urls.UPDATE_PWD through UserApi, handing over
 * the activity's handler. Results are read in handleMsg. The confirm button stays unclickable from
 * a submit until a FAIL or SUCCESS message arrives.
 */
package com.callalio.mall.ui.personal.set;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.set.phone.FinishVerfityEvent;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 如果是1  修改登录密码
 * 如果是11 忘记登陆密码
 * 如果是111 设置登录密码
 **/

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @Override
    protected int getLayoutResource() {
        return R.layout.set_activity_pwd;
    }

    @Override
    protected void handleMsg(android.os.Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                btnConfirm.setClickable(true);
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Only arg1 5173, the same value updatePwd passes to UserApi, posts
                // FinishVerfityEvent so the verification screen subscribed to it closes, and then
                // finishes this screen. Any other success code just hides the progress.
                switch (msg.arg1) {
                    case 5173:
                        EventBus.getDefault().post(new FinishVerfityEvent());
                        finish();
                        break;
                }
                btnConfirm.setClickable(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setTitle("修改登录密码");
        topTitle.setLeftBtnListener(() -> {
            finish();
        });
        topTitle.setBgColor(3, this);
        // A missing extra falls back to 1, and any value outside 1, 11 and 111 (for example 2)
        // matches no case, so the title set a few lines above stays.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                topTitle.setTitle("修改登录密码");
                break;
            case 11:
                topTitle.setTitle("忘记登录密码");
                break;
            case 111:
                topTitle.setTitle("设置登录密码");
                break;
        };
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
            showMessage(etPwd.getHint().toString());
            return;
        }
        if (StringUtil.isNullOrEmpty(etPwdAgain.getText().toString())) {
            showMessage(etPwdAgain.getHint().toString());
            return;
        }
        if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
            showMessage("两次密码输入不一致");
            return;
        }
        // Disabled before the request so a second tap cannot send it again while it is pending.
        btnConfirm.setClickable(false);
        updatePwd();
    }

    private void updatePwd() {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUserId());
        // Only the first field is sent, which the check in onClick has already shown equals the
        // second.
        map.put("password", etPwd.getText().toString());
        UserApi.postMethod(handler, mContext, 5173, 5173, map, Urls.UPDATE_PWD, this);
    }
}
