package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Binds EmptyCartFragment's three texts to the views of no_items_cart that bear their names. Each
 * lookup throws if the id is missing from the layout or the view has a different type.
 */
public class EmptyCartFragment_ViewBinding implements Unbinder {
  private EmptyCartFragment target;

  @UiThread
  public EmptyCartFragment_ViewBinding(EmptyCartFragment target, View source) {
    this.target = target;

    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.heading1 = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'heading1'", TextView.class);
    target.startShoping = Utils.findRequiredViewAsType(source, R.id.startShoping, "field 'startShoping'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.heading1 = null;
    target.startShoping = null;
  }
}
