/*
 * Binds Most_RecentExam to its layout. It fills eight view fields and two color fields, and nulls
 * the eight view fields in unbind. The one-argument constructor binds against the window's decor
 * view, so setContentView must already have run, as it does in onCreate before
 * ButterKnife.bind(this). A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Most_RecentExam_ViewBinding implements Unbinder {
  private Most_RecentExam target;

  @UiThread
  public Most_RecentExam_ViewBinding(Most_RecentExam target) {
    // The decor view holds the whole window content, so every bound id must come from the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Most_RecentExam_ViewBinding(Most_RecentExam target, View source) {
    this.target = target;

// Each lookup throws an exception naming the field if its id is missing or the view has another
// type, which stops the activity's onCreate.
target.back=Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
target.headerText=Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
target.tabLayout=Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
target.pager=Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
target.linearLayout=Utils.findRequiredViewAsType(source, R.id.two, "field 'linearLayout'", LinearLayout.class);
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mainFragmentContainer, "field 'mainFragmentContainer'", FrameLayout.class);
    // Bound as an ImageView to match the activity's field type.
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", ImageView.class);
    target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
    Context context = source.getContext();
    // The colors are resolved once here and are not reset by unbind.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    Most_RecentExam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

// Only the view fields are cleared; colorPrimary and defaultColor keep their values.
target.back=null;
    target.headerText=null;
    target.tabLayout=null;
    target.pager=null;
    target.linearLayout=null;

    target.mainFragmentContainer = null;
    target.tv_comingsoon = null;
    target.rl_viewpager = null;
  }
}
