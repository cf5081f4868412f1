/*
 * Connects TargetHigh_Activitybckup's view fields to views in its layout and clears them again.
 * The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one, which finds each view by id and assigns it to its field.
 * unbind nulls those same fields and can run only once per binding.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TargetHigh_Activitybckup_ViewBinding implements Unbinder {
  private TargetHigh_Activitybckup target;

  public TargetHigh_Activitybckup_ViewBinding(TargetHigh_Activitybckup target) {
    this(target, target.getWindow().getDecorView());
  }

  public TargetHigh_Activitybckup_ViewBinding(TargetHigh_Activitybckup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted field name appears in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.editText7 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText7, "field 'editText7'", EditText.class);
    target.editText8 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText8, "field 'editText8'", EditText.class);
    target.editText9 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText9, "field 'editText9'", EditText.class);
    target.editText10 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText10, "field 'editText10'", EditText.class);
    target.editText11 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText11, "field 'editText11'", EditText.class);
    target.editText12 = Utils.findRequiredViewAsType(source, R.id.forgot_password_fragment_2_editText12, "field 'editText12'", EditText.class);
  }

  @Override
  public void unbind() {
    TargetHigh_Activitybckup target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.editText7 = null;
    target.editText8 = null;
    target.editText9 = null;
    target.editText10 = null;
    target.editText11 = null;
    target.editText12 = null;
  }
}
