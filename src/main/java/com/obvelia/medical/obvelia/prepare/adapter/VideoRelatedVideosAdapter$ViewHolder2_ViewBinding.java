/*
 * Connects the view fields of VideoRelatedVideosAdapter.ViewHolder2 to child views of one row,
 * found by id, and clears them again on unbind. ButterKnife.bind in the holder's constructor is
 * what leads here, so the fields are usable only after that call.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class VideoRelatedVideosAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private VideoRelatedVideosAdapter.ViewHolder2 target;

  @UiThread
  public VideoRelatedVideosAdapter$ViewHolder2_ViewBinding(VideoRelatedVideosAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the error ButterKnife raises when the view is absent or of another
    // type, so a layout missing any of these twelve ids fails as the holder is built.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.subText, "field 'mainText1'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subTextText, "field 'subText'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'status'", TextView.class);
    target.premStatus = Utils.findRequiredViewAsType(source, R.id.prem, "field 'premStatus'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmarkIcon'", TextView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareIcon'", TextView.class);
    target.ratingIcon = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingIcon'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'progressBar'", ProgressBar.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'duration'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoRelatedVideosAdapter.ViewHolder2 target = this.target;
    // target doubles as the bound flag. It is nulled before the fields are cleared, so a second
    // unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.mainText = null;
    target.imageView = null;
    target.mainText1 = null;
    target.subText = null;
    target.status = null;
    target.premStatus = null;
    target.ratingBar = null;
    target.bookmarkIcon = null;
    target.shareIcon = null;
    target.ratingIcon = null;
    target.progressBar = null;
    target.duration = null;
  }
}
