/*
 * Generated ButterKnife binding for QBank_Fragment. It fills the back arrow, the header text and
 * two resource colors, and clears the two views on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class QBank_Fragment_ViewBinding implements Unbinder
{
  private QBank_Fragment target;

  @UiThread
  public QBank_Fragment_ViewBinding(QBank_Fragment target) {
    // The single-argument form searches the whole window by using the decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QBank_Fragment_ViewBinding(QBank_Fragment target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw IllegalStateException during onCreate's bind
    // call.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);

    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);

  }

  @Override
  @CallSuper
  public void unbind() {
    QBank_Fragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;

  }
}
