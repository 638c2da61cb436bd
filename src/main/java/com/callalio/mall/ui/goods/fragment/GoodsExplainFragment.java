/*
 * Shows a goods description inside a web view. The text travels through the fragment's argument
 * bundle: newInstance stores it, onCreate reads it into content, and onInitView converts it with
 * ExplainActivity.toHtml and loads the result.
 */
package com.callalio.mall.ui.goods.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.briretia.base.widget.webview.GoogleWebview;

/**
 * 商品详情页的“商品详情”标签：显示商品的富文本介绍
 */
public class GoodsExplainFragment extends BaseFragment {

    @BindView(R.id.good_web_view)
    GoogleWebview mWebview;

    private String content;

    /**
     * Keeping the text in the arguments rather than only in a field lets it survive when the
     * framework recreates the fragment.
     */
    public static GoodsExplainFragment newInstance(String content) {
        GoodsExplainFragment fragment = new GoodsExplainFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, content stays null and that null is what reaches toHtml.
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_explain_fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // No base URL is passed, so the HTML is loaded as UTF-8 text with nothing for relative
        // links to resolve against.
        mWebview.loadDataWithBaseURL(null, ExplainActivity.toHtml(content), "text/html", "utf-8", null);
    }
}
