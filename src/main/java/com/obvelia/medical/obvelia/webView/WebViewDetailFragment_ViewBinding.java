package com.obvelia.medical.obvelia.webView;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * ButterKnife binding for WebViewDetailFragment. The class has no binding annotations; webView is
 * the WebView of blog_detail_layout, which this fragment inflates.
 */
public class WebViewDetailFragment_ViewBinding implements Unbinder {
  private WebViewDetailFragment target;

  public WebViewDetailFragment_ViewBinding(WebViewDetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
