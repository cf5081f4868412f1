/*
 * Binds the two views of the card holder: the constructor keeps the holder and looks up each view
 * by id, and unbind then drops the holder and nulls those same fields.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Fills the card holder from cardview_layout_testseries_adapter. Both lookups are required.
 */
public class Prepare_DashBoard_List_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Prepare_DashBoard_List_Adapter.ViewHolder target;

  public Prepare_DashBoard_List_Adapter$ViewHolder_ViewBinding(Prepare_DashBoard_List_Adapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cardview_adapter_image, "field 'imageView'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.cardview_adapter_text, "field 'mainText'", TextView.class);
  }

  @Override
  public void unbind() {
    Prepare_DashBoard_List_Adapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call reaches the check above.
    this.target = null;

    target.imageView = null;
    target.mainText = null;
  }
}
