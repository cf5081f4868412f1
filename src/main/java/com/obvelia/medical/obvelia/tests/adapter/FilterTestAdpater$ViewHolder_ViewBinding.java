/*
 * Butter Knife view binding for FilterTestAdpater.ViewHolder. The constructor looks up the
 * required TextViews with ids text and icon in the row view and assigns them to mainText and icon,
 * and unbind releases them.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class FilterTestAdpater$ViewHolder_ViewBinding implements Unbinder {
  private FilterTestAdpater.ViewHolder target;

  public FilterTestAdpater$ViewHolder_ViewBinding(FilterTestAdpater.ViewHolder target,
      View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mainText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterTestAdpater.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.icon = null;
  }
}
