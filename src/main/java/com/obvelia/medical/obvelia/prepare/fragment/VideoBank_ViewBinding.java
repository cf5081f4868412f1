/*
 * Wires a VideoBank fragment to its layout. The constructor resolves each required view by id into
 * the fragment's fields and attaches thirteen click listeners. These forward to the fragment's
 * handlers for the lessons, filter, question and video panels, and for the all, completed, paused
 * and unattempted options of both videos and questions. Each clickable view is also kept in a
 * private field here so unbind can detach its listener. unbind nulls every fragment field the
 * constructor set, removes all thirteen listeners, and throws if it is run a second time.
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

public class VideoBank_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private VideoBank target;

  private View lessonsOptionLayoutView;

  private View filterButtonView;

  private View questionLayoutView;

  private View videoLayoutView;

  private View allVideoView;

  private View completedVideoView;

  private View pausedVideoView;

  private View unattemptedVideoView;

  private View allQuestionView;

  private View completedQuestionView;

  private View pausedQuestionView;

  private View unattemptedQuestionView;

  /**
   * lessons_layout is the only clickable view with no matching fragment field, so this class alone
   * holds a reference to it.
   */
  private View lessonsLayoutView;

  public VideoBank_ViewBinding(final VideoBank target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent or its view has another type,
    // and the quoted description names the fragment member in that message.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    // Stored on the fragment but given no listener.
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", TextView.class);
    // For members that are both field and click target, findRequiredView plus castView lets one
    // lookup serve the field and the listener.
    view = Utils.findRequiredView(source, R.id.lessons_option_layout, "field 'lessionsLayout' and method 'allLessions'");
    target.lessionsLayout = Utils.castView(view, R.id.lessons_option_layout, "field 'lessionsLayout'", LinearLayout.class);
    lessonsOptionLayoutView = view;
    // Every listener here is a DebouncingOnClickListener. A click arriving before the previous one
    // has been handled is ignored across all of them, not just on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allLessions();
      }
    });
    target.singleLinearLayout = Utils.findRequiredViewAsType(source, R.id.single, "field 'singleLinearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.control_dialog, "field 'filter'", RelativeLayout.class);
    // Unlike the VideoBank1 binding, this one also stores the filter button on the fragment, typed
    // as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filter_button' and method 'filter_button'");
    target.filter_button = Utils.castView(view, R.id.filter_button, "field 'filter_button'", LinearLayout.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_layout, "field 'question_layput' and method 'onquestionClick'");
    target.question_layput = Utils.castView(view, R.id.question_layout, "field 'question_layput'", LinearLayout.class);
    questionLayoutView = view;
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
    // lessons_list_expand_txt feeds lessions_expand, while list_expand_txt is bound further down
    // to list_expand_text; two separate ids go to two separate fields.
    target.lessions_expand = Utils.findRequiredViewAsType(source, R.id.lessons_list_expand_txt, "field 'lessions_expand'", TextView.class);
    // The four video option texts each call their own handler: allVideo, completedVideo,
    // pauseVideo and untttamptedVideo. Renaming one of these in the fragment needs the same change
    // here.
    view = Utils.findRequiredView(source, R.id.all_video_option_txt, "field 'all_video' and method 'allVideo'");
    target.all_video = Utils.castView(view, R.id.all_video_option_txt, "field 'all_video'", TextView.class);
    allVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_video_option_txt, "field 'completed_video' and method 'completedVideo'");
    target.completed_video = Utils.castView(view, R.id.completed_video_option_txt, "field 'completed_video'", TextView.class);
    completedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completedVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.paused_video_option_txt, "field 'paused_video' and method 'pauseVideo'");
    target.paused_video = Utils.castView(view, R.id.paused_video_option_txt, "field 'paused_video'", TextView.class);
    pausedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.unattempted_video_option_txt, "field 'unattempted_video' and method 'untttamptedVideo'");
    target.unattempted_video = Utils.castView(view, R.id.unattempted_video_option_txt, "field 'unattempted_video'", TextView.class);
    unattemptedVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.untttamptedVideo();
      }
    });
    target.questions_img_text = Utils.findRequiredViewAsType(source, R.id.question_img_txt, "field 'questions_img_text'", TextView.class);
    target.q_bank_list_expand = Utils.findRequiredViewAsType(source, R.id.q_bank_list_expand_txt, "field 'q_bank_list_expand'", TextView.class);
    // The question options follow the same pattern and call allQuestion, completedQuestion,
    // pauseQuestion and untttamptedQuestion.
    view = Utils.findRequiredView(source, R.id.all_question_option_txt, "field 'all_question' and method 'allQuestion'");
    target.all_question = Utils.castView(view, R.id.all_question_option_txt, "field 'all_question'", TextView.class);
    allQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_question_option_txt, "field 'complted_question' and method 'completedQuestion'");
    target.complted_question = Utils.castView(view, R.id.completed_question_option_txt, "field 'complted_question'", TextView.class);
    completedQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completedQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.paused_question_option_txt, "field 'paused_question' and method 'pauseQuestion'");
    target.paused_question = Utils.castView(view, R.id.paused_question_option_txt, "field 'paused_question'", TextView.class);
    pausedQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.unattempted_question_option_txt, "field 'unattemptedquestin' and method 'untttamptedQuestion'");
    target.unattemptedquestin = Utils.castView(view, R.id.unattempted_question_option_txt, "field 'unattemptedquestin'", TextView.class);
    unattemptedQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.untttamptedQuestion();
      }
    });
    // The text views bound from here on, up to lessons_layout, are plain fields with no listeners.
    target.arrow_text_icon = Utils.findRequiredViewAsType(source, R.id.arrow_txt, "field 'arrow_text_icon'", TextView.class);
    target.list_expand_text = Utils.findRequiredViewAsType(source, R.id.list_expand_txt, "field 'list_expand_text'", TextView.class);
    target.lession_icon = Utils.findRequiredViewAsType(source, R.id.lession_icon, "field 'lession_icon'", TextView.class);
    target.lessions_img = Utils.findRequiredViewAsType(source, R.id.lessons_img_txt, "field 'lessions_img'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.textLessions = Utils.findRequiredViewAsType(source, R.id.textlessions, "field 'textLessions'", TextView.class);
    // lessons_layout gets only a listener calling lessionLayout. It is a different view from
    // lessons_option_layout above, which calls allLessions.
    view = Utils.findRequiredView(source, R.id.lessons_layout, "method 'lessionLayout'");
    lessonsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lessionLayout();
      }
    });
  }

  @Override
  public void unbind() {
    VideoBank target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, so the fragment holds no views from the
    // destroyed layout.
    target.recyclerViewMain = null;
    target.tv_comingsoon = null;
    target.lessionsLayout = null;
    target.singleLinearLayout = null;
    target.imageView = null;
    target.name = null;
    target.text2 = null;
    target.filter = null;
    target.filter_button = null;
    target.question_layput = null;
    target.qbank_option = null;
    target.video_layout = null;
    target.video_option = null;
    target.video_image_text = null;
    target.lessions_expand = null;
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
    target.arrow_text_icon = null;
    target.list_expand_text = null;
    target.lession_icon = null;
    target.lessions_img = null;
    target.text3 = null;
    target.textLessions = null;

    // Detaching each listener releases the anonymous callbacks that capture the fragment, so these
    // views no longer keep it reachable.
    lessonsOptionLayoutView.setOnClickListener(null);
    lessonsOptionLayoutView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    allVideoView.setOnClickListener(null);
    allVideoView = null;
    completedVideoView.setOnClickListener(null);
    completedVideoView = null;
    pausedVideoView.setOnClickListener(null);
    pausedVideoView = null;
    unattemptedVideoView.setOnClickListener(null);
    unattemptedVideoView = null;
    allQuestionView.setOnClickListener(null);
    allQuestionView = null;
    completedQuestionView.setOnClickListener(null);
    completedQuestionView = null;
    pausedQuestionView.setOnClickListener(null);
    pausedQuestionView = null;
    unattemptedQuestionView.setOnClickListener(null);
    unattemptedQuestionView = null;
    lessonsLayoutView.setOnClickListener(null);
    lessonsLayoutView = null;
  }
}
