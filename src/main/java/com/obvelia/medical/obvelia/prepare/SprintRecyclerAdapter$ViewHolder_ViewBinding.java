/*
 * Binds the row's nested RecyclerView from the inflated row view into the view holder by id, and
 * clears it on unbind, which may run only once.
 */
package com.obvelia.medical.obvelia.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SprintRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SprintRecyclerAdapter.ViewHolder target;

  @UiThread
  public SprintRecyclerAdapter$ViewHolder_ViewBinding(SprintRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the row layout lacks recycler_view_main or that
    // view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SprintRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
