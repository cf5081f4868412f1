/*
 * Binds the list adapter's ViewHolder title and image fields to views found by id in a row, and
 * nulls them on unbind. The constructor fails if either view is missing or has another type, and a
 * second unbind throws.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareEnotes_DashBoard_List_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PrepareEnotes_DashBoard_List_Adapter.ViewHolder target;

  public PrepareEnotes_DashBoard_List_Adapter$ViewHolder_ViewBinding(
      PrepareEnotes_DashBoard_List_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cardview_layout_testseries_adapter_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields is what makes a repeated unbind throw.
    PrepareEnotes_DashBoard_List_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.imageView = null;
  }
}
