/*
 * Binds the toolbar back icon, the header text and the frame of ReferAndEarn to its fields, and
 * sends clicks on the back icon to its back method. unbind sets those fields to null, removes the
 * click listener and rejects any second call.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReferAndEarn_ViewBinding implements Unbinder {
  private ReferAndEarn target;

  /**
   * The toolbar_back view, kept so unbind can remove its listener.
   */
  private View view2131363113;

  @UiThread
  public ReferAndEarn_ViewBinding(ReferAndEarn target) {
    // Searches the window's decor view, so it must be created after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferAndEarn_ViewBinding(final ReferAndEarn target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if toolbar_back is absent or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.toolbar_back, "field 'back'", ImageView.class);
    view2131363113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAndEarn target = this.target;
    // this.target is set to null just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.frameLayout = null;

    view2131363113.setOnClickListener(null);
    view2131363113 = null;
  }
}
