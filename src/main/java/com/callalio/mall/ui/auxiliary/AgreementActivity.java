/*
 * Fetches the platform parameters from APPPARAM and shows one text from them as HTML; subclasses
 * choose the default title and which text via defaultTitle and content.
 */
package com.callalio.mall.ui.auxiliary;

import android.os.Message;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

/**
 * 用户协议：取平台参数里的会员注册协议显示
 */
public class AgreementActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mWebView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        // A non-empty title extra wins; otherwise defaultTitle supplies it.
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title),
                StringUtil.isNullOrEmpty(title) ? defaultTitle() : title);
        showProgress("");
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only a success message whose arg1 equals the 5000 passed to postMethod is handled, and
        // the progress shown at start is hidden only on that path.
        if (msg.what == HandlerCode.SUCCESS && msg.arg1 == 5000) {
            hideProgress();
            String content = content(((NewsResponse) msg.obj).getData());
            // With no parameters or no text nothing is loaded and the web view stays blank.
            if (content != null) {
                mWebView.loadDataWithBaseURL(null, ExplainActivity.toHtml(content), "text/html", "utf-8", null);
            }
        }
    }

    protected String defaultTitle() {
        return "用户协议";
    }

    /** 页面显示的文字，取自平台参数（APPPARAM） */
    protected String content(String params) {
        // Parses the decoded data as ParamsBean and returns its user registration text, or null
        // when parsing yields no object.
        ParamsBean paramsBean = GsonUtil.getObject(params, ParamsBean.class);
        return paramsBean != null ? paramsBean.getUserRegisterProtocol() : null;
    }
}
