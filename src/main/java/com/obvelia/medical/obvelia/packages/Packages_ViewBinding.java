/*
 * Binds the Packages activity's ButterKnife fields: the back button, header text and footer are
 * looked up in the decor view or a given view and must exist with the expected types. The two
 * colours are read from resources. unbind clears the three view fields and throws if it is called
 * twice, leaving the colour values as they are.
 */
package com.obvelia.medical.obvelia.packages;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Packages_ViewBinding implements Unbinder {
  private Packages target;

  @UiThread
  public Packages_ViewBinding(Packages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Packages_ViewBinding(Packages target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.activity_test_series_footer = Utils.findRequiredViewAsType(source, R.id.activity_test_series_footer, "field 'activity_test_series_footer'", LinearLayout.class);

    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    Packages target = this.target;
    // target is set to null right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.activity_test_series_footer = null;
  }
}
