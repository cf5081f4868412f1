/*
 * Binds the scholarship screen's five text views, its two button views and its toolbar back icon
 * and header to views found under a root view. unbind clears them all once.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NursingSchoolrship_Activity_ViewBinding implements Unbinder {
  private NursingSchoolrship_Activity target;

  @UiThread
  public NursingSchoolrship_Activity_ViewBinding(NursingSchoolrship_Activity target) {
    // Uses the activity's decor view as the root, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NursingSchoolrship_Activity_ViewBinding(NursingSchoolrship_Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.tv_head2 = Utils.findRequiredViewAsType(source, R.id.tv_head2, "field 'tv_head2'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // Both buttons are bound as TextView, so the layout views for these ids must be TextView or a
    // subclass.
    target.btn_testnow = Utils.findRequiredViewAsType(source, R.id.btn_testnow, "field 'btn_testnow'", TextView.class);
    target.btn_testlater = Utils.findRequiredViewAsType(source, R.id.btn_testlater, "field 'btn_testlater'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    NursingSchoolrship_Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views; using them after
    // unbind gives a NullPointerException.
    target.tv_head2 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.btn_testnow = null;
    target.btn_testlater = null;
    target.back = null;
    target.headerText = null;
  }
}
