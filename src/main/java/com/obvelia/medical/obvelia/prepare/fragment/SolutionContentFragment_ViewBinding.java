package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * ButterKnife binding for SolutionContentFragment. The class has no binding annotations; webView is
 * the WebView of blog_detail_layout, which this fragment inflates, and it must be set before
 * onCreateView configures it.
 */
public class SolutionContentFragment_ViewBinding implements Unbinder {
  private SolutionContentFragment target;

  public SolutionContentFragment_ViewBinding(SolutionContentFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SolutionContentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
