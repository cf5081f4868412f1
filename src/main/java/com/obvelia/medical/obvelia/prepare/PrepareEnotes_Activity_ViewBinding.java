/*
 * Looks up the header text, tab bar, pager and back icon of PrepareEnotes_Activity by id and
 * resolves two colours into its fields; unbind clears the view references so the activity no
 * longer holds them.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class PrepareEnotes_Activity_ViewBinding implements Unbinder {
  private PrepareEnotes_Activity target;

  @UiThread
  public PrepareEnotes_Activity_ViewBinding(PrepareEnotes_Activity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareEnotes_Activity_ViewBinding(PrepareEnotes_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);

      Context context = source.getContext();
      // Colours are read once here; colorPrimary gets darkBlue and defaultColor gets colorred.
      target.colorPrimary= ContextCompat.getColor(context, R.color.darkBlue);
      target.defaultColor= ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    PrepareEnotes_Activity target = this.target;
    // A second unbind throws, since target is cleared on the first; the colour ints are left as
    // they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


      target.headerText = null;
    target.tabLayout = null;
    target.pager = null;
    target.back = null;

  }
}
