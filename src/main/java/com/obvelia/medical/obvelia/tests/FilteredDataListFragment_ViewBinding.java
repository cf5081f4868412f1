/*
 * Looks up the fragment's main list, filter list and coming-soon text by id and expected type when
 * a layout is bound, failing if any is missing. unbind sets all three fields back to null.
 */
package com.obvelia.medical.obvelia.tests;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class FilteredDataListFragment_ViewBinding implements Unbinder {
  private FilteredDataListFragment target;

  @UiThread
  public FilteredDataListFragment_ViewBinding(FilteredDataListFragment target, View source) {
    this.target = target;

    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerViewMain'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'recyclerView'", RecyclerView.class);
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", TextView.class);
  }

  @Override
  public void unbind() {
    FilteredDataListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.recyclerView = null;
    target.tv_comingsoon = null;
  }
}
