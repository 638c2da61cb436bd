package com.callalio.mall.ui.auxiliary;

import android.os.Message;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.utils.Urls;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私政策：取平台参数里的 privacyProtocol 显示
 */
public class PrivacyActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mWebView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title),
                StringUtil.isNullOrEmpty(title) ? "隐私政策" : title);
        showProgress("");
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 4002 && msg.arg1 == 5000) {
            hideProgress();
            String data = ((NewsResponse) msg.obj).getData();
            if (StringUtil.isNullOrEmpty(data)) {
                return;
            }
            try {
                String content = new JSONObject(data).optString("privacyProtocol");
                mWebView.loadDataWithBaseURL(null, ExplainActivity.toHtml(content), "text/html", "utf-8", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
