/*
 * Binds the six view fields of the list adapter's ViewHolder2 to views found by id in one inflated
 * row, and clears them again on unbind. The constructor fills every field before the holder is
 * used, and unbind can succeed only once per binding.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareEnotes_DashBoard_List_Adapter$ViewHolder2_ViewBinding implements Unbinder {
  private PrepareEnotes_DashBoard_List_Adapter.ViewHolder2 target;

  /**
   * Each lookup throws if source has no view with that id or the view has another class, so the
   * row layout must contain all six ids with matching widget types.
   */
  public PrepareEnotes_DashBoard_List_Adapter$ViewHolder2_ViewBinding(
      PrepareEnotes_DashBoard_List_Adapter.ViewHolder2 target, View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.rating_txt = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'rating_txt'", TextView.class);
    target.rl_listitem = Utils.findRequiredViewAsType(source, R.id.rl_listitem, "field 'rl_listitem'", RelativeLayout.class);
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and then set to null before the fields are cleared, so a second unbind finds
    // null and throws instead of clearing the fields again.
    PrepareEnotes_DashBoard_List_Adapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.imageView = null;
    target.tv_more = null;
    target.rating_txt = null;
    target.rl_listitem = null;
    target.video_star_txt = null;
  }
}
