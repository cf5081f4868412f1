/*
 * Binds the ten views of a suggested-test row onto the public fields of
 * SuggestedTestCellAdapter.ViewHolder, and clears them again. The constructor looks up each view
 * by resource id in the inflated row. unbind nulls the same fields so the holder no longer
 * references the views.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SuggestedTestCellAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SuggestedTestCellAdapter.ViewHolder target;

  public SuggestedTestCellAdapter$ViewHolder_ViewBinding(SuggestedTestCellAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call throw, and
    // the message names the quoted field.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.linr_main = Utils.findRequiredViewAsType(source, R.id.linr_main, "field 'linr_main'", LinearLayout.class);
    target.notify_me = Utils.findRequiredViewAsType(source, R.id.notify_me, "field 'notify_me'", TextView.class);
    target.rl_remindme = Utils.findRequiredViewAsType(source, R.id.rl_remindme, "field 'rl_remindme'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    SuggestedTestCellAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text11 = null;
    target.text2 = null;
    target.text4 = null;
    target.text3 = null;
    target.image = null;
    target.linr_main = null;
    target.notify_me = null;
    target.rl_remindme = null;
    target.cardView = null;
  }
}
