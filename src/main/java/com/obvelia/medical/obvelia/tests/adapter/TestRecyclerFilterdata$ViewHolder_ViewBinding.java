/*
 * Binds the three views of a TestRecyclerFilterdata.ViewHolder by id from its inflated row view
 * and clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestRecyclerFilterdata$ViewHolder_ViewBinding implements Unbinder {
  private TestRecyclerFilterdata.ViewHolder target;

  @UiThread
  public TestRecyclerFilterdata$ViewHolder_ViewBinding(TestRecyclerFilterdata.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // inflated row layout must contain all three views.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_main1, "field 'recyclerViewTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecyclerFilterdata.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at once instead of touching the
    // holder again.
    this.target = null;

    target.mainText = null;
    target.recyclerView = null;
    target.recyclerViewTop = null;
  }
}
