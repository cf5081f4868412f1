/*
 * Copies four views and two colors from the inflated layout into the activity's fields by resource
 * id. It fails with a descriptive message when a view is missing or has the wrong type, and clears
 * the view fields again on unbind.
 */
package com.obvelia.medical.obvelia.prepare;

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

public class PrepareImageBased_Detail_Activity_ViewBinding implements Unbinder {
  private PrepareImageBased_Detail_Activity target;

  @UiThread
  public PrepareImageBased_Detail_Activity_ViewBinding(PrepareImageBased_Detail_Activity target) {
    // The single-argument form searches the window's decor view, so it must run after
    // setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareImageBased_Detail_Activity_ViewBinding(PrepareImageBased_Detail_Activity target,
      View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);

    Context context = source.getContext();
    // Colors are resolved once at bind time from the view's context; unbind leaves them set, since
    // they are plain ints.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareImageBased_Detail_Activity target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.tabLayout = null;
    target.pager = null;
    target.back = null;
  }
}
