/*
 * Binds the fragment's views by id into its fields and makes the filter1 and filter2 views call
 * the fragment methods of the same names on click. The constructor must run on the inflated layout
 * before any bound field is used; unbind clears those fields and listeners, and calling it a
 * second time throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionFragment_ViewBinding implements Unbinder {
  private SolutionFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362250;

  private View view2131362252;

  public SolutionFragment_ViewBinding(final SolutionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the layout lacks the id, rather than leaving a
    // null field.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeLayoutTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'relativeLayoutTwo'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter1, "field 'filter' and method 'filter1'");
    target.filter = Utils.castView(view, R.id.filter1, "field 'filter'", LinearLayout.class);
    view2131362250 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap toggles the sheet only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter1();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter2, "field 'filter2' and method 'filter2'");
    target.filter2 = Utils.castView(view, R.id.filter2, "field 'filter2'", LinearLayout.class);
    view2131362252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter2();
      }
    });
    target.filter1_text = Utils.findRequiredViewAsType(source, R.id.filter1_text, "field 'filter1_text'", TextView.class);
    target.filter2_text = Utils.findRequiredViewAsType(source, R.id.filter2_text, "field 'filter2_text'", TextView.class);
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail instead of running twice.
    SolutionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.relativeLayoutTwo = null;
    target.frameLayout = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.filter = null;
    target.filter2 = null;
    target.filter1_text = null;
    target.filter2_text = null;
    target.tv_comingsoon = null;

    // Removing the listeners drops their references to the fragment.
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362252.setOnClickListener(null);
    view2131362252 = null;
  }
}
