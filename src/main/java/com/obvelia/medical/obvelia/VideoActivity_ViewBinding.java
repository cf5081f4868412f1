/*
 * Looks up the video player screen's views inside a source view and stores each one in a field of
 * the VideoActivity target. It attaches debounced click listeners to eleven of them, and these
 * forward to no-argument target methods such as readNotes, downloadVideo and onClickLessons. The
 * one-argument constructor searches the activity's decor view, while the two-argument one accepts
 * any root. Each clickable view is also kept in a private field of this binder. That lets
 * unbind(), which must run once after construction, remove the listener after clearing every
 * target field.
 */
package com.obvelia.medical.obvelia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * These eleven fields hold the clickable views. Only unbind uses them, to remove the listeners
   * once the target's own fields are already null.
   */
  private View viewNotesIcon;

  private View viewFullScreen;

  private View viewShowSpeed;

  private View viewRatingIcon;

  private View viewBookmarkIcon;

  private View viewShareIcon;

  private View viewDownloadIcon;

  private View viewDownloadProgress;

  private View viewDeleteOffline;

  private View viewRelativeLayoutSimple;

  private View viewLessonsList;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searching from the decor view means every bound id, including the toolbar and the player
    // controls, must be present in the activity's window at binding time.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result, which is then cast into
    // the target field and saved in the matching binder field.
    View view;
    // A missing id or a view of the wrong class throws at once with the quoted field name, so the
    // layout must contain every id bound below.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", SimpleExoPlayerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.buffer_progress_bar = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'buffer_progress_bar'", ProgressBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The layout id is linear, but it is stored as linearLayout1, and the error text reports that
    // field name.
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout1'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    // The exo_-prefixed ids are looked up as TextView here, so the views carrying these ids must
    // be TextView instances or the cast fails.
    target.rew = Utils.findRequiredViewAsType(source, R.id.exo_rew, "field 'rew'", TextView.class);
    // For clickable views the plain lookup comes first, so the same View can be cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.notes_icon, "field 'notes_icon' and method 'readNotes'");
    target.notes_icon = Utils.castView(view, R.id.notes_icon, "field 'notes_icon'", TextView.class);
    viewNotesIcon = view;
    // The debounced listener drops clicks that arrive on any debounced view before the main thread
    // re-enables them, so rapid taps across icons run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readNotes();
      }
    });
    target.fwd = Utils.findRequiredViewAsType(source, R.id.exo_ffwd, "field 'fwd'", TextView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'pause'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'play'", TextView.class);
    // The full-screen control calls target.onClick() with no View argument, so the target method
    // must take no parameters.
    view = Utils.findRequiredView(source, R.id.exo_fullScreen, "field 'fullScreen' and method 'onClick'");
    target.fullScreen = Utils.castView(view, R.id.exo_fullScreen, "field 'fullScreen'", TextView.class);
    viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_speed, "field 'show_speed' and method 'showSettings'");
    target.show_speed = Utils.castView(view, R.id.show_speed, "field 'show_speed'", TextView.class);
    viewShowSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    // The control and dialog layouts are only bound here; whether they are shown or hidden is left
    // to the activity.
    target.control_relative = Utils.findRequiredViewAsType(source, R.id.control_relative_main, "field 'control_relative'", RelativeLayout.class);
    target.relativeLayoutDialog = Utils.findRequiredViewAsType(source, R.id.control_dialog, "field 'relativeLayoutDialog'", RelativeLayout.class);
    target.crossDialog = Utils.findRequiredViewAsType(source, R.id.cross, "field 'crossDialog'", TextView.class);
    // The speed, resolution and subtitle spinners are bound without listeners, so the activity has
    // to attach its own selection handling after binding.
    target.spinner_speed_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_speed, "field 'spinner_speed_dialog'", Spinner.class);
    target.spinner_reso_dialog = Utils.findRequiredViewAsType(source, R.id.spinner_reso, "field 'spinner_reso_dialog'", Spinner.class);
    target.reso_linear = Utils.findRequiredViewAsType(source, R.id.reso_linera, "field 'reso_linear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", TextView.class);
    target.ratingLinearLayout = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rating_icon, "field 'rating_icon' and method 'rateVideo'");
    target.rating_icon = Utils.castView(view, R.id.rating_icon, "field 'rating_icon'", TextView.class);
    viewRatingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookmark_icon, "field 'bookmark_icon' and method 'setBookMark'");
    target.bookmark_icon = Utils.castView(view, R.id.bookmark_icon, "field 'bookmark_icon'", TextView.class);
    viewBookmarkIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'share_icon' and method 'shareVideoIcon'");
    target.share_icon = Utils.castView(view, R.id.share_icon, "field 'share_icon'", TextView.class);
    viewShareIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVideoIcon();
      }
    });
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
    // The view id and the field name are spelled differently; lookups use the id, while failure
    // messages report the field name download_icon.
    view = Utils.findRequiredView(source, R.id.dowload_icon, "field 'download_icon' and method 'downloadVideo'");
    target.download_icon = Utils.castView(view, R.id.dowload_icon, "field 'download_icon'", TextView.class);
    viewDownloadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadVideo();
      }
    });
    // The whole download progress layout is clickable and forwards to downloadProgress, separately
    // from the download icon above it.
    view = Utils.findRequiredView(source, R.id.download_progress, "field 'download_progress_relative_layout' and method 'downloadProgress'");
    target.download_progress_relative_layout = Utils.castView(view, R.id.download_progress, "field 'download_progress_relative_layout'", RelativeLayout.class);
    viewDownloadProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadProgress();
      }
    });
    target.progressBarVideoDownloadCircle = Utils.findRequiredViewAsType(source, R.id.progressBarCircle, "field 'progressBarVideoDownloadCircle'", ProgressBar.class);
    target.downloadStatus = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'downloadStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_offline, "field 'delete_offline' and method 'deleteOffline'");
    target.delete_offline = Utils.castView(view, R.id.delete_offline, "field 'delete_offline'", TextView.class);
    viewDeleteOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteOffline();
      }
    });
    // The player control view is bound as a field only; its play and pause buttons are the
    // exo_play and exo_pause text views bound earlier.
    target.controlView = Utils.findRequiredViewAsType(source, R.id.exo_controller, "field 'controlView'", PlayerControlView.class);
    // Clicks on the layout around the player go to clickRelative; these are debounced together
    // with the icon clicks.
    view = Utils.findRequiredView(source, R.id.exo_simple_player_view_relative, "field 'relativeLayout_simple' and method 'clickRelative'");
    target.relativeLayout_simple = Utils.castView(view, R.id.exo_simple_player_view_relative, "field 'relativeLayout_simple'", RelativeLayout.class);
    viewRelativeLayoutSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelative();
      }
    });
    target.rating_linear = Utils.findRequiredViewAsType(source, R.id.rating_linear, "field 'rating_linear'", LinearLayout.class);
    target.subtitles = Utils.findRequiredViewAsType(source, R.id.subtitles, "field 'subtitles'", LinearLayout.class);
    target.spinner_subtitles = Utils.findRequiredViewAsType(source, R.id.spinner_subtites, "field 'spinner_subtitles'", Spinner.class);
    // The view with id icon is stored as arrow_text.
    target.arrow_text = Utils.findRequiredViewAsType(source, R.id.icon, "field 'arrow_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lessons_list_expand_txt, "field 'lessions_list' and method 'onClickLessons'");
    target.lessions_list = Utils.castView(view, R.id.lessons_list_expand_txt, "field 'lessions_list'", LinearLayout.class);
    viewLessonsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLessons();
      }
    });
    target.relativeLayoutDialog_c = Utils.findRequiredViewAsType(source, R.id.control_dialog_one, "field 'relativeLayoutDialog_c'", RelativeLayout.class);
    target.exo_shutter1 = Utils.findRequiredViewAsType(source, R.id.exo_shutter1, "field 'exo_shutter1'", ImageView.class);
    // toolbar_back is the last required lookup; if it is missing, the constructor throws after the
    // earlier fields and listeners are already set.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Nulling this.target first makes a second unbind fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer holds views after unbinding.
    target.myVideoView = null;
    target.pager = null;
    target.buffer_progress_bar = null;
    target.tabs = null;
    target.linearLayout1 = null;
    target.textView = null;
    target.progressBar = null;
    target.rew = null;
    target.notes_icon = null;
    target.fwd = null;
    target.pause = null;
    target.play = null;
    target.fullScreen = null;
    target.show_speed = null;
    target.control_relative = null;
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
    target.progressBarVideoDownloadCircle = null;
    target.downloadStatus = null;
    target.delete_offline = null;
    target.controlView = null;
    target.relativeLayout_simple = null;
    target.rating_linear = null;
    target.subtitles = null;
    target.spinner_subtitles = null;
    target.arrow_text = null;
    target.lessions_list = null;
    target.relativeLayoutDialog_c = null;
    target.exo_shutter1 = null;
    target.toolbar_back = null;

    // Listeners are removed through the saved views because the target fields that referenced them
    // were nulled just above.
    viewNotesIcon.setOnClickListener(null);
    viewNotesIcon = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewShowSpeed.setOnClickListener(null);
    viewShowSpeed = null;
    viewRatingIcon.setOnClickListener(null);
    viewRatingIcon = null;
    viewBookmarkIcon.setOnClickListener(null);
    viewBookmarkIcon = null;
    viewShareIcon.setOnClickListener(null);
    viewShareIcon = null;
    viewDownloadIcon.setOnClickListener(null);
    viewDownloadIcon = null;
    viewDownloadProgress.setOnClickListener(null);
    viewDownloadProgress = null;
    viewDeleteOffline.setOnClickListener(null);
    viewDeleteOffline = null;
    viewRelativeLayoutSimple.setOnClickListener(null);
    viewRelativeLayoutSimple = null;
    viewLessonsList.setOnClickListener(null);
    viewLessonsList = null;
  }
}
