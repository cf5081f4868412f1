/*
 * Binds four text views of GoldenPoints_Activitybckup's layout to its fields and clears them on
 * unbind. ButterKnife.bind(activity) creates it from the activity's onCreate.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class GoldenPoints_Activitybckup_ViewBinding implements Unbinder {
  private GoldenPoints_Activitybckup target;

  public GoldenPoints_Activitybckup_ViewBinding(GoldenPoints_Activitybckup target) {
    // Delegates with the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoldenPoints_Activitybckup_ViewBinding(GoldenPoints_Activitybckup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldenPoints_Activitybckup target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.tv_top = null;
    target.tv3 = null;
    target.tv = null;
  }
}
