/*
 * Copies the activity's four view fields and two color fields out of the inflated layout, and
 * nulls the view fields on unbind. Each view comes from findRequiredViewAsType, which fails when
 * the id is missing or the view has another type.
 */
package com.obvelia.medical.obvelia.tests;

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

public class FilteredData_Activity_ViewBinding implements Unbinder {
  private FilteredData_Activity target;

  @UiThread
  public FilteredData_Activity_ViewBinding(FilteredData_Activity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilteredData_Activity_ViewBinding(FilteredData_Activity target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);

    Context context = source.getContext();
    // Colors are resolved once at bind time, and unbind leaves them in place.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilteredData_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.tabLayout = null;
    target.pager = null;
    target.back = null;
  }
}
