/*
 * Fills the filter row holder's icon and header TextViews from the icon and text ids, throwing if
 * either view is absent or of another type. Both are cleared on unbind. A second unbind throws
 * IllegalStateException, because the first call drops the target.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BottomSheetRecyclerFilter$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetRecyclerFilter.ViewHolder target;

  @UiThread
  public BottomSheetRecyclerFilter$ViewHolder_ViewBinding(BottomSheetRecyclerFilter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.text, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomSheetRecyclerFilter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.header = null;
  }
}
