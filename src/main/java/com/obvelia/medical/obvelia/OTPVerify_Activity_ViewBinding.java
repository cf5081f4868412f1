/*
 * Connects OTPVerify_Activity's fields to the views of its layout and sends three kinds of click
 * to its methods. The constructor looks up every view under the given root and stores it in the
 * activity's field. It gives the continue button, the back layout and the cross layout debouncing
 * listeners that call continueText, getBackTo and cross. A single unbind call afterwards sets
 * those fields to null and takes the three listeners off their views; a second call throws.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OTPVerify_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the binding has already been released, which unbind checks
   * first.
   */
  private OTPVerify_Activity target;

  /**
   * Kept only so unbind can take the listener off this view, because the anonymous listener holds
   * target and would otherwise keep the activity reachable from the view.
   */
  private View view2131362295;

  private View view2131362294;

  private View view2131362121;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view first or every required lookup fails.
   */
  public OTPVerify_Activity_ViewBinding(OTPVerify_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTPVerify_Activity_ViewBinding(final OTPVerify_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_2_continue, "field 'continueButton' and method 'continueText'");
    target.continueButton = Utils.castView(view, R.id.forgot_password_fragment_2_continue, "field 'continueButton'", TextView.class);
    view2131362295 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls continueText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueText();
      }
    });
    // findRequiredViewAsType also checks the widget class, so an id that points at a different
    // widget type fails here instead of causing a ClassCastException later.
    target.tv_emailotp = Utils.findRequiredViewAsType(source, R.id.tv_emailotp, "field 'tv_emailotp'", TextView.class);
    target.tv_mobotp = Utils.findRequiredViewAsType(source, R.id.tv_mobotp, "field 'tv_mobotp'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.heading1 = Utils.findRequiredViewAsType(source, R.id.heading1, "field 'heading1'", TextView.class);
    target.heading2 = Utils.findRequiredViewAsType(source, R.id.heading2, "field 'heading2'", TextView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.tv_resendotp = Utils.findRequiredViewAsType(source, R.id.tv_resendotp, "field 'tv_resendotp'", TextView.class);
    // The six code boxes editText7 to editText12 come from layout ids with matching suffixes; each
    // lookup is independent, so their order does not matter.
    target.editText7 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText7, "field 'editText7'", EditText.class);
    target.editText8 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText8, "field 'editText8'", EditText.class);
    target.editText9 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText9, "field 'editText9'", EditText.class);
    target.editText10 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText10, "field 'editText10'", EditText.class);
    target.editText11 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText11, "field 'editText11'", EditText.class);
    target.editText12 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText12, "field 'editText12'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment_2_back, "field 'back' and method 'getBackTo'");
    target.back = Utils.castView(view, R.id.forgot_password_fragment_2_back, "field 'back'", LinearLayout.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackTo();
      }
    });
    // cross_layout is bound only for its click, so the activity gets no field for it and only the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cross_layout, "method 'cross'");
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cross();
      }
    });
  }

  @Override
  public void unbind() {
    OTPVerify_Activity target = this.target;
    // Because this.target is cleared on the next line, any later unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.tv_emailotp = null;
    target.tv_mobotp = null;
    target.textView5 = null;
    target.heading1 = null;
    target.heading2 = null;
    target.back_btn = null;
    target.timer = null;
    target.tv_resendotp = null;
    target.editText7 = null;
    target.editText8 = null;
    target.editText9 = null;
    target.editText10 = null;
    target.editText11 = null;
    target.editText12 = null;
    target.back = null;

    // Removing the listeners releases the anonymous objects that still refer to the unbound
    // activity.
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
  }
}
