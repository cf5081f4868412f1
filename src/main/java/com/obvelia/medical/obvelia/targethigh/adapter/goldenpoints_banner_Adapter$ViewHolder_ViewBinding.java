/*
 * Finds the banner row's image, container and text views by id and stores them in the holder's
 * fields; unbind sets those fields back to null. findRequiredViewAsType fails with an exception
 * naming the field when an id is absent or the view has the wrong type.
 */
package com.obvelia.medical.obvelia.targethigh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class goldenpoints_banner_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private goldenpoints_banner_Adapter.ViewHolder target;

  public goldenpoints_banner_Adapter$ViewHolder_ViewBinding(
      goldenpoints_banner_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'imgThumbnail'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.event_cell_adapter_linear, "field 'linearLayout'", LinearLayout.class);
    target.textViewSalesText = Utils.findRequiredViewAsType(source, R.id.event_cell_adapter_sales_text, "field 'textViewSalesText'", TextView.class);
  }

  @Override
  public void unbind() {
    goldenpoints_banner_Adapter.ViewHolder target = this.target;
    // Each binding can be unbound once: target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.linearLayout = null;
    target.textViewSalesText = null;
  }
}
