/*
 * Binds the pager, tabs, back button and header text of Prepare_Subect_Detail_Activtiy by id,
 * checking the type of each, and resolves the darkBlue and colorred colors into its color fields.
 * unbind sets the four views back to null and throws if it is called twice.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Prepare_Subect_Detail_Activtiy_ViewBinding implements Unbinder {
  private Prepare_Subect_Detail_Activtiy target;

  @UiThread
  public Prepare_Subect_Detail_Activtiy_ViewBinding(Prepare_Subect_Detail_Activtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Prepare_Subect_Detail_Activtiy_ViewBinding(Prepare_Subect_Detail_Activtiy target,
      View source) {
    this.target = target;

    // Unlike the test-series binding, this one binds the pager, and tabs is a TabLayout; a missing
    // id or a wrong type throws.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);

    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    Prepare_Subect_Detail_Activtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color ints are left as they are.
    target.pager = null;
    target.tabs = null;
    target.back = null;
    target.headerText = null;
  }
}
