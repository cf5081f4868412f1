/*
 * Binds MostRecentExamListFragment to its inflated layout. It fills the fragment's two view fields
 * and its two color fields, and clears the view fields in unbind. unbind may run once only,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class MostRecentExamListFragment_ViewBinding implements Unbinder {
  private MostRecentExamListFragment target;

  @UiThread
  public MostRecentExamListFragment_ViewBinding(MostRecentExamListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the view or
    // has another type.
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", TextView.class);
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mainFragmentContainer, "field 'mainFragmentContainer'", FrameLayout.class);
    Context context = source.getContext();
    // The colors are resolved once at bind time; unbind leaves them as they are.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    MostRecentExamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comingsoon = null;
    target.mainFragmentContainer = null;
  }
}
