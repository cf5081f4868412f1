/*
 * Butter Knife view binding for FilterTestSSAdapter.ViewHolder. The constructor finds the required
 * TextView with id text and stores it in mainText, and unbind clears that field.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class FilterTestSSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterTestSSAdapter.ViewHolder target;

  public FilterTestSSAdapter$ViewHolder_ViewBinding(FilterTestSSAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterTestSSAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
  }
}
