/*
 * Runs a two-step payment password flow on one screen that is launched twice. With type 1, the
 * default, the finished input is posted for verification; a success tagged 5169 opens another
 * instance with type 2 and the same typeShow. With type 2 the input is posted as the new password;
 * a success tagged 5171 posts FinishVerfityEvent and closes the screen. onEvent closes any
 * instance that receives that event, and typeShow 3 only changes the title wording.
 */
package com.callalio.mall.ui.personal.set;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.set.phone.FinishVerfityEvent;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.gridverificationview.GridVerificationView;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPwdActivity extends BaseActivity {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.gridPasswordView)
    GridVerificationView gridPasswordView;
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    /**
     * Selects the step. Values other than 1 or 2 set no text, and finished input then does
     * nothing.
     */
    int type;//1-验证旧 2-设置新
    /**
     * Read from the intent with a default of 2. Only 3 changes anything, and the value is passed
     * on to the next step.
     */
    private int typeShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        typeShow = getIntent().getIntExtra("typeShow", 2);
        switch (type) {
            case 1:
                topTitle.setTitle("修改支付密码");
                tvHint.setText("请输入旧支付密码验证身份");
                break;
            case 2:
                topTitle.setTitle("修改支付密码");
                tvHint.setText("设置新的支付密码");
                break;
        }
        // Overrides the titles set above with the setting wording; the hints stay the same as in
        // the change flow.
        if(typeShow==3){
            switch (type) {
                case 1:
                    topTitle.setTitle("设置支付密码");
                    tvHint.setText("请输入旧支付密码验证身份");
                    break;
                case 2:
                    topTitle.setTitle("设置支付密码");
                    tvHint.setText("设置新的支付密码");
                    break;
            }
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        gridPasswordView.setOnPasswordChangedListeners(new GridVerificationView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {

            }

            @Override
            public void onInputFinish(String s) {
                // Called when input is complete; the step decides whether the value is checked as
                // the old password or saved as the new one.
                switch (type) {
                    case 1:
                        vertifyOld(s);
                        break;
                    case 2:
                        setNewPwd(s);
                        break;
                }
            }
        });
    }

    private void vertifyOld(String s) {
        showProgress("");
        HashMap params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("oldPwd", s);
        // Tag 5169 lets handleMsg tell this reply apart from the update reply.
        UserApi.postMethod(handler, mContext, 5169, 5169, params, Urls.PAY_PWD_JUDGE, this);
    }

    private void setNewPwd(String s) {
        showProgress("");
        HashMap params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("payPwd", s);
        // Tag 5171 marks the update reply for handleMsg.
        UserApi.postMethod(handler, mContext, 5171, 5171, params, Urls.PAY_PWD_UPDATE, this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.set_activity_pay_pwd;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Replies are told apart by arg1, which carries the tag given to postMethod.
                switch (msg.arg1) {
                    case 5169:
                        Map<String, Object> param = new HashMap<>();
                        param.put("type", 2);
                        param.put("typeShow", typeShow);
                        // The verify screen stays open under the new one; onEvent finishes it when
                        // it receives FinishVerfityEvent.
                        UiManager.switcher(mContext, param, PayPwdActivity.class);
                        break;
                    case 5171:
                        // Posted before finish so an earlier step still on the back stack can
                        // close too.
                        EventBus.getDefault().post(new FinishVerfityEvent());
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishVerfityEvent event) {
        finish();
    }
}
