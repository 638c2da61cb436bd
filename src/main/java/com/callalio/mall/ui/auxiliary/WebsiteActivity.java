/*
 * Opens the address from the h5Url extra in an in-app web view with a title bar and a progress
 * bar, keeping later link clicks inside the same view. Both the title-bar button and the hardware
 * back key first step back through the page history and close the screen only when none is left.
 */
package com.callalio.mall.ui.auxiliary;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

/**
 * 网页：打开消息里的链接（extra titleName 标题, h5Url 地址）
 */
public class WebsiteActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_website;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        String titleName = getIntent().getStringExtra("titleName");
        String h5Url = getIntent().getStringExtra("h5Url");
        topTitle.setTitle(StringUtil.isNullOrEmpty(titleName) ? "" : titleName);
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                goBack();
            }
        });

        // Both settings are applied before any load, so the first page already runs with scripts
        // and DOM storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 链接在本页内打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view, which
                // also builds the history that goBack walks.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again whenever a lower value
                // is reported.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Without an address nothing loads; the bar is hidden, a message is shown and the screen
        // stays open.
        if (StringUtil.isNullOrEmpty(h5Url)) {
            progressBar.setVisibility(View.GONE);
            showMessage("链接地址为空");
            return;
        }
        mWebView.loadUrl(h5Url);
    }

    /**
     * 网页能后退时先后退，否则关闭页面
     */
    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            hintKbTwo();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the base class's teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
