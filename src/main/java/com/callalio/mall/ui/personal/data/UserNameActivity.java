/*
 * Screen for changing the user's nickname. The hint shows the name passed in the realName extra.
 * The button rejects blank input, otherwise posts userId and nickName to the user-update URL.
 * handleMsg hides the progress on either result, and on the matching success it shows a toast and
 * closes the screen.
 */
package com.callalio.mall.ui.personal.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class UserNameActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.nick_name_et)
    EditText nickNameEt;
    @BindView(R.id.nick_name_btn)
    TextView nickNameBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_alter_name;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            // request succeeded
            case HandlerCode.SUCCESS:
                hideProgress();
                // 5042 is the code setAlterUser passes to postMethod; other SUCCESS codes only
                // hide the progress.
                switch (msg.arg1) {
                    case 5042:
                        ToastUtil.show("设置成功！", mContext);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this call binds them to the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        Intent intent = getIntent();
        String realName=intent.getStringExtra("realName");
        topTitle.setTitle("昵称");

        topTitle.setBgColor(3, UserNameActivity.this);
        topTitle.setLeftBackGround(R.drawable.back_black);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // A missing or empty extra falls back to the default hint; only the hint changes, so the
        // text field itself still starts empty.
        nickNameEt.setHint(StringUtil.isNullOrEmpty(realName) ?"请输入昵称":realName);

    }

    @OnClick({ R.id.nick_name_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nick_name_btn:
                // Input that is blank after trimming stops here with a toast, and no request is
                // sent.
                if (StringUtil.isNullOrEmpty(nickNameEt.getText().toString().trim())) {
                    ToastUtil.show("请输入姓名", mContext);
                } else {
                    showProgress("");
                    setAlterUser();
                }
                break;


        }
    }

    private void setAlterUser() {
        showProgress("");
        Map<String,Object> alterMap = new HashMap<>();
        alterMap.put("userId", UserUtil.getUserId());
        alterMap.put("nickName", nickNameEt.getText().toString());
        // 5042 is given twice and is the arg1 value handleMsg matches; mContext is cast to
        // BaseActivity, so it must be an activity of that type.
        UserApi.postMethod(handler,mContext,5042,5042
                , alterMap, Urls.USERALTER, (BaseActivity) mContext);
    }

}
