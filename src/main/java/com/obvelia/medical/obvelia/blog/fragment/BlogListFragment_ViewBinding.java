/*
 * Fills BlogListFragment's four view fields from an inflated view and routes clicks on the back
 * button to the fragment's back method. Each lookup throws if the id is missing or holds the wrong
 * view type. The back view is kept so unbind can detach its listener along with nulling the
 * fields.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BlogListFragment_ViewBinding implements Unbinder {
  private BlogListFragment target;

  /**
   * Holds the toolbar_back view so unbind can remove the click listener set on it.
   */
  private View view2131363113;

  @UiThread
  public BlogListFragment_ViewBinding(final BlogListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.blog_container_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.toolbar_back, "field 'back'", ImageView.class);
    view2131363113 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.tv_headtext = Utils.findRequiredViewAsType(source, R.id.tv_headtext, "field 'tv_headtext'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogListFragment target = this.target;
    // unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.back = null;
    target.tv_headtext = null;

    // Removing the listener stops later clicks from calling back() on a fragment whose fields are
    // already cleared.
    view2131363113.setOnClickListener(null);
    view2131363113 = null;
  }
}
