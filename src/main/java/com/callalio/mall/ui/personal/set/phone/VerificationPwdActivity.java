/*
 * Screen that checks the user's current password before letting them change a login password, a
 * payment password or the bound phone number. The int extra "type", read once in onCreate, sets
 * the title and hint, chooses which endpoint vertifyPwd posts to, and chooses where handleMsg
 * navigates after success. A confirm click disables the button and sends the request. The reply
 * comes back through handleMsg as FAIL or SUCCESS and re-enables the button either way. A
 * FinishVerfityEvent delivered on the main thread closes the screen.
 */
package com.callalio.mall.ui.personal.set.phone;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.PayPwdActivity;
import com.callalio.mall.ui.personal.set.UpdatePwdActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证原密码
 */
public class VerificationPwdActivity extends BaseActivity
{
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Drives all three switches, so they must stay in step: 1, 2, 3, 11 and 111 have their own
     * cases, and every other value falls to the bind-phone branch.
     */
    private int type;


    @Override
    protected int getLayoutResource()
    {
        return R.layout.set_phone_activity_verfication_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing extra yields 0, which takes the default branch and the bind-phone title.
        type = getIntent().getIntExtra("type", 0);
        switch (type)
        {
            case 1:
                topTitle.setTitle("修改登录密码");
                break;
            case 2:
                topTitle.setTitle("修改支付密码");
                // Only type 2 replaces the hint, matching vertifyPwd, which sends only type 2 to
                // the payment-password check.
                etPwd.setHint("输入支付密码验证");
                break;
            case 3:
                topTitle.setTitle("设置支付密码");

                break;
            case 11:
                topTitle.setTitle("忘记登录密码");
                break;
            case 111:
                topTitle.setTitle("设置登录密码");

                break;
            default:
                topTitle.setTitle("修改绑定手机号");
                break;
        }
    }

    @Override
    protected void onInitView()
    {
        super.onInitView();
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener()
        {
            @Override
            public void onLeftBtnClick()
            {
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg)
    {
        super.handleMsg(msg);
        switch (msg.what)
        {
            // Re-enabling the button here is what lets the user retry after the disable in
            // onClick; the error text is shown only when one was attached.
            case HandlerCode.FAIL:
                //请求失败
                btnConfirm.setClickable(true);
                hideProgress();
                if (null != msg.obj)
                {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                //请求成功
                final NewsResponse response = ((NewsResponse) msg.obj);
                hideProgress();
                // Only the request code 5170 that vertifyPwd sends triggers navigation; any other
                // code skips straight to re-enabling the button.
                switch (msg.arg1)
                {
                    case 5170:
                        // The screen is not finished here, so it stays under the next screen until
                        // finished through onEvent or the back button. Type 3 opens the same
                        // payment screen as type 2 with type 2, and also passes typeShow 3.
                        switch (type)
                        {
                            case 1:
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", type);
                                UiManager.switcher(mContext, map, UpdatePwdActivity.class);

                            }
                            break;
                            case 2:
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 2);
                                UiManager.switcher(mContext, map, PayPwdActivity.class);
                            }
                            break;
                            case 3:
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("typeShow", type);
                                map.put("type", 2);
                                UiManager.switcher(mContext, map, PayPwdActivity.class);
                            }
                            break;
                            case 11:
                            case 111:
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", type);
                                UiManager.switcher(mContext, map, UpdatePwdActivity.class);
                            }
                            break;
                            default:
                            {
                                Map<String, Object> map = new HashMap<>();
                                map.put("jumpType", 1);
                                UiManager.switcher(mContext, map, BindPhoneActivity.class);
                            }
                            break;
                        }
                        break;
                }
                // Runs after every SUCCESS, whatever arg1 was, so the button never stays disabled
                // after a reply.
                btnConfirm.setClickable(true);
                break;

        }

    }

    @OnClick(R.id.btn_confirm)
    public void onClick()
    {
        // Blocks repeat submits for the whole round trip, which lasts longer than the binding's
        // click debounce; only handleMsg turns it back on.
        btnConfirm.setClickable(false);
        vertifyPwd();

    }

    /**
     * The 5170 passed here is the code handleMsg matches in arg1. Type 2 sends the user id under
     * "userId" to PAY_PWD_JUDGE, and every other type sends it under "id" to VERITIFY_PWD. The
     * password is sent exactly as typed, including when it is empty.
     */
    private void vertifyPwd()
    {
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        if (type != 2)
        {
            params.put("id", UserUtil.getUserId());
            params.put("oldPwd", etPwd.getText().toString());
            UserApi.postMethod(handler, mContext, 5170, 5170, params, Urls.VERITIFY_PWD, this);
        } else
        {
            params.put("userId", UserUtil.getUserId());
            params.put("oldPwd", etPwd.getText().toString());
            UserApi.postMethod(handler, mContext, 5170, 5170, params, Urls.PAY_PWD_JUDGE, this);
        }

    }


    /**
     * Runs on the main thread, so finish() is called there even if the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishVerfityEvent event)
    {
        finish();
    }

}
