/*
 * Binds the list row's views into a SolutionAdapter.GenericViewHolder and later clears them. The
 * constructor looks up each view id in the row and stores it in the matching holder field. unbind
 * nulls those fields and drops the holder, so the two calls must come in that order and unbind may
 * run only once.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private SolutionAdapter.GenericViewHolder target;

  @UiThread
  public SolutionAdapter$GenericViewHolder_ViewBinding(SolutionAdapter.GenericViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type makes the binding fail.
    // The ids text1 to text4 feed number, title, subText and subText1 in turn.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.text1, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text2, "field 'title'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.text3, "field 'subText'", TextView.class);
    target.subText1 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'subText1'", TextView.class);
    target.icon_linear = Utils.findRequiredViewAsType(source, R.id.icon_linear, "field 'icon_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionAdapter.GenericViewHolder target = this.target;
    // A second unbind throws, because the holder reference was cleared by the first.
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
