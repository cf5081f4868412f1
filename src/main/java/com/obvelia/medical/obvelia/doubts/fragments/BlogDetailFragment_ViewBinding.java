/*
 * Sets the fragment's webView field when the binding is built and clears it on unbind, which can
 * run once per binding.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

/**
 * ButterKnife binding for the doubts BlogDetailFragment: looks up its WebView in the inflated
 * blog_detail_layout.
 */
public class BlogDetailFragment_ViewBinding implements Unbinder {
  private BlogDetailFragment target;

  public BlogDetailFragment_ViewBinding(BlogDetailFragment target, View source) {
    this.target = target;

    // Throws, naming field 'webView', when the source view has no R.id.webView or that view is not
    // a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BlogDetailFragment target = this.target;
    // The target is nulled below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
