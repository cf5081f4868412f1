package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Fills the filter row holder from bottom_sheet_recycler_one. Every lookup is required, so a
 * layout lacking one of these ids fails here rather than later with a null field.
 */
public class BottomSheetFilterRecyclerOne$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetFilterRecyclerOne.ViewHolder target;

  public BottomSheetFilterRecyclerOne$ViewHolder_ViewBinding(BottomSheetFilterRecyclerOne.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.text, "field 'header'", TextView.class);
    target.header1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'header1'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", View.class);
  }

  @Override
  public void unbind() {
    BottomSheetFilterRecyclerOne.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.header = null;
    target.header1 = null;
    target.selected = null;
  }
}
