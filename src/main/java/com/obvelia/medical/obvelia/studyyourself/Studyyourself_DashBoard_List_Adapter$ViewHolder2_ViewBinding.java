/*
 * Binds the six views of a ViewHolder2 row for ButterKnife. The constructor finds each required
 * view by id in the inflated source and assigns it to the matching holder field, and unbind later
 * nulls those fields. The holder stays in target only until unbind, so a second unbind call
 * throws.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Studyyourself_DashBoard_List_Adapter$ViewHolder2_ViewBinding implements Unbinder {
  private Studyyourself_DashBoard_List_Adapter.ViewHolder2 target;

  public Studyyourself_DashBoard_List_Adapter$ViewHolder2_ViewBinding(Studyyourself_DashBoard_List_Adapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has another type, and
    // names the field in its message.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.rating_txt = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'rating_txt'", TextView.class);
    target.rl_listitem = Utils.findRequiredViewAsType(source, R.id.rl_listitem, "field 'rl_listitem'", RelativeLayout.class);
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    Studyyourself_DashBoard_List_Adapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.mainText = null;
    target.imageView = null;
    target.tv_more = null;
    target.rating_txt = null;
    target.rl_listitem = null;
    target.video_star_txt = null;
  }
}
