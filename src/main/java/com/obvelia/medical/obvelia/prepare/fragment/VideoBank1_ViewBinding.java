/*
 * Connects a VideoBank1 fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's three toggle handlers. unbind reverses this by nulling those fields and removing the
 * listeners, and it may run only once per binding. The fragment creates this binding through
 * ButterKnife.bind in onCreateView and keeps it as its Unbinder.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoBank1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private VideoBank1 target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; this matters most for
   * the filter button, which has no field on the fragment.
   */
  private View questionLayoutView;

  private View videoLayoutView;

  private View filterButtonView;

  public VideoBank1_ViewBinding(final VideoBank1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or its view has another type, and the
    // quoted text names the field in that error.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.singleLinearLayout = Utils.findRequiredViewAsType(source, R.id.single, "field 'singleLinearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.control_dialog, "field 'filter'", RelativeLayout.class);
    // question_layout is both stored and made clickable, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.question_layout, "field 'question_layput' and method 'onquestionClick'");
    target.question_layput = Utils.castView(view, R.id.question_layout, "field 'question_layput'", LinearLayout.class);
    questionLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a fast double tap toggles the panel once instead of flipping
    // it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onquestionClick();
      }
    });
    target.qbank_option = Utils.findRequiredViewAsType(source, R.id.qbank_option_layout, "field 'qbank_option'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout' and method 'onVideoClick'");
    target.video_layout = Utils.castView(view, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    target.video_option = Utils.findRequiredViewAsType(source, R.id.video_option_layout, "field 'video_option'", LinearLayout.class);
    target.video_image_text = Utils.findRequiredViewAsType(source, R.id.video_img_txt, "field 'video_image_text'", TextView.class);
    target.list_expand_text = Utils.findRequiredViewAsType(source, R.id.list_expand_txt, "field 'list_expand_text'", TextView.class);
    target.all_video = Utils.findRequiredViewAsType(source, R.id.all_video_option_txt, "field 'all_video'", TextView.class);
    target.completed_video = Utils.findRequiredViewAsType(source, R.id.completed_video_option_txt, "field 'completed_video'", TextView.class);
    target.paused_video = Utils.findRequiredViewAsType(source, R.id.paused_video_option_txt, "field 'paused_video'", TextView.class);
    target.unattempted_video = Utils.findRequiredViewAsType(source, R.id.unattempted_video_option_txt, "field 'unattempted_video'", TextView.class);
    target.questions_img_text = Utils.findRequiredViewAsType(source, R.id.question_img_txt, "field 'questions_img_text'", TextView.class);
    target.q_bank_list_expand = Utils.findRequiredViewAsType(source, R.id.q_bank_list_expand_txt, "field 'q_bank_list_expand'", TextView.class);
    target.all_question = Utils.findRequiredViewAsType(source, R.id.all_question_option_txt, "field 'all_question'", TextView.class);
    target.complted_question = Utils.findRequiredViewAsType(source, R.id.completed_question_option_txt, "field 'complted_question'", TextView.class);
    target.paused_question = Utils.findRequiredViewAsType(source, R.id.paused_question_option_txt, "field 'paused_question'", TextView.class);
    target.unattemptedquestin = Utils.findRequiredViewAsType(source, R.id.unattempted_question_option_txt, "field 'unattemptedquestin'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // The filter button only gets a listener; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.filter_button, "method 'filter_button'");
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_button();
      }
    });
  }

  @Override
  public void unbind() {
    VideoBank1 target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
    target.singleLinearLayout = null;
    target.imageView = null;
    target.name = null;
    target.text2 = null;
    target.filter = null;
    target.question_layput = null;
    target.qbank_option = null;
    target.video_layout = null;
    target.video_option = null;
    target.video_image_text = null;
    target.list_expand_text = null;
    target.all_video = null;
    target.completed_video = null;
    target.paused_video = null;
    target.unattempted_video = null;
    target.questions_img_text = null;
    target.q_bank_list_expand = null;
    target.all_question = null;
    target.complted_question = null;
    target.paused_question = null;
    target.unattemptedquestin = null;
    target.text3 = null;

    // Removing the anonymous listeners, which hold the fragment, stops these views from keeping it
    // reachable after unbinding.
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
