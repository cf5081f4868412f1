/*
 * Connects AboutUsWebView's back and header fields to the toolbar_back and headertextid2 views,
 * failing if either is missing or has another type. unbind() clears both and throws if it is
 * called a second time.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutUsWebView_ViewBinding implements Unbinder {
  private AboutUsWebView target;

  @UiThread
  public AboutUsWebView_ViewBinding(AboutUsWebView target) {
    // Without an explicit root, views are looked up from the activity's window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsWebView_ViewBinding(AboutUsWebView target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
  }
}
