/*
 * Binds nine LinearLayout fields of BookMarkedQBankFragment to views in the root view passed to
 * the constructor, and clears them again in unbind. The constructor assigns each field through
 * Utils.findRequiredViewAsType. unbind works once per binding: it nulls the stored target first,
 * so a second call finds null and throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedQBankFragment_ViewBinding implements Unbinder {
  private BookMarkedQBankFragment target;

  public BookMarkedQBankFragment_ViewBinding(BookMarkedQBankFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not a
    // LinearLayout; the quoted field name goes into that error message.
    target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
    target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
    target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
    target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
    target.linr_fifth = Utils.findRequiredViewAsType(source, R.id.linr_fifth, "field 'linr_fifth'", LinearLayout.class);
    target.linr_sixth = Utils.findRequiredViewAsType(source, R.id.linr_sixth, "field 'linr_sixth'", LinearLayout.class);
    target.linr_seven = Utils.findRequiredViewAsType(source, R.id.linr_seven, "field 'linr_seven'", LinearLayout.class);
    target.linr_eight = Utils.findRequiredViewAsType(source, R.id.linr_eight, "field 'linr_eight'", LinearLayout.class);
    target.linr_nine = Utils.findRequiredViewAsType(source, R.id.linr_nine, "field 'linr_nine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookMarkedQBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled is what makes any later unbind call
    // throw instead of running again.
    this.target = null;

    target.linr_first = null;
    target.linr_second = null;
    target.linr_third = null;
    target.linr_fourth = null;
    target.linr_fifth = null;
    target.linr_sixth = null;
    target.linr_seven = null;
    target.linr_eight = null;
    target.linr_nine = null;
  }
}
