/*
 * Connects the website screen's title bar, web view and progress bar fields to their layout views,
 * and sets them back to null on unbind. Construct the binding first so the fields are filled, and
 * call unbind only once per binding, because a second call throws.
 */
package com.callalio.mall.ui.auxiliary;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.widget.MyTitleView;

public class WebsiteActivity_ViewBinding implements Unbinder {
  private WebsiteActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set or the required-view lookups fail.
   */
  public WebsiteActivity_ViewBinding(WebsiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebsiteActivity_ViewBinding(WebsiteActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebsiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}
