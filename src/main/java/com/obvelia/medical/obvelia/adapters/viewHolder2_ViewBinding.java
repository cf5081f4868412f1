/*
 * Sets viewHolder2's five view fields when a cell's binding is made and sets them back to null on
 * unbind. The constructor must run first, and unbind works only once for each binding.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills viewHolder2's fields from a book_classes_adapter cell. Every lookup is required, so a
 * layout lacking one of these ids fails here rather than later with a null field.
 */
public class viewHolder2_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind clears it, so a second unbind call finds null and throws.
   */
  private viewHolder2 target;

  public viewHolder2_ViewBinding(viewHolder2 target, View source) {
    this.target = target;

    // Each lookup also casts to the class given, and a view of another class fails with the quoted
    // field name in the message.
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.cellImage, "field 'imgThumbnail'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.cellText, "field 'textView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.cellTextUppercase, "field 'textView2'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_category, "field 'linearLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.fontAwesome, "field 'icon'", TextView.class);
  }

  @Override
  public void unbind() {
    viewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the cell's views.
    target.imgThumbnail = null;
    target.textView = null;
    target.textView2 = null;
    target.linearLayout = null;
    target.icon = null;
  }
}
