/*
 * Binds the filter row's label view into FilterQbankAdapter.ViewHolder.mainText by its id and
 * clears it again on unbind.
 */
package com.obvelia.medical.obvelia.QBank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class FilterQbankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterQbankAdapter.ViewHolder target;

  public FilterQbankAdapter$ViewHolder_ViewBinding(FilterQbankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, when the row layout lacks a TextView with this id.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterQbankAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
  }
}
