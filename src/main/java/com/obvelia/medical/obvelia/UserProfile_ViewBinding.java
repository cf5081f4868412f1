/*
 * Binds the UserProfile screen's views, click handlers and two colors, and later releases them.
 * The constructor finds each view by id inside the source view and stores it in a field of target.
 * It wires the image and edit views to target.Upload_Image() and target.edit(), and reads the
 * colorred and darkBlue resources into defaultColor and colorPrimary. unbind() undoes this only
 * once: it clears target's view fields and detaches both listeners, so it must follow the
 * constructor and must not be called twice.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfile_ViewBinding implements Unbinder {
  private UserProfile target;

  /**
   * Kept apart from target.imageView so that unbind can still detach the listener after the
   * target's fields are cleared.
   */
  private View viewImage;

  private View viewEdit;

  public UserProfile_ViewBinding(UserProfile target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfile_ViewBinding(final UserProfile target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout and the field types must agree.
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", TextView.class);
    target.prepcash_tittle = Utils.findRequiredViewAsType(source, R.id.prepcash_tittle, "field 'prepcash_tittle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", android.webkit.WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'Upload_Image'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", CircleImageView.class);
    viewImage = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap calls Upload_Image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Upload_Image();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.premium = Utils.findRequiredViewAsType(source, R.id.premium, "field 'premium'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.prepcash = Utils.findRequiredViewAsType(source, R.id.prepcash, "field 'prepcash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", LinearLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // Colors are resolved through the source view's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
  }

  @Override
  public void unbind() {
    UserProfile target = this.target;
    // target is nulled before anything else, so a second unbind call fails this check instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pen = null;
    target.prepcash_tittle = null;
    target.back = null;
    target.header = null;
    target.edit1 = null;
    target.scrollView = null;
    target.webView = null;
    target.progressBar = null;
    target.imageView = null;
    target.name = null;
    target.premium = null;
    target.linear = null;
    target.list = null;
    target.prepcash = null;
    target.edit = null;

    // Dropping the listeners releases the anonymous classes that hold target.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
