/*
 * Binds the QBank screen's header, main list, filter list and back button by id, and loads two
 * colours into its int fields. The one-argument constructor uses the window's decor view as root,
 * so it works only after setContentView. unbind clears the four view fields but not the colours.
 */
package com.obvelia.medical.obvelia.QBank;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class QBank_Detail_Fragment_ViewBinding implements Unbinder {
  private QBank_Detail_Fragment target;

  @UiThread
  public QBank_Detail_Fragment_ViewBinding(QBank_Detail_Fragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QBank_Detail_Fragment_ViewBinding(QBank_Detail_Fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or holds
    // another view type under it.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    QBank_Detail_Fragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.recyclerViewMain = null;
    target.recyclerView = null;
    target.back = null;
  }
}
