/*
 * Connects Activity_more's list and progress bar fields to their layout views. It also fills the
 * two colour fields from the darkBlue and colorred resources, using the source view's context.
 * unbind() nulls the two view fields and drops the target, after which a second call throws; the
 * colour ints keep their values.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Activity_more_ViewBinding implements Unbinder {
  private Activity_more target;

  @UiThread
  public Activity_more_ViewBinding(Activity_more target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_more_ViewBinding(Activity_more target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.option_list_View, "field 'lv'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    // Colours are resolved through ContextCompat, so the lookup works the same on older platform
    // versions.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_more target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.progressBar = null;
  }
}
