/*
 * Sets WebViewNotes's back, header, contact_us_txt and webView fields by id from a root view and
 * nulls them on unbind. The one-argument constructor searches the window's decor view, so it must
 * follow setContentView. A missing id or a mismatched view type makes findRequiredViewAsType
 * throw.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewNotes_ViewBinding implements Unbinder {
  private WebViewNotes target;

  @UiThread
  public WebViewNotes_ViewBinding(WebViewNotes target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewNotes_ViewBinding(WebViewNotes target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    target.contact_us_txt = Utils.findRequiredViewAsType(source, R.id.contact_us_txt, "field 'contact_us_txt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", android.webkit.WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewNotes target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
    target.contact_us_txt = null;
    target.webView = null;
  }
}
