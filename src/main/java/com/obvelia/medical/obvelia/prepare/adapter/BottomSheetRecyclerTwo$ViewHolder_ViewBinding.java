/*
 * Wires BottomSheetRecyclerTwo.ViewHolder's icon and header fields to the views with ids icon and
 * text, and unbind clears them again. Each lookup fails at bind time if the id is missing or the
 * view is not a TextView.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BottomSheetRecyclerTwo$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetRecyclerTwo.ViewHolder target;

  public BottomSheetRecyclerTwo$ViewHolder_ViewBinding(BottomSheetRecyclerTwo.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.text, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomSheetRecyclerTwo.ViewHolder target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.header = null;
  }
}
