/*
 * Connects the views of a FreeVideoActivityTest1 layout to that activity's fields and routes four
 * icon clicks to its methods, then undoes all of it in unbind. The constructor searches a root
 * view by id for each field and fails with the given description text if a view is missing or has
 * the wrong type. Views that also take clicks are kept in the view… fields so unbind can remove
 * their listeners. Call unbind at most once, because a second call throws.
 */
package com.obvelia.medical.obvelia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeVideoActivityTest1_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind sets it to null, and that null is how a repeat call
   * is detected.
   */
  private FreeVideoActivityTest1 target;

  /**
   * view2131362582, view2131362775, view2131361987 and view2131362884 hold the notes, rating,
   * bookmark and share icons, so unbind can clear their listeners.
   */
  private View view2131362582;

  private View view2131362775;

  private View view2131361987;

  private View view2131362884;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs, or every required lookup fails.
   */
  public FreeVideoActivityTest1_ViewBinding(FreeVideoActivityTest1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeVideoActivityTest1_ViewBinding(final FreeVideoActivityTest1 target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout1'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Looked up once as a plain View because the same view serves as both a field and a click
    // source. The description names the field and the method so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.notes_icon, "field 'notes_icon' and method 'readNotes'");
    target.notes_icon = Utils.castView(view, R.id.notes_icon, "field 'notes_icon'", TextView.class);
    view2131362582 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a double tap calls readNotes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readNotes();
      }
    });
    target.relativeLayoutDialog = Utils.findRequiredViewAsType(source, R.id.control_dialog, "field 'relativeLayoutDialog'", RelativeLayout.class);
    target.crossDialog = Utils.findRequiredViewAsType(source, R.id.cross, "field 'crossDialog'", TextView.class);
    target.spinner_speed_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_speed, "field 'spinner_speed_dialog'", Spinner.class);
    target.spinner_reso_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_reso, "field 'spinner_reso_dialog'", Spinner.class);
    // The id spelling reso_linera differs from the field name, so the lookup depends on this exact
    // id and not on the field name.
    target.reso_linear = Utils.findRequiredViewAsType(source, R.id.reso_linera, "field 'reso_linear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", TextView.class);
    target.ratingLinearLayout = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rating_icon, "field 'rating_icon' and method 'rateVideo'");
    target.rating_icon = Utils.castView(view, R.id.rating_icon, "field 'rating_icon'", TextView.class);
    view2131362775 = view;
    // A tap on the rating icon calls rateVideo on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookmark_icon, "field 'bookmark_icon' and method 'setBookMark'");
    target.bookmark_icon = Utils.castView(view, R.id.bookmark_icon, "field 'bookmark_icon'", TextView.class);
    view2131361987 = view;
    // A tap on the bookmark icon calls setBookMark on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'share_icon' and method 'shareVideoIcon'");
    target.share_icon = Utils.castView(view, R.id.share_icon, "field 'share_icon'", TextView.class);
    view2131362884 = view;
    // A tap on the share icon calls shareVideoIcon on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVideoIcon();
      }
    });
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
    // The field download_icon is bound to the id dowload_icon; renaming either side means updating
    // this line as well.
    target.download_icon = Utils.findRequiredViewAsType(source, R.id.dowload_icon, "field 'download_icon'", TextView.class);
    target.download_progress_relative_layout = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'download_progress_relative_layout'", RelativeLayout.class);
    target.downloadStatus = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'downloadStatus'", TextView.class);
    target.delete_offline = Utils.findRequiredViewAsType(source, R.id.delete_offline, "field 'delete_offline'", TextView.class);
    target.rating_linear = Utils.findRequiredViewAsType(source, R.id.rating_linear, "field 'rating_linear'", LinearLayout.class);
    // arrow_text and lessions_list come from ids whose names don't match the fields (icon and
    // lessons_list_expand_txt).
    target.arrow_text = Utils.findRequiredViewAsType(source, R.id.icon, "field 'arrow_text'", TextView.class);
    target.lessions_list = Utils.findRequiredViewAsType(source, R.id.lessons_list_expand_txt, "field 'lessions_list'", LinearLayout.class);
    target.relativeLayoutDialog_c = Utils.findRequiredViewAsType(source, R.id.control_dialog_one, "field 'relativeLayoutDialog_c'", RelativeLayout.class);
  }

  /**
   * Reads target into a local variable and clears the field first, so a second call sees null and
   * throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    FreeVideoActivityTest1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views that belong to this layout.
    target.pager = null;
    target.tabs = null;
    target.linearLayout1 = null;
    target.textView = null;
    target.notes_icon = null;
    target.relativeLayoutDialog = null;
    target.crossDialog = null;
    target.spinner_speed_dialog = null;
    target.spinner_reso_dialog = null;
    target.reso_linear = null;
    target.title = null;
    target.users = null;
    target.ratingLinearLayout = null;
    target.rating_icon = null;
    target.bookmark_icon = null;
    target.share_icon = null;
    target.video_star_txt = null;
    target.download_icon = null;
    target.download_progress_relative_layout = null;
    target.downloadStatus = null;
    target.delete_offline = null;
    target.rating_linear = null;
    target.arrow_text = null;
    target.lessions_list = null;
    target.relativeLayoutDialog_c = null;

    // Detaches the listeners, which capture target, so the views no longer lead back to the
    // activity. After this the view fields are null as well.
    view2131362582.setOnClickListener(null);
    view2131362582 = null;
    view2131362775.setOnClickListener(null);
    view2131362775 = null;
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362884.setOnClickListener(null);
    view2131362884 = null;
  }
}
