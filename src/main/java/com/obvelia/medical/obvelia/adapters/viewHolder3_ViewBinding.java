/*
 * Assigns the eight view fields of viewHolder3 from the inflated row and clears them again on
 * unbind, following ButterKnife's generated binder pattern. The constructor needs the row view as
 * source, and unbind may run only once.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class viewHolder3_ViewBinding implements Unbinder {
  private viewHolder3 target;

  public viewHolder3_ViewBinding(viewHolder3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type. A layout change therefore fails at bind time
    // rather than at first use.
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.book_selling, "field 'imgThumbnail'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.book_selling_text, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.book_selling_text2, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.initial_rupee, "field 'textView2'", TextView.class);
    target.finalRupee = Utils.findRequiredViewAsType(source, R.id.final_rupee, "field 'finalRupee'", TextView.class);
    target.cashback = Utils.findRequiredViewAsType(source, R.id.cashback, "field 'cashback'", TextView.class);
    target.rating_book = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating_book'", RatingBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.book_selling_adapter_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    viewHolder3 target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws here. Nulling each
    // field stops the holder from referring to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.textView = null;
    target.textView1 = null;
    target.textView2 = null;
    target.finalRupee = null;
    target.cashback = null;
    target.rating_book = null;
    target.linearLayout = null;
  }
}
