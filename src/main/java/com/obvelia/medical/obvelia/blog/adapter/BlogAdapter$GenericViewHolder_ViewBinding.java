/*
 * Binds the six views of one blog row into a BlogAdapter.GenericViewHolder and clears them again
 * in unbind.
 */
package com.obvelia.medical.obvelia.blog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BlogAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private BlogAdapter.GenericViewHolder target;

  public BlogAdapter$GenericViewHolder_ViewBinding(BlogAdapter.GenericViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_imageView, "field 'imageView'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_textView, "field 'textViewHead'", TextView.class);
    target.textViewIntro = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_introText, "field 'textViewIntro'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_read_more, "field 'readMore'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.blog_recycler_view_adapter_share_linear, "field 'share'", LinearLayout.class);
    target.bookmark_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlogAdapter.GenericViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; blog, bookmarkstatus and blogid keep their values.
    target.imageView = null;
    target.textViewHead = null;
    target.textViewIntro = null;
    target.readMore = null;
    target.share = null;
    target.bookmark_icon = null;
  }
}
