/*
 * Binds Sprint_Fragment's back button and header text and reads two colours from resources. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * unbind clears the two views but leaves the colour ints, and throws IllegalStateException if
 * called a second time.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Sprint_Fragment_ViewBinding implements Unbinder {
  private Sprint_Fragment target;

  public Sprint_Fragment_ViewBinding(Sprint_Fragment target) {
    // The decor view is the root of the activity window, so ids anywhere in the content layout are
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public Sprint_Fragment_ViewBinding(Sprint_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);

    Context context = source.getContext();
    // colorPrimary receives the darkBlue resource and defaultColor the colorred resource.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    Sprint_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
  }
}
