/*
 * Binds the subject page activity's views. It assigns the back icon, header text, pager and tabs,
 * wires the filter view to filterContent, and resolves two colors, then clears the views and the
 * listener on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Prepare_Second_Page_Fragment_ViewBinding implements Unbinder {
  private Prepare_Second_Page_Fragment target;

  private View filterView;

  public Prepare_Second_Page_Fragment_ViewBinding(Prepare_Second_Page_Fragment target) {
    // With no explicit root, the window's decor view is searched, so setContentView must run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public Prepare_Second_Page_Fragment_ViewBinding(final Prepare_Second_Page_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.filter, "method 'filterContent'");
    filterView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one filterContent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterContent();
      }
    });

    Context context = source.getContext();
    // Both colors are resolved once at bind time from the root view's context.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override

  public void unbind() {
    Prepare_Second_Page_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.back = null;
    target.headerText = null;
    target.pager = null;
    target.tabs = null;

    // The listener is removed so the filter view no longer holds the activity after unbinding. A
    // repeated unbind throws earlier and never reaches this line.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
