/*
 * Binds a topic group row's header text and nested list into QbankRecycler.ViewHolder by id, and
 * clears both on unbind.
 */
package com.obvelia.medical.obvelia.QBank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class QbankRecycler$ViewHolder_ViewBinding implements Unbinder {
  private QbankRecycler.ViewHolder target;

  public QbankRecycler$ViewHolder_ViewBinding(QbankRecycler.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception naming the field.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QbankRecycler.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.recyclerView = null;
  }
}
