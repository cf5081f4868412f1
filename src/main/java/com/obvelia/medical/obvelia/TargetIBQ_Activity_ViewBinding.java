/*
 * Binds tabLayout, pager, back, headerText and rl_viewpager to views found by id in a root view,
 * which defaults to the decor view; a missing id or wrong view type throws. unbind nulls those
 * five fields and the target, so a second call throws IllegalStateException.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TargetIBQ_Activity_ViewBinding implements Unbinder {
  private TargetIBQ_Activity target;

  @UiThread
  public TargetIBQ_Activity_ViewBinding(TargetIBQ_Activity target) {
    // Relies on the decor view, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetIBQ_Activity_ViewBinding(TargetIBQ_Activity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetIBQ_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.back = null;
    target.headerText = null;
    target.rl_viewpager = null;
  }
}
