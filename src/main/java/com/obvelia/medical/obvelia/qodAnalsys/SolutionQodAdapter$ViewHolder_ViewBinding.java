/*
 * Fills the view fields of a SolutionQodAdapter.ViewHolder from a row's layout, and clears them
 * again on unbind. Each lookup goes by resource id and fails if the view is missing or has the
 * wrong type. The binding keeps the holder until unbind, and it can be unbound only once.
 */
package com.obvelia.medical.obvelia.qodAnalsys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionQodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SolutionQodAdapter.ViewHolder target;

  public SolutionQodAdapter$ViewHolder_ViewBinding(SolutionQodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // message text names the field for that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", TextView.class);
    // text1 through text4 map, in order, to number, title, subText and subText1.
    target.number = Utils.findRequiredViewAsType(source, R.id.text1, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text2, "field 'title'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.text3, "field 'subText'", TextView.class);
    target.subText1 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'subText1'", TextView.class);
    target.icon_linear = Utils.findRequiredViewAsType(source, R.id.icon_linear, "field 'icon_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SolutionQodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.icon1 = null;
    target.number = null;
    target.title = null;
    target.subText = null;
    target.subText1 = null;
    target.icon_linear = null;
  }
}
