/*
 * Binds the outer test adapter ViewHolder's title, image and inner RecyclerView to views found by
 * id in one row, and nulls them on unbind. The constructor fails if any of the three views is
 * missing or has another type, and a second unbind throws because target is already null.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareEnotes_Dashboard_Test_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PrepareEnotes_Dashboard_Test_Adapter.ViewHolder target;

  public PrepareEnotes_Dashboard_Test_Adapter$ViewHolder_ViewBinding(
      PrepareEnotes_Dashboard_Test_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // recycler_view_main holds the inner list, which the outer adapter gives a new adapter on each
    // bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrepareEnotes_Dashboard_Test_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.image = null;
    target.recyclerView = null;
  }
}
