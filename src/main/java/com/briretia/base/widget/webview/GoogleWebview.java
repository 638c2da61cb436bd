package com.briretia.base.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * System WebView for rich-text pages: pages scale to the view's width, and links open inside the
 * view instead of a browser.
 */
public class GoogleWebview extends WebView {
    public GoogleWebview(Context context) {
        super(context);
        init();
    }

    public GoogleWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        setWebViewClient(new WebViewClient());
    }
}
