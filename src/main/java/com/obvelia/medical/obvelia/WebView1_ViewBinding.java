/*
 * Binds WebView1's toolbar back icon and header text view, found in the window's decor view or in
 * a given root. unbind() clears both fields and throws if it is called again after the target has
 * been cleared.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebView1_ViewBinding implements Unbinder {
  private WebView1 target;

  public WebView1_ViewBinding(WebView1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebView1_ViewBinding(WebView1 target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    WebView1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
  }
}
