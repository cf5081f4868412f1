/*
 * Binds the title text and the image of a ViewHolder row for ButterKnife. The constructor looks up
 * both views by id in source and stores them on the holder, and unbind releases them, throwing if
 * it is called twice.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Studyyourself_DashBoard_List_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Studyyourself_DashBoard_List_Adapter.ViewHolder target;

  public Studyyourself_DashBoard_List_Adapter$ViewHolder_ViewBinding(Studyyourself_DashBoard_List_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type fails here, when the holder is
    // created.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cardview_layout_testseries_adapter_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    Studyyourself_DashBoard_List_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.imageView = null;
  }
}
