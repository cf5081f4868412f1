/*
 * Sets only the back and header fields of this package's WebView activity by id from a root view
 * and nulls them on unbind. The one-argument constructor uses the decor view and must follow
 * setContentView; a second unbind throws.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebView_ViewBinding implements Unbinder {
  private WebView target;

  @UiThread
  public WebView_ViewBinding(WebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebView_ViewBinding(WebView target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
  }
}
