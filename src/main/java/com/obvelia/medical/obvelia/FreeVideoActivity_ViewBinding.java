/*
 * Connects the views of a FreeVideoActivity layout to that activity's fields and sends rating-icon
 * taps to rateVideo, then undoes all of it in unbind. Each lookup searches the given root by id
 * and fails with the field's description if the view is missing or has the wrong type. unbind may
 * run only once, because it throws if the target was already cleared.
 */
package com.obvelia.medical.obvelia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null so a repeat call can be
   * detected.
   */
  private FreeVideoActivity target;

  /**
   * Holds the rating icon, the only view here with a click listener, so unbind can remove that
   * listener.
   */
  private View view2131362775;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public FreeVideoActivity_ViewBinding(FreeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeVideoActivity_ViewBinding(final FreeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Two ProgressBar fields come from different ids: buffer_progress_bar from progressBar4 and
    // progressBar from progressBar2.
    target.buffer_progress_bar = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'buffer_progress_bar'", ProgressBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout1'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.relativeLayoutDialog = Utils.findRequiredViewAsType(source, R.id.control_dialog, "field 'relativeLayoutDialog'", RelativeLayout.class);
    target.crossDialog = Utils.findRequiredViewAsType(source, R.id.cross, "field 'crossDialog'", TextView.class);
    target.spinner_speed_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_speed, "field 'spinner_speed_dialog'", Spinner.class);
    target.spinner_reso_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_reso, "field 'spinner_reso_dialog'", Spinner.class);
    target.reso_linear = Utils.findRequiredViewAsType(source, R.id.reso_linera, "field 'reso_linear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", TextView.class);
    target.ratingLinearLayout = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingLinearLayout'", LinearLayout.class);
    // Found once as a View and then cast, because the same view fills rating_icon and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rating_icon, "field 'rating_icon' and method 'rateVideo'");
    target.rating_icon = Utils.castView(view, R.id.rating_icon, "field 'rating_icon'", TextView.class);
    view2131362775 = view;
    // The debouncing listener ignores a repeat tap until the main thread has handled the first
    // one, so a double tap calls rateVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateVideo();
      }
    });
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
    target.large_icon = Utils.findRequiredViewAsType(source, R.id.large_icon, "field 'large_icon'", TextView.class);
    target.delete_offline = Utils.findRequiredViewAsType(source, R.id.delete_offline, "field 'delete_offline'", TextView.class);
    target.rating_linear = Utils.findRequiredViewAsType(source, R.id.rating_linear, "field 'rating_linear'", LinearLayout.class);
    // The field spinner_subtitles is bound to the id spelled spinner_subtites, so both names must
    // be kept as they are.
    target.spinner_subtitles = Utils.findRequiredViewAsType(source, R.id.spinner_subtites, "field 'spinner_subtitles'", Spinner.class);
    target.arrow_text = Utils.findRequiredViewAsType(source, R.id.icon, "field 'arrow_text'", TextView.class);
    target.relativeLayoutDialog_c = Utils.findRequiredViewAsType(source, R.id.control_dialog_one, "field 'relativeLayoutDialog_c'", RelativeLayout.class);
  }

  /**
   * Clears the stored target before touching any view, so a second call throws and never reaches
   * the null view field below.
   */
  @Override
  public void unbind() {
    FreeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.buffer_progress_bar = null;
    target.tabs = null;
    target.linearLayout1 = null;
    target.textView = null;
    target.progressBar = null;
    target.relativeLayoutDialog = null;
    target.crossDialog = null;
    target.spinner_speed_dialog = null;
    target.spinner_reso_dialog = null;
    target.reso_linear = null;
    target.title = null;
    target.users = null;
    target.ratingLinearLayout = null;
    target.rating_icon = null;
    target.video_star_txt = null;
    target.large_icon = null;
    target.delete_offline = null;
    target.rating_linear = null;
    target.spinner_subtitles = null;
    target.arrow_text = null;
    target.relativeLayoutDialog_c = null;

    // Removing the listener breaks the link from the rating view back to the activity, which the
    // listener captured.
    view2131362775.setOnClickListener(null);
    view2131362775 = null;
  }
}
