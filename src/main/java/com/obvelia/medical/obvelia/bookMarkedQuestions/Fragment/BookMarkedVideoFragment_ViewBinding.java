/*
 * Connects BookMarkedVideoFragment's view fields to the inflated layout and releases them again.
 * The constructor looks up each row and label view by ID and stores it in the fragment's matching
 * field, and unbind sets all those fields back to null.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedVideoFragment_ViewBinding implements Unbinder {
  private BookMarkedVideoFragment target;

  /**
   * Each lookup throws an exception naming the field when the ID is absent or the view has another
   * type. A layout missing any of these nine views therefore fails at bind time, not later at
   * first use.
   */
  public BookMarkedVideoFragment_ViewBinding(BookMarkedVideoFragment target, View source) {
    this.target = target;

    target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
    target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.linr_examDiscussion = Utils.findRequiredViewAsType(source, R.id.linr_examDiscussion, "field 'linr_examDiscussion'", LinearLayout.class);
    target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
    target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
    target.linr_fifth = Utils.findRequiredViewAsType(source, R.id.linr_fifth, "field 'linr_fifth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookMarkedVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.linr_first = null;
    target.linr_second = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.linr_examDiscussion = null;
    target.linr_third = null;
    target.linr_fourth = null;
    target.linr_fifth = null;
  }
}
