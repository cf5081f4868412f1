/*
 * Binding for QBanknewListFragment that only resolves two resource colors. It binds no views, so
 * unbind has nothing to clear and can be called repeatedly without throwing.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;

public class QBanknewListFragment_ViewBinding implements Unbinder {
  @Deprecated
  public QBanknewListFragment_ViewBinding(QBanknewListFragment target, View source) {
    // Delegates using the source view's context for the color lookup.
    this(target, source.getContext());
  }

  @UiThread
  public QBanknewListFragment_ViewBinding(QBanknewListFragment target, Context context) {
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);

  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
