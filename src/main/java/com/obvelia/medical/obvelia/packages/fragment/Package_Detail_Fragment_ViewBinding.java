/*
 * Connects Package_Detail_Fragment's view fields to views in its layout and sends clicks on the
 * enroll view to textClick. The constructor looks up each required view and fails if one is
 * missing. unbind clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Package_Detail_Fragment_ViewBinding implements Unbinder {
  private Package_Detail_Fragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is nulled.
   */
  private View enrollView;

  public Package_Detail_Fragment_ViewBinding(final Package_Detail_Fragment target, View source) {
    this.target = target;

    View view;
    target.pack_detail_list = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'pack_detail_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.enroll_txt, "field 'enroll' and method 'textClick'");
    target.enroll = Utils.castView(view, R.id.enroll_txt, "field 'enroll'", TextView.class);
    enrollView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // textClick isn't run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.textClick();
      }
    });
    target.validity = Utils.findRequiredViewAsType(source, R.id.package_validity, "field 'validity'", TextView.class);
    target.querylink_txt = Utils.findRequiredViewAsType(source, R.id.querylink_txt, "field 'querylink_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    Package_Detail_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above makes any later unbind call fail.
    this.target = null;

    target.pack_detail_list = null;
    target.enroll = null;
    target.validity = null;
    target.querylink_txt = null;

    enrollView.setOnClickListener(null);
    enrollView = null;
  }
}
