package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Fills the grid cell holder of BookListAdapter from ecommerce_grid_view_search_adapter. Every
 * lookup is required, so a layout lacking one of these ids fails here rather than later with a null
 * field.
 */
public class BookListAdapter$viewHolder_ViewBinding implements Unbinder {
  private BookListAdapter.viewHolder target;

  public BookListAdapter$viewHolder_ViewBinding(BookListAdapter.viewHolder target, View source) {
    this.target = target;

    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.pirce, "field 'textView2'", TextView.class);
    target.cashBack = Utils.findRequiredViewAsType(source, R.id.cashBack, "field 'cashBack'", TextView.class);
    target.hurry = Utils.findRequiredViewAsType(source, R.id.hurry, "field 'hurry'", TextView.class);
    target.effectivePrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'effectivePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BookListAdapter.viewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.ratingBar = null;
    target.textView = null;
    target.textView1 = null;
    target.textView2 = null;
    target.cashBack = null;
    target.hurry = null;
    target.effectivePrice = null;
  }
}
