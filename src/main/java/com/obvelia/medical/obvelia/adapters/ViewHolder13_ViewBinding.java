package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills ViewHolder13's fields from a patners_layout row. Every lookup is required, so a layout
 * lacking one of these ids fails here rather than later with a null field.
 */
public class ViewHolder13_ViewBinding implements Unbinder {
  private ViewHolder13 target;

  public ViewHolder13_ViewBinding(ViewHolder13 target, View source) {
    this.target = target;

    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'title'", TextView.class);
    target.book_classes = Utils.findRequiredViewAsType(source, R.id.book_classes, "field 'book_classes'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.launch = Utils.findRequiredViewAsType(source, R.id.launch, "field 'launch'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder13 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitle = null;
    target.title = null;
    target.book_classes = null;
    target.image = null;
    target.launch = null;
  }
}
