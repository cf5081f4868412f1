/*
 * Binds ViewHolder12's title, linr_top and saletext to the headText, linr_top and text ids of a
 * source view, and releases them in unbind.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class ViewHolder12_ViewBinding implements Unbinder {
  private ViewHolder12 target;

  @UiThread
  public ViewHolder12_ViewBinding(ViewHolder12 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.headText, "field 'title'", TextView.class);
    target.linr_top = Utils.findRequiredViewAsType(source, R.id.linr_top, "field 'linr_top'", LinearLayout.class);
    // All three ids are required; a missing one, or a view of the wrong class, throws with the
    // quoted field name.
    target.saletext = Utils.findRequiredViewAsType(source, R.id.text, "field 'saletext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder12 target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.linr_top = null;
    target.saletext = null;
  }
}
