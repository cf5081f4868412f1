/*
 * Binds changePasswordOTPFragment's views on its inflated layout and makes the continue text call
 * continueText. The continue view has no field on the fragment and is kept only in view2131362043.
 * unbind may run once: it nulls the five fields and detaches that listener, and a second call
 * throws IllegalStateException.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class changePasswordOTPFragment_ViewBinding implements Unbinder {
  private changePasswordOTPFragment target;

  private View view2131362043;

  public changePasswordOTPFragment_ViewBinding(final changePasswordOTPFragment target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    // A missing id throws at bind time with this description in the message, before onCreateView
    // uses the field.
    target.change_password_otp_edt = Utils.findRequiredViewAsType(source, R.id.change_password_otp_edt, "field 'change_password_otp_edt'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.phone_email_title_txt = Utils.findRequiredViewAsType(source, R.id.phone_email_title_txt, "field 'phone_email_title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pass_txt, "method 'continueText'");
    view2131362043 = view;
    // The debouncing listener keeps a fast double tap from sending two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueText();
      }
    });
  }

  @Override
  public void unbind() {
    changePasswordOTPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.header = null;
    target.change_password_otp_edt = null;
    target.text2 = null;
    target.phone_email_title_txt = null;

    view2131362043.setOnClickListener(null);
    view2131362043 = null;
  }
}
