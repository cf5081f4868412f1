/*
 * Assigns the four view fields of viewHolder6 from the inflated row and nulls them on unbind,
 * following ButterKnife's generated binder pattern.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class viewHolder6_ViewBinding implements Unbinder {
  private viewHolder6 target;

  public viewHolder6_ViewBinding(viewHolder6 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view has another type.
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.cell_white_icon, "field 'imgThumbnail'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.cell_white_text, "field 'textView'", TextView.class);
    target.textViewSalesText = Utils.findRequiredViewAsType(source, R.id.cell_white_sales_text, "field 'textViewSalesText'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cell_white_card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    viewHolder6 target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.textView = null;
    target.textViewSalesText = null;
    target.cardView = null;
  }
}
