/*
 * Attaches and detaches Errata_Fragment's two view fields. The constructor looks up each required
 * view by ID in the inflated layout and assigns it to the fragment. unbind nulls those fields and
 * drops the target, so the fragment must not use them afterwards.
 */
package com.obvelia.medical.obvelia.targethigh.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Errata_Fragment_ViewBinding implements Unbinder {
  private Errata_Fragment target;

  @UiThread
  public Errata_Fragment_ViewBinding(Errata_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from the layout or the view has another
    // type; the quoted text names the field in that failure.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tv_comingsoon = Utils.findRequiredViewAsType(source, R.id.tv_comingsoon, "field 'tv_comingsoon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Errata_Fragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_comingsoon = null;
  }
}
