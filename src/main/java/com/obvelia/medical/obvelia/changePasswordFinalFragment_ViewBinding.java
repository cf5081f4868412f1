/*
 * Binds changePasswordFinalFragment's views on the inflated fragment layout and routes taps on the
 * reset button to resetPassword. Every view is required, so a layout missing any of these ids
 * fails with IllegalStateException during binding. unbind must be called at most once: it nulls
 * all nine fragment fields and removes the reset listener, and a second call throws.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class changePasswordFinalFragment_ViewBinding implements Unbinder {
  private changePasswordFinalFragment target;

  /**
   * Kept only so unbind can detach the reset button's listener.
   */
  private View view2131362289;

  public changePasswordFinalFragment_ViewBinding(final changePasswordFinalFragment target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    target.old_password_edt = Utils.findRequiredViewAsType(source, R.id.old_password_edt, "field 'old_password_edt'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment3_pass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment3_pass2, "field 'pass2'", EditText.class);
    // Reset is the only clickable view here. Its description names both the field and the method,
    // so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.forgot_password_fragment3_reset, "field 'reset' and method 'resetPassword'");
    target.reset = Utils.castView(view, R.id.forgot_password_fragment3_reset, "field 'reset'", TextView.class);
    view2131362289 = view;
    // The debouncing listener ignores a second tap before the first has been handled, so a quick
    // double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
  }

  @Override
  public void unbind() {
    changePasswordFinalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
    target.old_password_edt = null;
    target.pass1 = null;
    target.pass2 = null;
    target.reset = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    view2131362289.setOnClickListener(null);
    view2131362289 = null;
  }
}
