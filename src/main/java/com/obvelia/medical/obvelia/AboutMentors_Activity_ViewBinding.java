/*
 * Connects AboutMentors_Activity's bound fields to views in its layout and later detaches them.
 * The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor assigns each of the six fields from source, failing if a view id is missing or the
 * view has another type. unbind() nulls the same six fields and drops the target.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutMentors_Activity_ViewBinding implements Unbinder {
  private AboutMentors_Activity target;

  @UiThread
  public AboutMentors_Activity_ViewBinding(AboutMentors_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMentors_Activity_ViewBinding(AboutMentors_Activity target, View source) {
    this.target = target;

    target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
    target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
    target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
    target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMentors_Activity target = this.target;
    // Because target is cleared just below, this null check makes unbind one-shot: any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linr_first = null;
    target.linr_second = null;
    target.linr_third = null;
    target.linr_fourth = null;
    target.back = null;
    target.headerText = null;
  }
}
