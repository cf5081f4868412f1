/*
 * Fills PrepareEnotesListFragment's progress bar and recycler view from its layout and resolves
 * two color resources into int fields; unbind clears the views but not the colors.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareEnotesListFragment_ViewBinding implements Unbinder {
  private PrepareEnotesListFragment target;

  @UiThread
  public PrepareEnotesListFragment_ViewBinding(PrepareEnotesListFragment target, View source) {
    this.target = target;

    // Required lookups throw if progressBar2 or recycler_view is missing or has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.recyclerView=Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'recyclerView'",RecyclerView.class);


    Context context = source.getContext();
    // The colors are resolved once from resources; as plain ints they need no clearing on unbind.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareEnotesListFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView=null;
  }
}
