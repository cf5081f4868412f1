/*
 * Binds and releases the widget fields of QbankRecyclerListAdapter.ViewHolder2 for one inflated
 * row. The constructor finds each field's view in the row by its resource id and casts it to the
 * field's type. unbind later sets every one of those same fields back to null. A binding can be
 * unbound once: after the first call its target is gone, and any further call fails.
 */
package com.obvelia.medical.obvelia.QBank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * Implements ButterKnife's Unbinder, which the holder's bind call returns; it holds the one holder
 * it filled.
 */
public class QbankRecyclerListAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private QbankRecyclerListAdapter.ViewHolder2 target;

  /**
   * Runs when ButterKnife.bind(this, view) is called in the ViewHolder2 constructor, so every
   * field is set before that constructor attaches its click listeners. Each findRequiredViewAsType
   * call throws if the id is missing from source or the view is not of the given class, and the
   * quoted text names the field in that error. A row layout lacking R.id.ratingbar, for example,
   * fails here at creation rather than on first use.
   */
  public QbankRecyclerListAdapter$ViewHolder2_ViewBinding(QbankRecyclerListAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.mainText1 = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'mainText1'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'progressBar'", ProgressBar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_text_number, "field 'number'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'icon'", TextView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'iconShare'", LinearLayout.class);
    target.Share_icon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'Share_icon'", TextView.class);
    target.prem = Utils.findRequiredViewAsType(source, R.id.prem, "field 'prem'", RelativeLayout.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.import_img = Utils.findRequiredViewAsType(source, R.id.import_img, "field 'import_img'", ImageView.class);
    target.mcqRelative = Utils.findRequiredViewAsType(source, R.id.mcq, "field 'mcqRelative'", RelativeLayout.class);
    target.videoRelative = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoRelative'", RelativeLayout.class);
    target.mainText_mcq = Utils.findRequiredViewAsType(source, R.id.package_list_textView2_mcq, "field 'mainText_mcq'", TextView.class);
    target.imageView_mcq = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView_mcq, "field 'imageView_mcq'", ImageView.class);
    target.mainText1_mcq = Utils.findRequiredViewAsType(source, R.id.package_list_textView3_mcq, "field 'mainText1_mcq'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.number_mcq = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_text_number_mcq, "field 'number_mcq'", TextView.class);
    target.icon_mcq = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3_mcq, "field 'icon_mcq'", TextView.class);
    target.tv_Refresh = Utils.findRequiredViewAsType(source, R.id.tv_Refresh, "field 'tv_Refresh'", TextView.class);
    target.reattempt = Utils.findRequiredViewAsType(source, R.id.reattempt, "field 'reattempt'", LinearLayout.class);
    target.iconStatus = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconStatus'", TextView.class);
    target.iconShare_mcq = Utils.findRequiredViewAsType(source, R.id.share_mcq, "field 'iconShare_mcq'", TextView.class);
    target.share_linear_mcq = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'share_linear_mcq'", LinearLayout.class);
    target.share_text_mcq = Utils.findRequiredViewAsType(source, R.id.book_discription_wishlist, "field 'share_text_mcq'", TextView.class);
  }

  @Override
  public void unbind() {
    QbankRecyclerListAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 26 fields the constructor set, in the same order, so the holder no longer
    // references the row's views.
    target.mainText = null;
    target.imageView = null;
    target.mainText1 = null;
    target.progressBar = null;
    target.number = null;
    target.icon = null;
    target.iconShare = null;
    target.Share_icon = null;
    target.prem = null;
    target.shareText = null;
    target.import_img = null;
    target.mcqRelative = null;
    target.videoRelative = null;
    target.mainText_mcq = null;
    target.imageView_mcq = null;
    target.mainText1_mcq = null;
    target.ratingBar = null;
    target.subText = null;
    target.number_mcq = null;
    target.icon_mcq = null;
    target.tv_Refresh = null;
    target.reattempt = null;
    target.iconStatus = null;
    target.iconShare_mcq = null;
    target.share_linear_mcq = null;
    target.share_text_mcq = null;
  }
}
