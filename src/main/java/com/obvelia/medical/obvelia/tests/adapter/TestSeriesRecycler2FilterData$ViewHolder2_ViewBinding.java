/*
 * Binds and releases the view fields of a TestSeriesRecycler2FilterData.ViewHolder2 using
 * ButterKnife's helpers. The constructor looks up each required child of the row view by resource
 * id and assigns it, with its type, to the matching holder field. unbind nulls each of those
 * fields and the stored target. The binding can be released once, and a second unbind throws.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesRecycler2FilterData$ViewHolder2_ViewBinding implements Unbinder {

   /**
    * The holder being bound. It is non-null from construction until unbind, and null afterwards
    * marks the bindings as cleared.
    */
   private TestSeriesRecycler2FilterData.ViewHolder2 target;

   public TestSeriesRecycler2FilterData$ViewHolder2_ViewBinding(TestSeriesRecycler2FilterData.ViewHolder2 target, View source) {

      this.target = target;

      // Each lookup throws an exception whose message includes the quoted field description if the
      // id is absent from the row layout or the view is not of the requested class. A layout
      // change that drops or retypes one of these views therefore fails here, when the holder is
      // created.
      target.mainText = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'mainText'", TextView.class);

      target.topic = Utils.findRequiredViewAsType(source, R.id.package_list_topic, "field 'topic'", TextView.class);

      target.imageView = Utils.findRequiredViewAsType(source, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);

      target.icon1 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon1, "field 'icon1'", ImageView.class);

      target.icon2 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon2, "field 'icon2'", TextView.class);

      target.date_txt = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_date, "field 'date_txt'", TextView.class);

      target.date_icon = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_date_icon, "field 'date_icon'", TextView.class);

      target.icon3 = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_icon3, "field 'icon3'", ImageView.class);

      target.numberofQuestions = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_no_of_questions, "field 'numberofQuestions'", TextView.class);

      target.tv_Refresh = Utils.findRequiredViewAsType(source, R.id.tv_Refresh, "field 'tv_Refresh'", TextView.class);

      target.tv_newupdate = Utils.findRequiredViewAsType(source, R.id.tv_newupdate, "field 'tv_newupdate'", TextView.class);

      target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);

      target.duration = Utils.findRequiredViewAsType(source, R.id.testseries_list_adapter_duration, "field 'duration'", TextView.class);

      target.syl = Utils.findRequiredViewAsType(source, R.id.syl, "field 'syl'", TextView.class);

      target.sylabbus = Utils.findRequiredViewAsType(source, R.id.package_list_syllabus, "field 'sylabbus'", TextView.class);

      target.reattempt = Utils.findRequiredViewAsType(source, R.id.reattempt, "field 'reattempt'", LinearLayout.class);

   }

   @Override
   @CallSuper
   public void unbind() {

      // The target is copied into a local first, so its fields can still be cleared after
      // this.target has been set to null.
      TestSeriesRecycler2FilterData.ViewHolder2 target = this.target;

      // Guards against a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target = null;



      // Drops each view reference so the holder no longer points at the row's views. Every field
      // assigned in the constructor is cleared here.
      target.mainText = null;

      target.topic = null;

      target.imageView = null;

      target.icon1 = null;

      target.icon2 = null;

      target.date_txt = null;

      target.date_icon = null;

      target.icon3 = null;

      target.numberofQuestions = null;

      target.tv_Refresh = null;

      target.tv_newupdate = null;

      target.cardview = null;

      target.duration = null;

      target.syl = null;

      target.sylabbus = null;

      target.reattempt = null;







   }
}
