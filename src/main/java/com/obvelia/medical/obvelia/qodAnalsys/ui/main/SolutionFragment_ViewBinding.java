/*
 * Assigns SolutionFragment's recyclerView and tool_bar from the inflated view, and sets them back
 * to null on unbind.
 */
package com.obvelia.medical.obvelia.qodAnalsys.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SolutionFragment_ViewBinding implements Unbinder {
  private SolutionFragment target;

  @UiThread
  public SolutionFragment_ViewBinding(SolutionFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tool_bar = null;
  }
}
