/*
 * Binds the views of one inflated list row into a ViewHolder2's fields and releases them again.
 * The constructor looks up each required id in the row's view and casts it to that field's widget
 * type. unbind then nulls the same fields so the holder no longer keeps the views, and it may run
 * only once per binding.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesRecycler2$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private TestSeriesRecycler2.ViewHolder2 target;

  public TestSeriesRecycler2$ViewHolder2_ViewBinding(TestSeriesRecycler2.ViewHolder2 target,
      View source) {
    this.target = target;

    // Every lookup is required: Butter Knife throws an exception naming the field if the id is
    // absent or the view has another type, so the layout and the field types must stay in step.
    // icon2 is bound as a TextView, unlike icon1 and icon3.
    target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon2, "field 'icon2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'icon3'", ImageView.class);
    target.numberofQuestions = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_no_of_questions, "field 'numberofQuestions'", TextView.class);
    target.tv_Refresh = Utils.findRequiredViewAsType(source, R.id.tv_Refresh, "field 'tv_Refresh'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_duration, "field 'duration'", TextView.class);
    target.sylabbus = Utils.findRequiredViewAsType(source, R.id.package_list_syllabus, "field 'sylabbus'", TextView.class);
    target.syl = Utils.findRequiredViewAsType(source, R.id.syl, "field 'syl'", TextView.class);
    target.reattempt = Utils.findRequiredViewAsType(source, R.id.reattempt, "field 'reattempt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestSeriesRecycler2.ViewHolder2 target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainText = null;
    target.imageView = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.numberofQuestions = null;
    target.tv_Refresh = null;
    target.duration = null;
    target.sylabbus = null;
    target.syl = null;
    target.reattempt = null;
  }
}
