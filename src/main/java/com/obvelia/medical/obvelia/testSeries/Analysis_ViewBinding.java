/*
 * Connects the view fields of an Analysis instance to views found by id, and releases them again,
 * following the Butter Knife Unbinder contract. The one-argument constructor searches the window's
 * decor view, so the window's content must already be set. Every lookup is required and raises an
 * exception naming the field if the view is absent or has the wrong type.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Analysis_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private Analysis target;

  public Analysis_ViewBinding(Analysis target) {
    // Uses the decor view as the search root, so views anywhere in the window's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public Analysis_ViewBinding(Analysis target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when id R.id.tabs is missing or is
    // not a TabLayout; the same applies to each lookup below.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'linearLayout'", LinearLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.linearLayoutWebView = Utils.findRequiredViewAsType(source, R.id.two, "field 'linearLayoutWebView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.headertextid2 = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headertextid2'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.analysis_framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Analysis target = this.target;
    // A second call to unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, then clears every field it set in the constructor.
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.linearLayout = null;
    target.rl_main = null;
    target.linearLayoutWebView = null;
    target.webView = null;
    target.progressBar = null;
    target.toolbar_back = null;
    target.headertextid2 = null;
    target.frameLayout = null;
  }
}
