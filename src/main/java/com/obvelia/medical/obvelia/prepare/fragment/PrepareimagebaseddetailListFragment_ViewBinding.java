/*
 * Generated ButterKnife binding for PrepareimagebaseddetailListFragment. The constructor fills the
 * two RecyclerView fields and two resource colors, and unbind clears the view fields once.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareimagebaseddetailListFragment_ViewBinding implements Unbinder
{
  private PrepareimagebaseddetailListFragment target;

  @UiThread
  public PrepareimagebaseddetailListFragment_ViewBinding(PrepareimagebaseddetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if either id is missing from the
    // inflated layout.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    // Colors are resolved through ContextCompat using the layout's context.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);

  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareimagebaseddetailListFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.recyclerView = null;

  }
}
