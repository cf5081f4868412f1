/*
 * Binds the views of an analysis layout onto an AnaysisFragment's fields, wires two click
 * handlers, and undoes all of it on unbind. The constructor looks up each view by id under the
 * given root and assigns it into the fragment, so the fragment must already exist and the layout
 * must contain every id. A missing id or a wrong view type throws during construction. Two of the
 * views are also kept here so unbind can detach their listeners. An instance can be unbound only
 * once; afterwards every field it bound on the fragment is null.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AnaysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AnaysisFragment target;

  /**
   * Kept only so unbind can remove the click listener from the subject-strength view; the
   * fragment's own field holds the same view cast to LinearLayout.
   */
  private View subjectStrengthView;

  /**
   * Same role for the view with id logout, whose click runs videoSolutions.
   */
  private View logoutView;

  public AnaysisFragment_ViewBinding(final AnaysisFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener; each is stored in its own
    // member before the next lookup overwrites this variable.
    View view;
    // Each lookup throws IllegalStateException, quoting the description string, when the id is
    // absent under source or the view is not of the given class, so one missing view aborts the
    // whole binding.
    target.icon_predicted = Utils.findRequiredViewAsType(source, R.id.icon_predicted, "field 'icon_predicted'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.marks = Utils.findRequiredViewAsType(source, R.id.marks, "field 'marks'", TextView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.outOf = Utils.findRequiredViewAsType(source, R.id.outOf, "field 'outOf'", TextView.class);
    target.ques_ans_txt = Utils.findRequiredViewAsType(source, R.id.ques_ans_txt, "field 'ques_ans_txt'", TextView.class);
    target.ques_incorrect_txt = Utils.findRequiredViewAsType(source, R.id.ques_incorrect_txt, "field 'ques_incorrect_txt'", TextView.class);
    target.ques_attempt_txt = Utils.findRequiredViewAsType(source, R.id.ques_attempt_txt, "field 'ques_attempt_txt'", TextView.class);
    target.ques_guesses_txt = Utils.findRequiredViewAsType(source, R.id.ques_guesses_txt, "field 'ques_guesses_txt'", TextView.class);
    target.topper_marks_txt = Utils.findRequiredViewAsType(source, R.id.topper_marks_txt, "field 'topper_marks_txt'", TextView.class);
    // Several field names differ from their ids: text1, text2, text22, text33, text3 and text4
    // hold the views with the ques_*_title_txt ids for answered, guesses, incorrect, skipped,
    // attempt and total.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.ques_ans_title_txt, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.ques_guesses_title_txt, "field 'text2'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.ques_incorrect_title_txt, "field 'text22'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.ques_skipped_title_txt, "field 'text33'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.ques_attempt_title_txt, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.ques_total_title_txt, "field 'text4'", TextView.class);
    target.rank_txt = Utils.findRequiredViewAsType(source, R.id.rank_txt, "field 'rank_txt'", TextView.class);
    target.marks_text = Utils.findRequiredViewAsType(source, R.id.marks_txt, "field 'marks_text'", TextView.class);
    target.correct_txt = Utils.findRequiredViewAsType(source, R.id.correct_txt, "field 'correct_txt'", TextView.class);
    target.ques_total_txt = Utils.findRequiredViewAsType(source, R.id.ques_total_txt, "field 'ques_total_txt'", TextView.class);
    target.incorrect_txt = Utils.findRequiredViewAsType(source, R.id.incorrect_txt, "field 'incorrect_txt'", TextView.class);
    target.ques_skipped_txt = Utils.findRequiredViewAsType(source, R.id.ques_skipped_txt, "field 'ques_skipped_txt'", TextView.class);
    target.predicted = Utils.findRequiredViewAsType(source, R.id.predicted, "field 'predicted'", LinearLayout.class);
    target.promo = Utils.findRequiredViewAsType(source, R.id.promo, "field 'promo'", WebView.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'text7'", TextView.class);
    target.linr_pdf = Utils.findRequiredViewAsType(source, R.id.linr_pdf, "field 'linr_pdf'", LinearLayout.class);
    target.videoLinear = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoLinear'", LinearLayout.class);
    target.performance = Utils.findRequiredViewAsType(source, R.id.performance, "field 'performance'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.btn_submitrating = Utils.findRequiredViewAsType(source, R.id.btn_submitrating, "field 'btn_submitrating'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this one.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingBarMain, "field 'ratingbar'", RatingBar.class);
    target.linr_tests = Utils.findRequiredViewAsType(source, R.id.linr_tests, "field 'linr_tests'", LinearLayout.class);
    // Found untyped first so the same instance can be cast for the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.subject_strength, "field 'subject_strength' and method 'showSubjectStrength'");
    target.subject_strength = Utils.castView(view, R.id.subject_strength, "field 'subject_strength'", LinearLayout.class);
    subjectStrengthView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind clears it; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSubjectStrength();
      }
    });
    target.reattampttest = Utils.findRequiredViewAsType(source, R.id.reattampttest, "field 'reattampttest'", TextView.class);
    target.skipfornow = Utils.findRequiredViewAsType(source, R.id.skipfornow, "field 'skipfornow'", TextView.class);
    // Clicks on this view call videoSolutions on the fragment.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'videoSolutions'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoSolutions();
      }
    });
    target.submitrating = Utils.findRequiredViewAsType(source, R.id.submitrating, "field 'submitrating'", TextView.class);
  }

  @Override
  public void unbind() {
    AnaysisFragment target = this.target;
    // A second call throws instead of silently succeeding, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_predicted = null;
    target.name = null;
    target.name2 = null;
    target.marks = null;
    target.percentage = null;
    target.userName = null;
    target.rank = null;
    target.outOf = null;
    target.ques_ans_txt = null;
    target.ques_incorrect_txt = null;
    target.ques_attempt_txt = null;
    target.ques_guesses_txt = null;
    target.topper_marks_txt = null;
    target.text1 = null;
    target.text2 = null;
    target.text22 = null;
    target.text33 = null;
    target.text3 = null;
    target.text4 = null;
    target.rank_txt = null;
    target.marks_text = null;
    target.correct_txt = null;
    target.ques_total_txt = null;
    target.incorrect_txt = null;
    target.ques_skipped_txt = null;
    target.predicted = null;
    target.promo = null;
    target.linearMain = null;
    target.text6 = null;
    target.text7 = null;
    target.linr_pdf = null;
    target.videoLinear = null;
    target.performance = null;
    target.share = null;
    target.btn_submitrating = null;
    target.view1 = null;
    target.ratingbar = null;
    target.linr_tests = null;
    target.subject_strength = null;
    target.reattampttest = null;
    target.skipfornow = null;
    target.logout = null;
    target.submitrating = null;

    // Removing the listeners breaks the view-to-fragment reference held by the anonymous
    // listeners, so the views no longer keep the fragment reachable.
    subjectStrengthView.setOnClickListener(null);
    subjectStrengthView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
