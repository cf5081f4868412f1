/*
 * Binds Errata_Activity for ButterKnife: it finds the tab strip, pager, back arrow, header text
 * and pager container by id in the window's decor view, or in a given root, and writes them into
 * the activity's fields; unbind() sets them all to null, once only.
 */
package com.obvelia.medical.obvelia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Errata_Activity_ViewBinding implements Unbinder {
  private Errata_Activity target;

  public Errata_Activity_ViewBinding(Errata_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Errata_Activity_ViewBinding(Errata_Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of these five ids fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Errata_Activity target = this.target;
    // The target reference is cleared first, so a second unbind() throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.back = null;
    target.headerText = null;
    target.rl_viewpager = null;
  }
}
