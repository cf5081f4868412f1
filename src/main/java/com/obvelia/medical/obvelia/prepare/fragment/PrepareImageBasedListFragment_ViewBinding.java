/*
 * Resolves two color resources into PrepareImageBasedListFragment's int fields; no views are
 * bound, so unbind has nothing to clear.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;

public class PrepareImageBasedListFragment_ViewBinding implements Unbinder {

  @Deprecated
  @UiThread
  public PrepareImageBasedListFragment_ViewBinding(PrepareImageBasedListFragment target, View source) {
    // The View overload only passes the view's context to the Context overload.
    this(target, source.getContext());
  }

  @UiThread
  public PrepareImageBasedListFragment_ViewBinding(PrepareImageBasedListFragment target, Context context) {
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  /**
   * Empty because the colors are plain ints and hold no views.
   */
  @Override
  public void unbind() {
  }
}
