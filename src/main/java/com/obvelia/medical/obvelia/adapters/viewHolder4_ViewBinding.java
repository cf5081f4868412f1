package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Fills viewHolder4's fields from an event_cell_adapter banner. Every lookup is required, so a
 * layout lacking one of these ids fails here rather than later with a null field.
 */
public class viewHolder4_ViewBinding implements Unbinder {
  private viewHolder4 target;

  public viewHolder4_ViewBinding(viewHolder4 target, View source) {
    this.target = target;

    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.banner, "field 'imgThumbnail'", ImageView.class);
    target.textViewSalesText = Utils.findRequiredViewAsType(source, R.id.bannerSalesText, "field 'textViewSalesText'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_home_page_banner, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    viewHolder4 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.textViewSalesText = null;
    target.linearLayout = null;
  }
}
