/*
 * Binds the views of GoldenPoints_Activity's layout to its fields and clears them again.
 * ButterKnife.bind(activity) creates it, and the Unbinder it returns undoes the binding.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class GoldenPoints_Activity_ViewBinding implements Unbinder {
  private GoldenPoints_Activity target;

  public GoldenPoints_Activity_ViewBinding(GoldenPoints_Activity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoldenPoints_Activity_ViewBinding(GoldenPoints_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so the layout must hold all eleven views.
    target.linr_goldenpoints = Utils.findRequiredViewAsType(source, R.id.linr_goldenpoints, "field 'linr_goldenpoints'", LinearLayout.class);
    target.linr_ibq = Utils.findRequiredViewAsType(source, R.id.linr_ibq, "field 'linr_ibq'", LinearLayout.class);
    target.linr_previousyear = Utils.findRequiredViewAsType(source, R.id.linr_previousyear, "field 'linr_previousyear'", LinearLayout.class);
    target.linr_exmtips = Utils.findRequiredViewAsType(source, R.id.linr_exmtips, "field 'linr_exmtips'", LinearLayout.class);
    target.linr_errata = Utils.findRequiredViewAsType(source, R.id.linr_errata, "field 'linr_errata'", LinearLayout.class);
    target.linr_recentupdate = Utils.findRequiredViewAsType(source, R.id.linr_recentupdate, "field 'linr_recentupdate'", LinearLayout.class);
    target.linr_package = Utils.findRequiredViewAsType(source, R.id.linr_package, "field 'linr_package'", LinearLayout.class);
    target.linr_skill = Utils.findRequiredViewAsType(source, R.id.linr_skill, "field 'linr_skill'", LinearLayout.class);
    target.linr_interview = Utils.findRequiredViewAsType(source, R.id.linr_interview, "field 'linr_interview'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoldenPoints_Activity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linr_goldenpoints = null;
    target.linr_ibq = null;
    target.linr_previousyear = null;
    target.linr_exmtips = null;
    target.linr_errata = null;
    target.linr_recentupdate = null;
    target.linr_package = null;
    target.linr_skill = null;
    target.linr_interview = null;
    target.headerText = null;
    target.back = null;
  }
}
