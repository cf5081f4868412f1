/*
 * Binds MCQBankTakeTest's fields to views in its layout by id and casts each one to the declared
 * type. The previous, incorrect and bookmark cards also forward clicks to previousCard,
 * setIncorrectCard and bookmarkCard. questionBankCard is bound with no listener. unbind can run
 * once: it nulls every field it set and detaches the three listeners.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MCQBankTakeTest_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the bindings as already released.
   */
  private MCQBankTakeTest target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View previousCardView;

  private View incorrectCardView;

  private View bookmarkCardView;

  @UiThread
  public MCQBankTakeTest_ViewBinding(MCQBankTakeTest target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCQBankTakeTest_ViewBinding(final MCQBankTakeTest target, View source) {
    this.target = target;

    View view;
    // Two WebViews are bound: webView from html_content and message from the message id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.html_content, "field 'webView'", WebView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_take_test_linear, "field 'linearLayout'", LinearLayout.class);
    // The resource id is spelled "prevoius"; this one lookup fills previousYearQuesCard and wires
    // clicks to previousCard.
    view = Utils.findRequiredView(source, R.id.mcq_take_test_prevoius_card, "field 'previousYearQuesCard' and method 'previousCard'");
    target.previousYearQuesCard = Utils.castView(view, R.id.mcq_take_test_prevoius_card, "field 'previousYearQuesCard'", CardView.class);
    previousCardView = view;
    // Debounced, so rapid repeat taps before the next frame call previousCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousCard();
      }
    });
    // No listener is set, so clicks on this card are not routed through the binding.
    target.questionBankCard = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_Ques_bank_card, "field 'questionBankCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.mcq_take_test_incorrect_card, "field 'incorrectCard' and method 'setIncorrectCard'");
    target.incorrectCard = Utils.castView(view, R.id.mcq_take_test_incorrect_card, "field 'incorrectCard'", CardView.class);
    incorrectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIncorrectCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.mcq_take_test_bookmark_card, "field 'bookMarkCard' and method 'bookmarkCard'");
    target.bookMarkCard = Utils.castView(view, R.id.mcq_take_test_bookmark_card, "field 'bookMarkCard'", CardView.class);
    bookmarkCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookmarkCard();
      }
    });
    // Plain lookups: each id must exist and be a TextView, otherwise binding throws.
    target.checkBookMark = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check2_bookmark, "field 'checkBookMark'", TextView.class);
    target.incorrectCheck = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check2_incorrect, "field 'incorrectCheck'", TextView.class);
    target.bookMarkInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor_bookmark, "field 'bookMarkInf'", TextView.class);
    target.incorrectInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor_incorrect, "field 'incorrectInf'", TextView.class);
    target.cardview_head = Utils.findRequiredViewAsType(source, R.id.cardview_head, "field 'cardview_head'", CardView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", WebView.class);
    // view1 to view3 are taken as plain View with no cast, so any view type at these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.check1 = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check1, "field 'check1'", TextView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check2, "field 'check2'", TextView.class);
    target.previousMcqInf = Utils.findRequiredViewAsType(source, R.id.prevoius_mcq_information, "field 'previousMcqInf'", TextView.class);
    target.questionMcqInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor, "field 'questionMcqInf'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_head, "field 'head'", TextView.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_head1, "field 'head1'", TextView.class);
    // Looked up as progressBar2 within this activity's own view tree.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MCQBankTakeTest target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.linearLayout = null;
    target.previousYearQuesCard = null;
    target.questionBankCard = null;
    target.incorrectCard = null;
    target.bookMarkCard = null;
    target.checkBookMark = null;
    target.incorrectCheck = null;
    target.bookMarkInf = null;
    target.incorrectInf = null;
    target.cardview_head = null;
    target.message = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.check1 = null;
    target.check2 = null;
    target.previousMcqInf = null;
    target.questionMcqInf = null;
    target.head = null;
    target.head1 = null;
    target.progressBar = null;

    // Removing the listeners stops the cards from calling the activity's methods after unbinding.
    previousCardView.setOnClickListener(null);
    previousCardView = null;
    incorrectCardView.setOnClickListener(null);
    incorrectCardView = null;
    bookmarkCardView.setOnClickListener(null);
    bookmarkCardView = null;
  }
}
