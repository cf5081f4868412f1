/*
 * Binds Srp's seven view fields to views found by id in a root view, which defaults to the
 * window's decor view, and loads two colours from resources into colorPrimary and defaultColor.
 * findRequiredViewAsType throws when an id is missing or the view has a different type. unbind
 * nulls the view fields and the target, so a second call throws; the colour ints stay set.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Srp_ViewBinding implements Unbinder {
  private Srp target;

  @UiThread
  public Srp_ViewBinding(Srp target) {
    // Uses the decor view, so it must run after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Srp_ViewBinding(Srp target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);
    target.share_txt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'share_txt'", TextView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field 'homeTab'", TextView.class);
    target.prepareTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field 'prepareTab'", TextView.class);
    target.footerTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field 'footerTab'", TextView.class);

    Context context = source.getContext();
    // colorPrimary takes R.color.darkBlue and defaultColor takes R.color.colorred, read with the
    // view's context.
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    Srp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.headerText = null;
    target.notificationNumber = null;
    target.share_txt = null;
    target.homeTab = null;
    target.prepareTab = null;
    target.footerTab = null;
  }
}
