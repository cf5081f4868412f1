/*
 * Binds ImagebaseddetailRecycler.ViewHolder's mainText, mainText1 and recyclerView to the views
 * with ids mainText, mainText1 and recycler_view_main in a row, and unbind nulls all three.
 * ButterKnife.bind in the holder constructor finds this class by its name, and each lookup fails
 * at once if the id is missing or the view has another type.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class ImagebaseddetailRecycler$ViewHolder_ViewBinding implements Unbinder {
  private ImagebaseddetailRecycler.ViewHolder target;

  public ImagebaseddetailRecycler$ViewHolder_ViewBinding(ImagebaseddetailRecycler.ViewHolder target,
      View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.mainText1, "field 'mainText1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImagebaseddetailRecycler.ViewHolder target = this.target;
    // unbind works once; a repeat call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.mainText1 = null;
    target.recyclerView = null;
  }
}
