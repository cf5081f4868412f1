/*
 * Binds PreActivityVideo's image, name, subject and content views, start layout and progress bar
 * from one root, and makes start clicks call onStartVideo; unbind undoes both once.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreActivityVideo_ViewBinding implements Unbinder {
  private PreActivityVideo target;

  /**
   * Holds the start view so unbind can take its click listener off again.
   */
  private View view2131362975;

  public PreActivityVideo_ViewBinding(PreActivityVideo target) {
    // The decor view root requires setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PreActivityVideo_ViewBinding(final PreActivityVideo target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // start is both a field and the click target; castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartVideo'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", LinearLayout.class);
    view2131362975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartVideo();
      }
    });
    // setContentData uses progressBar straight after binding, so a missing progress_bar id fails
    // here rather than as a NullPointerException later.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PreActivityVideo target = this.target;
    // A second unbind throws, because this.target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.subject = null;
    target.content = null;
    target.start = null;
    target.progressBar = null;

    view2131362975.setOnClickListener(null);
    view2131362975 = null;
  }
}
