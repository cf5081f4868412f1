package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Fills the list holder from prepare_list_adapter_2. Every lookup is required, so a layout lacking
 * one of these ids fails here rather than later with a null field.
 */
public class Prepare_DashBoard_List_Adapter$ViewHolder2_ViewBinding implements Unbinder {
  private Prepare_DashBoard_List_Adapter.ViewHolder2 target;

  public Prepare_DashBoard_List_Adapter$ViewHolder2_ViewBinding(Prepare_DashBoard_List_Adapter.ViewHolder2 target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_2_image, "field 'imageView'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mainText'", TextView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.from, "field 'mainText1'", TextView.class);
  }

  @Override
  public void unbind() {
    Prepare_DashBoard_List_Adapter.ViewHolder2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mainText = null;
    target.mainText1 = null;
  }
}
