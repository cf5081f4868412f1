/*
 * Links RelatedVideoFragment to its layout: it fills the RecyclerView and switch fields and sends
 * every checked-state change to toggle(). unbind clears the fields and detaches the listener, and
 * calling it twice throws.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class RelatedVideoFragment_ViewBinding implements Unbinder {
  private RelatedVideoFragment target;

  private View view2131363006;

  @UiThread
  public RelatedVideoFragment_ViewBinding(final RelatedVideoFragment target, View source) {
    this.target = target;

    View view;
    target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_related_recycler_view, "field 'relatedRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_toggle, "field 'aSwitch' and method 'toggle'");
    target.aSwitch = Utils.castView(view, R.id.switch_toggle, "field 'aSwitch'", Switch.class);
    // The switch view is kept so unbind can detach its listener.
    view2131363006 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new state passed in is ignored; toggle reads isChecked from the switch itself.
        target.toggle();
      }
    });
  }

  @Override
  public void unbind() {
    RelatedVideoFragment target = this.target;
    // A null target means the bindings were already released, so this second call fails instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedRecyclerView = null;
    target.aSwitch = null;

    ((CompoundButton) view2131363006).setOnCheckedChangeListener(null);
    view2131363006 = null;
  }
}
