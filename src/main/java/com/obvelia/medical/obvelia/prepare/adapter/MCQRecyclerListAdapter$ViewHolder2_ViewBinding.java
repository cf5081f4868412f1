/*
 * Binds each annotated view field of MCQRecyclerListAdapter.ViewHolder2 to its view in an inflated
 * row, and clears those fields again on unbind. The constructor looks up every view by resource ID
 * in the source view with Butter Knife's Utils.findRequiredViewAsType, which fails when a view is
 * missing or has a different type. unbind() then nulls the same fields and drops the stored
 * target. The calls must come in this order: construct once, then unbind at most once, because a
 * second unbind throws.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.annotation.UiThread;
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

public class MCQRecyclerListAdapter$ViewHolder2_ViewBinding implements Unbinder {
    /**
     * Holder being bound. The constructor sets it and unbind clears it, and unbind uses the null
     * value to detect a repeated call.
     */
    private MCQRecyclerListAdapter.ViewHolder2 target;

    /**
     * Runs on the UI thread. Each lookup passes a description naming the target field, so a
     * missing or mistyped view reports which field failed.
     */
    @UiThread
    public MCQRecyclerListAdapter$ViewHolder2_ViewBinding(MCQRecyclerListAdapter.ViewHolder2 target, View source) {
        this.target = target;

        // Several IDs differ from the field names: package_list_textView2 fills mainText, icon
        // fills iconStatus and book_discription_wishlist fills share_text_mcq. These IDs must stay
        // in step with the @BindView annotations in the holder and with the
        // prepare_list_adapter_mcq layout.
        target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
        target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
        target.rating_txt = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'rating_txt'", TextView.class);
        target.tv_newupdate = Utils.findRequiredViewAsType(source, R.id.tv_newupdate, "field 'tv_newupdate'", TextView.class);
        target.bookmark_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
        target.mainText1 = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'mainText1'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'progressBar'", ProgressBar.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_text_number, "field 'number'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'icon'", TextView.class);
        // iconShare is a LinearLayout while Share_icon is a TextView inside the share area, so the
        // type classes here must match each view's real class in the layout.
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
        target.iconStatus = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconStatus'", TextView.class);
        target.iconShare_mcq = Utils.findRequiredViewAsType(source, R.id.share_mcq, "field 'iconShare_mcq'", TextView.class);
        target.share_linear_mcq = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'share_linear_mcq'", LinearLayout.class);
        target.share_text_mcq = Utils.findRequiredViewAsType(source, R.id.book_discription_wishlist, "field 'share_text_mcq'", TextView.class);
    }

    /**
     * Reads the target and then clears the field before nulling the views. A second call therefore
     * fails the null check and throws IllegalStateException instead of nulling fields twice.
     */
    @Override
    public void unbind() {
        MCQRecyclerListAdapter.ViewHolder2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor assigned, so the holder stops referencing the
        // row's views.
        target.mainText = null;
        target.video_star_txt = null;
        target.rating_txt = null;
        target.tv_newupdate = null;
        target.bookmark_icon = null;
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
        target.iconStatus = null;
        target.iconShare_mcq = null;
        target.share_linear_mcq = null;
        target.share_text_mcq = null;
    }
}
