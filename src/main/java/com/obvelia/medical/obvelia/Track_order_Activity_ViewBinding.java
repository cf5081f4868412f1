/*
 * Binds back and header to views found by id in a root view, which defaults to the decor view, and
 * throws when an id is missing or has the wrong type. unbind nulls both fields and the target, so
 * a second call throws IllegalStateException.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Track_order_Activity_ViewBinding implements Unbinder {
  private Track_order_Activity target;

  @UiThread
  public Track_order_Activity_ViewBinding(Track_order_Activity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Track_order_Activity_ViewBinding(Track_order_Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Track_order_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
  }
}
