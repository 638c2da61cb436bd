/*
 * Shows the about-us screen: the app version in a text view, and the about-us text from the
 * platform parameters rendered as HTML in a WebView. onInitView sets the title and the version,
 * shows progress and posts to Urls.APPPARAM tagged 5000. handleMsg takes the success reply with
 * that tag, hides progress, parses the data into a ParamsBean and loads its aboutUs text.
 */
package com.callalio.mall.ui.personal;

import android.os.Message;
import android.widget.TextView;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

/**
 * 关于我们：当前版本号 + 平台参数里的关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mWebView = findViewById(R.id.web_view);
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title), "关于我们");
        ((TextView) findViewById(R.id.about_version_tv)).setText("V" + UserUtil.getAppVersionName(mContext));
        showProgress("");
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Matching arg1 against the 5000 passed to postMethod ties this branch to the parameters
        // request.
        if (msg.what == HandlerCode.SUCCESS && msg.arg1 == 5000) {
            hideProgress();
            ParamsBean paramsBean = GsonUtil.getObject(((NewsResponse) msg.obj).getData(), ParamsBean.class);
            // If the data does not parse into a ParamsBean, the WebView stays blank.
            if (paramsBean != null) {
                mWebView.loadDataWithBaseURL(null, ExplainActivity.toHtml(paramsBean.getAboutUs()), "text/html", "utf-8", null);
            }
        }
    }
}
