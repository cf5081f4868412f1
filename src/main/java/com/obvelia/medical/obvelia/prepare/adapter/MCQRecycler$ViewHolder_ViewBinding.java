/*
 * Binds MCQRecycler.ViewHolder's mainText, mainText1 and recyclerView to the views with ids
 * mainText, mainText1 and recycler_view_main, and unbind nulls them again. ButterKnife.bind in the
 * holder constructor finds this class by name, and a missing id or wrong view type fails at bind
 * time.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class MCQRecycler$ViewHolder_ViewBinding implements Unbinder {
  private MCQRecycler.ViewHolder target;

  public MCQRecycler$ViewHolder_ViewBinding(MCQRecycler.ViewHolder target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.mainText1, "field 'mainText1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MCQRecycler.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.mainText1 = null;
    target.recyclerView = null;
  }
}
