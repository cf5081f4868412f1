/*
 * Binds the section-row views of an AllMockTest_Main_Adapter.ViewHolder1. The constructor finds
 * the title text, the image and the nested list by id and stores them in the holder. unbind, which
 * may be called only once, nulls them.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllMockTest_Main_Adapter$ViewHolder1_ViewBinding implements Unbinder {
  private AllMockTest_Main_Adapter.ViewHolder1 target;

  @UiThread
  public AllMockTest_Main_Adapter$ViewHolder1_ViewBinding(AllMockTest_Main_Adapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The nested list is looked up under recycler_view_main; a missing id or a view of the wrong
    // type throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMockTest_Main_Adapter.ViewHolder1 target = this.target;
    // target doubles as the flag that allows only one unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.image = null;
    target.recyclerView = null;
  }
}
