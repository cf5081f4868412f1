/*
 * Links MicroTopicsFragment to its inflated layout: it fills the list container and button fields
 * and sends clicks on the button to markComplete(). unbind clears those fields and the listener,
 * and calling unbind a second time throws.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class MicroTopicsFragment_ViewBinding implements Unbinder {
  private MicroTopicsFragment target;

  /**
   * The clicked view is kept so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131362527;

  @UiThread
  public MicroTopicsFragment_ViewBinding(final MicroTopicsFragment target, View source) {
    this.target = target;

    View view;
    target.microTopicViews = Utils.findRequiredViewAsType(source, R.id.microTopicViews, "field 'microTopicViews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.markComplete, "field 'markComplete' and method 'markComplete'");
    target.markComplete = Utils.castView(view, R.id.markComplete, "field 'markComplete'", ImageView.class);
    view2131362527 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls markComplete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markComplete();
      }
    });
  }

  @Override
  public void unbind() {
    MicroTopicsFragment target = this.target;
    // A null target means unbind already ran; failing loudly stops a second clear from hiding a
    // double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.microTopicViews = null;
    target.markComplete = null;

    view2131362527.setOnClickListener(null);
    view2131362527 = null;
  }
}
