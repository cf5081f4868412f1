/*
 * Binds the views of NewPrepare_Yourself_Activity to its fields and clears them again on unbind.
 * The constructor looks up each view by resource id inside a source view and casts it to the
 * field's type. unbind nulls the same fields, so the two lists must stay in step: a field that is
 * bound but never cleared keeps its view reachable after unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class NewPrepare_Yourself_Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private NewPrepare_Yourself_Activity target;

  @UiThread
  public NewPrepare_Yourself_Activity_ViewBinding(NewPrepare_Yourself_Activity target) {
    // For an activity, the decor view is the root of the whole window, so every id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPrepare_Yourself_Activity_ViewBinding(NewPrepare_Yourself_Activity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all fifteen views.
    target.tv_revise = Utils.findRequiredViewAsType(source, R.id.tv_revise, "field 'tv_revise'", TextView.class);
    target.enotes_subtitle = Utils.findRequiredViewAsType(source, R.id.enotes_subtitle, "field 'enotes_subtitle'", TextView.class);
    target.reviewques_subtitle = Utils.findRequiredViewAsType(source, R.id.reviewques_subtitle, "field 'reviewques_subtitle'", TextView.class);
    target.practiceques_subtitle = Utils.findRequiredViewAsType(source, R.id.practiceques_subtitle, "field 'practiceques_subtitle'", TextView.class);
    target.ibq_subtitle = Utils.findRequiredViewAsType(source, R.id.ibq_subtitle, "field 'ibq_subtitle'", TextView.class);
    target.txt_enotes = Utils.findRequiredViewAsType(source, R.id.txt_enotes, "field 'txt_enotes'", TextView.class);
    target.txt_rq = Utils.findRequiredViewAsType(source, R.id.txt_rq, "field 'txt_rq'", TextView.class);
    target.txt_pq = Utils.findRequiredViewAsType(source, R.id.txt_pq, "field 'txt_pq'", TextView.class);
    target.txt_ibq = Utils.findRequiredViewAsType(source, R.id.txt_ibq, "field 'txt_ibq'", TextView.class);
    target.linr_enotes = Utils.findRequiredViewAsType(source, R.id.linr_enotes, "field 'linr_enotes'", LinearLayout.class);
    target.linr_reviewques = Utils.findRequiredViewAsType(source, R.id.linr_reviewques, "field 'linr_reviewques'", LinearLayout.class);
    target.linr_practiceques = Utils.findRequiredViewAsType(source, R.id.linr_practiceques, "field 'linr_practiceques'", LinearLayout.class);
    target.linr_imgbasedques = Utils.findRequiredViewAsType(source, R.id.linr_imgbasedques, "field 'linr_imgbasedques'", LinearLayout.class);
    // Here the field name differs from the id (back from toolbar_back, and below headerText from
    // headertextid2), so renaming either side must keep the pairing.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back , "field 'back'", ImageView.class);
    target.headerText=Utils.findRequiredViewAsType(source,R.id.headertextid2, "field 'headerText'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPrepare_Yourself_Activity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_revise = null;
    target.enotes_subtitle = null;
    target.reviewques_subtitle = null;
    target.practiceques_subtitle = null;
    target.ibq_subtitle = null;
    target.txt_enotes = null;
    target.txt_rq = null;
    target.txt_pq = null;
    target.txt_ibq = null;
    target.linr_enotes = null;
    target.linr_reviewques = null;
    target.linr_practiceques = null;
    target.linr_imgbasedques = null;
    target.back=null;
    target.headerText=null;
  }
}
