/*
 * Shows a title and rich text handed in as intent extras, and offers two static helpers that
 * AgreementActivity also uses: a standard title bar and a wrapper that turns an HTML fragment into
 * a page sized for the screen.
 */
package com.callalio.mall.ui.auxiliary;

import android.view.View;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

/**
 * 说明页：显示调用方传来的规则/协议文本（extra title 标题, content 富文本）
 */
public class ExplainActivity extends BaseActivity {

    private MyTitleView topTitle;
    private WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_explain;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle = findViewById(R.id.top_title);
        mWebView = findViewById(R.id.web_view);
        initTitle(this, topTitle, getIntent().getStringExtra("title"));
        // A null base URL leaves relative links and images in the content with no base to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, toHtml(getIntent().getStringExtra("content")), "text/html", "utf-8", null);
    }

    /**
     * 白底黑字标题栏，左键关闭页面
     */
    public static void initTitle(final BaseActivity activity, MyTitleView topTitle, String title) {
        // A null or empty title becomes an empty string rather than being passed on.
        topTitle.setTitle(StringUtil.isNullOrEmpty(title) ? "" : title);
        topTitle.setBgColor(3, activity);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The keyboard is hidden before finish so it does not stay up over the previous
                // screen.
                activity.hintKbTwo();
                activity.finish();
            }
        });
    }

    /**
     * 富文本加上按屏宽显示的页头，图片宽度撑满
     */
    public static String toHtml(String content) {
        // Only a head is prepended: toHtml("<p>a</p>") gives the head followed by <p>a</p>, and
        // toHtml(null) gives the head alone. The viewport pins the scale to 1 and turns zoom off.
        return "<head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1.0,"
                + " minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>"
                + "<meta charset='utf-8'>"
                + "<style type='text/css'>body{margin: 0px 10px;} img{display: block; width: 100%; height:auto;}</style>"
                + "</head>"
                + (StringUtil.isNullOrEmpty(content) ? "" : content);
    }
}
