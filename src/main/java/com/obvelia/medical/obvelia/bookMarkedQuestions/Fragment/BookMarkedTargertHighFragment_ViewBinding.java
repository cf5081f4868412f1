/*
 * Binds the four row LinearLayouts of BookMarkedTargertHighFragment by id and clears them in
 * unbind. A binding can be cleared once, and a second unbind throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedTargertHighFragment_ViewBinding implements Unbinder {
  private BookMarkedTargertHighFragment target;

  public BookMarkedTargertHighFragment_ViewBinding(BookMarkedTargertHighFragment target,
      View source) {
    this.target = target;

    // Each id has to exist in the inflated layout as a LinearLayout, or binding fails when the
    // view is created.
    target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
    target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
    target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
    target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookMarkedTargertHighFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linr_first = null;
    target.linr_second = null;
    target.linr_third = null;
    target.linr_fourth = null;
  }
}
