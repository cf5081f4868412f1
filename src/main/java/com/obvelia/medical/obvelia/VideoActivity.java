/*
 * Plays one video and its side features. onCreate wires the controls and calls loadVideo. Online,
 * playVideo.php is asked for the video and showVideo parses it, builds the tabs, resolutions and
 * download state, checks availability, creates the player and resumes. Offline, playSaved plays a
 * finished download instead. The screen keeps its own playback position, which seekTo, resume and
 * updateMarkCompleteVideo change and saveProgress stores from onPause. Downloads run in
 * DownloadTask, which keeps Constant.videoDownloadHashMapInProgres and the local download table in
 * step with setDownloadState. The static lists are shared with the tab and download adapters.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.model.videoResolutions;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.obvelia.medical.obvelia.video.adapter.SelectDownloadBitrate;
import com.obvelia.medical.obvelia.video.adapter.VideoTabAdapter;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Video player with tabs (info, related videos, micro topics), rating, bookmark, share, notes,
 * speed and quality settings, and downloads for offline use. Started with the extras "subjectId"
 * (the video's id) and "paper"; the video itself comes from playVideo.php.
 *
 * The player is the ExoPlayer view of the build. The player it is given knows the media (the
 * stream, another quality, or the downloaded file when offline), its length and whether it should
 * play, so this screen keeps the playback position itself: it starts
 * at the stored progress, moves on seeks, and is saved (videoTable, UpdateVideoProgress.php)
 * whenever the screen is left. Positions and lengths are in milliseconds.
 */
public class VideoActivity extends CommonActivity {
    public SimpleExoPlayerView myVideoView;
    ViewPager pager;
    ProgressBar buffer_progress_bar;
    TabLayout tabs;
    LinearLayout linearLayout1;
    TextView textView;
    ProgressBar progressBar;
    TextView rew;
    TextView notes_icon;
    TextView fwd;
    TextView pause;
    TextView play;
    TextView fullScreen;
    TextView show_speed;
    RelativeLayout control_relative;
    RelativeLayout relativeLayoutDialog;
    TextView crossDialog;
    Spinner spinner_speed_dialog;
    Spinner spinner_reso_dialog;
    LinearLayout reso_linear;
    TextView title;
    TextView users;
    LinearLayout ratingLinearLayout;
    TextView rating_icon;
    TextView bookmark_icon;
    TextView share_icon;
    TextView video_star_txt;
    TextView download_icon;
    RelativeLayout download_progress_relative_layout;
    ProgressBar progressBarVideoDownloadCircle;
    TextView downloadStatus;
    TextView delete_offline;
    PlayerControlView controlView;
    RelativeLayout relativeLayout_simple;
    LinearLayout rating_linear;
    LinearLayout subtitles;
    Spinner spinner_subtitles;
    TextView arrow_text;
    LinearLayout lessions_list;
    RelativeLayout relativeLayoutDialog_c;
    ImageView exo_shutter1;
    ImageView toolbar_back;

    /**
     * Resolution heights, resolution name to stream URL, speeds and resolution names of the video
     * on screen. The lists that start another video clear them first.
     */
    public static ArrayList<Integer> bitrate = new ArrayList<>();
    public static HashMap<String, String> hashMap = new HashMap<>();
    public static ArrayList<String> speedArray = new ArrayList<>();
    public static ArrayList<String> resolutions = new ArrayList<>();
    /** Which list screen the video came from and its positions there, read when that screen returns. */
    public static int fromvideobank;
    public static int inside_postion;
    public static int outside_postion;

    /** Set to 1 by the related-videos list when it replaces this screen with another video. */
    public int backPressed = 0;
    /** Set to 1 by the micro-topics tab before updateMarkCompleteVideo. */
    public int markComplete = 0;
    public DatabaseHandlerVideo databaseHandlerVideo;

    String aes;
    String subjectId;
    User user;
    Video video;
    /**
     * Length in milliseconds, parsed from the server's text or from the stored total offline; 0
     * means unknown, and saveProgress then stores nothing.
     */
    long duration;
    /**
     * Playback position in milliseconds, changed only by resume, seekTo and
     * updateMarkCompleteVideo; rewind and forward step from it.
     */
    long position;
    boolean fullscreen = false;
    /**
     * One of the speedArray labels; saveCredits strips the x, so "1.25x" is stored as "1.25".
     */
    String playSpeed = "1x";
    /** Whether a downloaded file plays, whose watched seconds are counted for the credits. */
    boolean playsFile;
    /** When playback last started (SystemClock.elapsedRealtime). */
    long playingSince;
    Typeface iconFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays;
        // KEEP_SCREEN_ON keeps the display awake while the video screen is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        // This key is handed to getUser and to parseVideo.
        aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        databaseHandler = new DatabaseHandler(getApplicationContext());
        dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);
        databaseHandlerVideo = new DatabaseHandlerVideo();

        Bundle extras = getIntent().getExtras();
        // String concatenation turns the extra into text whatever its type, so an int 42 becomes
        // "42"; no extras or no key gives an empty id.
        subjectId = extras != null && extras.get("subjectId") != null ? "" + extras.get("subjectId") : "";
        // The doubts page hands over the id as a JavaScript string, quotes included.
        subjectId = subjectId.replace("\"", "");

        // If the icon font fails to load, the error is swallowed and the icon strings below are
        // still set.
        try {
            iconFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
            bookmark_icon.setTypeface(iconFont);
            arrow_text.setTypeface(iconFont);
        } catch (Exception e) {
        }
        bookmark_icon.setText(R.string.icon_bookmark_outline);
        arrow_text.setText(R.string.caret_up);

        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back 10 s from the stored position; seekTo clamps at 0, so position 4000
                // becomes 0 rather than -6000.
                seekTo(position - 10000);
            }
        });
        fwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward 10 s; seekTo clamps to the known length, so 745000 of 750000 ends
                // at 750000.
                seekTo(position + 10000);
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausePlayback();
            }
        });
        crossDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayoutDialog.setVisibility(View.GONE);
            }
        });

        // The list is static, so it is cleared before filling, which keeps a second player screen
        // from appending six more entries.
        speedArray.clear();
        speedArray.add("0.5x");
        speedArray.add("0.75x");
        speedArray.add("1x");
        speedArray.add("1.25x");
        speedArray.add("1.5x");
        speedArray.add("2x");
        ArrayAdapter<String> speedAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, speedArray);
        speedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_speed_dialog.setAdapter(speedAdapter);
        // Starts on "1x", index 2 of the list just built.
        spinner_speed_dialog.setSelection(speedArray.indexOf(playSpeed));
        spinner_speed_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // While a downloaded file is playing, the seconds so far are credited at the old
                // speed and the timer restarts, so each credit entry carries a single speed.
                if (playsFile && myVideoView.getPlayer() != null && myVideoView.getPlayer().getPlayWhenReady()) {
                    saveCredits();
                    playingSince = SystemClock.elapsedRealtime();
                }
                playSpeed = speedArray.get(i);
                show_speed.setText(playSpeed);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        loadVideo();
    }

    // ---- loading ----

    void loadVideo() {
        // Without a connection, only a finished download can play; the message appears only when
        // playSaved finds none.
        if (!new NetworkConnection(this).isConnectingToInternet()) {
            if (!playSaved()) {
                showMessage("No Internet Connection Found");
            }
            return;
        }
        // Shown until either callback below hides it.
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                // A response that cannot be parsed or shown gets the same message as a failed
                // request.
                try {
                    showVideo(response);
                } catch (Exception e) {
                    showMessage("This video could not be loaded");
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                showMessage("This video could not be loaded");
            }
        };
        requestVideo(this, user, subjectId, mResultCallback);
    }

    /** Asks playVideo.php for a video by its id (shared with FreeVideoActivity). */
    static void requestVideo(Context context, User user, String videoId, IResult callback) {
        // One encrypted POST to Constant.getStartVideoUrl with email, id, courseID, appName,
        // platform and version. Any exception while building or sending, including a null user, is
        // passed to notifyError, so callers handle a single failure path.
        try {
            new HelperVolley(callback, context).postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&id=" + videoId
                    + "&courseID=" + user.getCourseId() + "&appName=" + Constant.appName + "&platform=android&version=39", null, context, Constant.getStartVideoUrl);
        } catch (Exception e) {
            callback.notifyError("POSTCALL", new VolleyError(e));
        }
    }

    /**
     * Order matters here: the info and related videos go into the fragments' static fields before
     * setTabs builds them, and setResolutions fills the list that setDownloadState reads to decide
     * whether the download icon shows.
     */
    void showVideo(JSONObject response) throws Exception {
        video = parseVideo(response, aes);
        textView.setVisibility(View.GONE);
        title.setText(video.getTitle());
        video_star_txt.setText(video.getRating());
        bookmark_icon.setText(video.getIsBookMarked() == 1 ? R.string.icon_bookmark_colored : R.string.icon_bookmark_outline);
        InfoFragment.infomation = video.getInfo();
        RelatedVideoFragment.relatedVideosTreeMap = video.getRelatedVideosArrayList();
        setTabs(this, tabs, pager, this, video);
        setResolutions();
        setDownloadState();

        // An unavailable video still gets its title, tabs and download state, but no player is
        // created, so playback controls and saveProgress do nothing.
        String unavailable = unavailableMessage(this, video);
        if (unavailable != null) {
            showMessage(unavailable);
            return;
        }
        // For example, "12:30" becomes 750000 ms.
        duration = durationMillis(video.getVideoDuration());
        myVideoView.setPlayer(new SimpleExoPlayer(video.getCdn(), duration));
        // Locally stored progress wins over the server's watched value whenever a local record
        // exists.
        Video saved = databaseHandlerVideo.getVideo(databaseHandler, video.getUniqueId(), 1, myVideoView);
        resume(saved != null ? saved.getWatched() : video.getWatchedFromServer());
    }

    /** Plays from the stored position (milliseconds); a finished video starts from the beginning. */
    void resume(String watched) {
        // Worked cases with duration 750000: "61000.0" plays from 61000, "750000" counts as
        // finished and restarts at 0, and unreadable text starts at 0.
        position = 0;
        try {
            position = (long) Double.parseDouble(watched);
        } catch (Exception e) {
        }
        if (position < 0 || position >= duration) {
            position = 0;
        }
        startPlayback();
    }

    /**
     * With no connection a downloaded video plays from its file, under the title it was listed
     * with and with the length and position kept when it was last left. False when there is none.
     */
    boolean playSaved() {
        // Three things are needed: the file at videoFile, a stored progress record, and a download
        // status of 1, which DownloadTask sets only when a download completes.
        File file = videoFile(subjectId);
        Video kept = databaseHandlerVideo.getVideo(databaseHandler, subjectId, 0, null);
        if (!file.exists() || kept == null || databaseHandlerVideo.getDownloadStatus(databaseHandler, subjectId, "").getDownloadStatus() != 1) {
            return false;
        }
        video = new Video();
        video.setUniqueId(subjectId);
        video.setTitle(Constant.videoTitle);
        title.setText(video.getTitle());
        try {
            // The total was stored by saveProgress as the length in milliseconds. Unreadable text
            // returns false, so loadVideo shows the no-internet message.
            duration = (long) Double.parseDouble(kept.getTotal());
        } catch (Exception e) {
            return false;
        }
        myVideoView.setPlayer(new SimpleExoPlayer(Uri.fromFile(file).toString(), duration));
        // Only file playback counts watched seconds, through pausePlayback and the speed spinner.
        playsFile = true;
        // With status 1 stored, this shows the delete button unless the same video is being
        // downloaded again.
        setDownloadState();
        resume(kept.getWatched());
        return true;
    }

    /**
     * playVideo.php answers {"videoInfo":[…], "resolutions":[…], "relatedVideos":[…]}, read by
     * VolleyOperations.getVideo.
     */
    static Video parseVideo(JSONObject response, String aes) throws Exception {
        // A response missing any of the three arrays throws, which loadVideo's callback reports as
        // a failed load.
        return new VolleyOperations().getVideo(response.getJSONArray("videoInfo"), response.getJSONArray("resolutions"), response.getJSONArray("relatedVideos"), aes);
    }

    /**
     * Null when the video may play. Otherwise the reason; a video outside the user's pack also
     * offers the packages.
     */
    static String unavailableMessage(Context context, Video video) {
        // The pack check comes first, so a paid video that is not yet live reports the pack, not
        // the date. Only the pack case opens the packages dialog.
        if (video.getStatus() != 1) {
            new HelperUtil().showDialog(context, "This module is available under Test Series/COMBO Pack.", "", "View Packages", 0, 1, 0);
            return "This video is available under a paid pack.";
        }
        if (video.getIsOnline() != 1) {
            return "This video goes live on " + video.getVideoDate();
        }
        return null;
    }

    /**
     * The tabs under the player, from the video's comma-separated tabName (at most three; "Info"
     * and "Up next" when there is none). videoActivity may be null.
     */
    static void setTabs(AppCompatActivity activity, final TabLayout tabs, ViewPager pager, VideoActivity videoActivity, Video video) {
        // For example, "Notes, ,Quiz,Extra,More" gives Notes, Quiz and Extra: blanks are skipped
        // and entries after the third are dropped. The literal text "null" counts as no names. The
        // count of names becomes the adapter's page count.
        ArrayList<String> names = new ArrayList<>();
        String tabName = video.getTabName();
        if (tabName != null && !tabName.equals("null")) {
            for (String name : tabName.split(",")) {
                if (!name.trim().equals("") && names.size() < 3) {
                    names.add(name.trim());
                }
            }
        }
        if (names.size() == 0) {
            names.add("Info");
            names.add("Up next");
        }
        final VideoTabAdapter adapter = new VideoTabAdapter(activity, activity.getSupportFragmentManager(), names.size(), videoActivity, video, names);
        pager.setAdapter(adapter);
        // Tabs are recreated by this call, so their custom views have to be attached afterwards.
        tabs.setupWithViewPager(pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setCustomView(adapter.getTabView(i));
            // The pager starts on page 0, so the first tab is styled as selected and the others as
            // unselected.
            if (i == 0) {
                adapter.SetOnSelectView(tabs, i);
            } else {
                adapter.SetUnSelectView(tabs, i);
            }
        }
        // Restyles tabs as the selection moves; reselecting a tab changes nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                adapter.SetOnSelectView(tabs, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapter.SetUnSelectView(tabs, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The three static collections are cleared and refilled together, so index i of resolutions
     * and bitrate and the key in hashMap all describe the same resolution, for example "720p" with
     * height 720.
     */
    void setResolutions() {
        resolutions.clear();
        hashMap.clear();
        bitrate.clear();
        if (video.getVideoresolutions() != null) {
            for (videoResolutions resolution : video.getVideoresolutions()) {
                resolutions.add(resolution.getName());
                hashMap.put(resolution.getName(), resolution.getValue());
                bitrate.add(height(resolution.getName()));
            }
        }
        // Without resolutions, the quality row in settings is hidden and setDownloadState hides
        // the download icon.
        reso_linear.setVisibility(resolutions.size() > 0 ? View.VISIBLE : View.GONE);
        ArrayAdapter<String> resoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, resolutions);
        resoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_reso_dialog.setAdapter(resoAdapter);
        spinner_reso_dialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Another quality plays on from the same position.
                String media = hashMap.get(resolutions.get(i));
                // Nothing happens without a player or when the chosen stream is already playing.
                // Otherwise a new player for the same length replaces the old one, and seekTo
                // carries over the stored position and starts playback.
                if (myVideoView.getPlayer() != null && media != null && !media.equals(myVideoView.getPlayer().getMedia())) {
                    myVideoView.setPlayer(new SimpleExoPlayer(media, duration));
                    seekTo(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The states are checked in priority order: a running download in the shared map beats the
     * stored status, status 1 shows delete, and otherwise the download icon shows only if some
     * resolution exists.
     */
    void setDownloadState() {
        String unique = video.getUniqueId();
        VideoDownload download = databaseHandlerVideo.getDownloadStatus(databaseHandler, unique, "");
        if (Constant.videoDownloadHashMapInProgres.containsKey(unique)) {
            download_icon.setVisibility(View.GONE);
            delete_offline.setVisibility(View.GONE);
            download_progress_relative_layout.setVisibility(View.VISIBLE);
        } else if (download.getDownloadStatus() == 1) {
            download_icon.setVisibility(View.GONE);
            delete_offline.setVisibility(View.VISIBLE);
            download_progress_relative_layout.setVisibility(View.GONE);
        } else {
            download_icon.setVisibility(resolutions.size() > 0 ? View.VISIBLE : View.GONE);
            delete_offline.setVisibility(View.GONE);
            download_progress_relative_layout.setVisibility(View.GONE);
        }
    }

    void showMessage(String message) {
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    /** "1:02:03", "12:30" or a number of seconds, as milliseconds; 0 when unreadable. */
    static long durationMillis(String text) {
        // Each colon part multiplies the total so far by 60: "1:02:03" gives (1·60+2)·60+3 = 3723
        // s, so 3723000 ms, and "90" gives 90000. Fractions are cut per part. Null or non-numeric
        // text returns 0.
        long seconds = 0;
        try {
            for (String part : text.trim().split(":")) {
                seconds = seconds * 60 + (long) Double.parseDouble(part.trim());
            }
        } catch (Exception e) {
            return 0;
        }
        return seconds * 1000;
    }

    /** The leading number of a resolution name such as "360p", or 0. */
    static int height(String name) {
        // Only the leading digits count: "1080p" gives 1080, and "HD" or "p360" gives 0.
        String digits = "";
        for (int i = 0; i < name.length() && Character.isDigit(name.charAt(i)); i++) {
            digits += name.charAt(i);
        }
        return digits.equals("") ? 0 : Integer.parseInt(digits);
    }

    // ---- playback ----

    void startPlayback() {
        if (myVideoView.getPlayer() == null) {
            return;
        }
        // The timer restarts only when playback goes from paused to playing, so a seek while
        // already playing keeps the seconds counted so far.
        if (!myVideoView.getPlayer().getPlayWhenReady()) {
            playingSince = SystemClock.elapsedRealtime();
        }
        myVideoView.getPlayer().setPlayWhenReady(true);
        play.setVisibility(View.GONE);
        pause.setVisibility(View.VISIBLE);
        exo_shutter1.setVisibility(View.GONE);
    }

    void pausePlayback() {
        if (myVideoView.getPlayer() == null) {
            return;
        }
        // Credits are saved only if the file was actually playing, so a second pause in a row adds
        // nothing.
        if (playsFile && myVideoView.getPlayer().getPlayWhenReady()) {
            saveCredits();
        }
        myVideoView.getPlayer().setPlayWhenReady(false);
        pause.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the seconds that the downloaded file played since playback last started, with the
     * speed, in videoCreditsTable; ImageSendingService sends them on the next start of MainActivity.
     */
    void saveCredits() {
        // Whole seconds are truncated, so 2.9 s counts as 2, and under one second nothing is
        // stored.
        int seconds = (int) ((SystemClock.elapsedRealtime() - playingSince) / 1000);
        if (seconds > 0) {
            VideoDownload download = new VideoDownload();
            download.setUniqueId(video.getUniqueId());
            databaseHandlerVideo.updateVideoCredits(download, databaseHandler, seconds, playSpeed.replace("x", ""));
        }
    }

    /** Moves the playback position (milliseconds) and plays from there. */
    public void seekTo(long milliseconds) {
        // With duration 750000, 760000 becomes 750000 and -3000 becomes 0. When the length is
        // unknown, only the floor of 0 applies.
        position = Math.max(0, duration > 0 ? Math.min(milliseconds, duration) : milliseconds);
        startPlayback();
    }

    /** Stores the position locally and on the server; videoEnd 1 stores the video as finished. */
    void saveProgress(int videoEnd) {
        // Skipped for an unavailable video (no player) and when no length is known, so no record
        // with a zero total is written.
        if (video == null || myVideoView.getPlayer() == null || user == null || duration <= 0) {
            return;
        }
        Video progress = new Video();
        progress.setUniqueId(video.getUniqueId());
        // Both values are stored as text, which resume and playSaved parse back.
        progress.setWatched(String.valueOf(position));
        progress.setTotal(String.valueOf(duration));
        databaseHandlerVideo.insertVideo(progress, databaseHandler, user.getEmail(), getApplicationContext(), 1, videoEnd);
    }

    public void updateMarkCompleteVideo() {
        if (markComplete == 1) {
            // Watched becomes equal to the total, so the next resume treats the video as finished
            // and starts from 0.
            position = duration;
            saveProgress(1);
            Toast.makeText(this, "Marked as complete", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing first saves any file credits; then the position is stored each time the screen
        // is left.
        pausePlayback();
        saveProgress(0);
    }

    // ---- bound click handlers ----

    /** Full screen on / off. */
    public void onClick() {
        // In portrait, the player is 220 dp high, for example 440 px at density 2. In landscape,
        // it fills the screen and the tabs area is hidden.
        fullscreen = !fullscreen;
        ViewGroup.LayoutParams params = relativeLayout_simple.getLayoutParams();
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            linearLayout1.setVisibility(View.GONE);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            linearLayout1.setVisibility(View.VISIBLE);
            params.height = (int) (220 * getResources().getDisplayMetrics().density);
        }
        relativeLayout_simple.setLayoutParams(params);
    }

    /** A tap on the player shows or hides its controls. */
    public void clickRelative() {
        control_relative.setVisibility(control_relative.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void showSettings() {
        relativeLayoutDialog.setVisibility(View.VISIBLE);
    }

    /** Shows or hides the tabs below the player. */
    public void onClickLessons() {
        boolean shown = pager.getVisibility() == View.VISIBLE;
        pager.setVisibility(shown ? View.GONE : View.VISIBLE);
        tabs.setVisibility(shown ? View.GONE : View.VISIBLE);
        arrow_text.setText(shown ? R.string.caret_down : R.string.caret_up);
    }

    public void readNotes() {
        if (video == null) {
            return;
        }
        // WebViewNotes1 reads these static fields, so they are set before it starts.
        WebViewNotes1.callApi = 1;
        WebViewNotes1.url = Constant.getVideoNotes;
        WebViewNotes1.paperId = video.getUniqueId();
        Intent intent = new Intent(this, WebViewNotes1.class);
        intent.putExtra("headertxt", "Notes");
        startActivity(intent);
    }

    public void rateVideo() {
        if (video != null) {
            ratingVideo(video.getUniqueId());
        }
    }

    public void setBookMark() {
        if (video == null) {
            return;
        }
        // The flag and icon flip at once, before the server answers; notifyError in bookMark turns
        // them back if the request fails.
        int status = video.getIsBookMarked() == 1 ? 0 : 1;
        video.setIsBookMarked(status);
        bookmark_icon.setText(status == 1 ? R.string.icon_bookmark_colored : R.string.icon_bookmark_outline);
        bookMark(subjectId, status);
    }

    public void shareVideoIcon() {
        shareVideo(subjectId);
    }

    public void downloadVideo() {
        if (video == null || resolutions.size() == 0) {
            Toast.makeText(this, "Download is not available for this video", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(this);
        listView.setAdapter(new SelectDownloadBitrate(resolutions, dialog, this, this));
        dialog.setContentView(listView);
        dialog.show();
    }

    public void downloadProgress() {
        if (video == null) {
            return;
        }
        VideoDownload download = Constant.videoDownloadHashMapInProgres.get(video.getUniqueId());
        if (download != null) {
            Toast.makeText(this, "Downloading: " + download.getDownloadPerce() + "%", Toast.LENGTH_SHORT).show();
        }
    }

    public void deleteOffline() {
        if (video == null) {
            return;
        }
        videoFile(video.getUniqueId()).delete();
        VideoDownload download = new VideoDownload();
        download.setUniqueId(video.getUniqueId());
        databaseHandlerVideo.deleteVideo(databaseHandler, download);
        setDownloadState();
        Toast.makeText(this, "Download deleted", Toast.LENGTH_SHORT).show();
    }

    // ---- calls from the tabs ----

    /** Bookmarks (1) or un-bookmarks (0) a video by its id. */
    public void bookMark(final String videoId, final int status) {
        if (user == null) {
            return;
        }
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // The revert applies only if this screen still shows the same video and the flag
                // still holds the value sent. For example, a failed bookmark (1) goes back to 0
                // and the outline icon.
                if (video != null && videoId.equals(subjectId) && video.getIsBookMarked() == status) {
                    video.setIsBookMarked(status == 1 ? 0 : 1);
                    bookmark_icon.setText(status == 1 ? R.string.icon_bookmark_outline : R.string.icon_bookmark_colored);
                }
                Toast.makeText(VideoActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        };
        new HelperVolley(mResultCallback, this).postDataVolleyParamsEncrypted("POSTCALL", "version=39&email=" + user.getEmail() + "&appName=" + Constant.appName
                + "&platform=android&courseID=" + user.getCourseId() + "&paperID=1&videoID=" + videoId + "&bookmarkStatus=" + status + "&bookmarkType=video",
                null, this, "https://api.example/apis/v1/bookmarks/bookmarkVideos.php?");
    }

    /** Asks the server for the share text of a video and opens the share sheet with it. */
    public void shareVideo(String videoId) {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The literal two-character sequences \n in the server's text become real line
                    // breaks; a missing "url" field is ignored without a message.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, response.getString("url").replace("\\n", "\n"));
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Toast.makeText(VideoActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        };
        // courseID falls back to 1 when no user is loaded.
        new HelperVolley(mResultCallback, this).postDataVolleyParamsEncrypted("POSTCALL", "value=" + videoId + "&helper=video&platform=android&courseID="
                + (user != null ? user.getCourseId() : 1) + "&appName=" + Constant.appName, null, this, Constant.shareUrl);
    }

    /** Lets the user give one to five stars to a video (by its unique id) and sends them. */
    public void ratingVideo(String uniqueVideoId) {
        showRatingDialog(this, user, uniqueVideoId);
    }

    static void showRatingDialog(final Context context, final User user, final String uniqueVideoId) {
        if (user == null) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView question = new TextView(context);
        question.setText("Rate this video");
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        TextView submit = new TextView(context);
        submit.setText("Submit");
        submit.setPadding(0, padding, 0, 0);
        layout.addView(question);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        dialog.setContentView(layout);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero stars, Submit does nothing and the dialog stays open.
                if (ratingBar.getRating() == 0) {
                    return;
                }
                dialog.dismiss();
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        Toast.makeText(context, response.optString("message", "Thank you for rating"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                    }
                };
                // The rating is a float, so four stars are sent as "4.0". A failed request is
                // ignored without a message.
                new HelperVolley(mResultCallback, context).postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&videoID=" + uniqueVideoId
                        + "&rating=" + ratingBar.getRating() + "&courseID=" + user.getCourseId() + "&appName=" + Constant.appName + "&platform=android&version=39",
                        null, context, Constant.rateVideoApi);
            }
        });
        dialog.show();
    }

    // ---- downloads ----

    File videoFile(String unique) {
        // The single path used by playSaved, deleteOffline and DownloadTask: files/videos/<id>.mp4
        // in the app's private storage.
        return new File(new File(getFilesDir(), "videos"), unique + ".mp4");
    }

    /** Downloads the current video in the chosen resolution for offline use. */
    public void selectDownloadResolution(String resolution) {
        // An unknown resolution is ignored, and so is a video already in the in-progress map, so
        // each video has at most one download running from here.
        if (video == null || hashMap.get(resolution) == null || Constant.videoDownloadHashMapInProgres.containsKey(video.getUniqueId())) {
            return;
        }
        new DownloadTask(video.getUniqueId(), height(resolution)).execute(hashMap.get(resolution));
    }

    /**
     * Fetches the file into the app's files folder, keeping videoDownloadTable and
     * Constant.videoDownloadHashMapInProgres up to date (status 2 while running, 1 when done).
     */
    class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        final VideoDownload download = new VideoDownload();
        final File file;

        DownloadTask(String unique, int resolution) {
            download.setUniqueId(unique);
            download.setResolution(resolution);
            download.setDownloadStatus(2);
            download.setDownloadPerce("0");
            download.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            file = videoFile(unique);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work; the map entry makes
            // setDownloadState show the progress circle.
            Constant.videoDownloadHashMapInProgres.put(download.getUniqueId(), download);
            databaseHandlerVideo.updateVideoDownload(download, databaseHandler);
            progressBarVideoDownloadCircle.setProgress(0);
            downloadStatus.setText("0%");
            setDownloadState();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The length is -1 when the server sends none; then no progress is published.
                    // For example, 4096 of 8192 bytes gives 50. done is a long, so done·100 does
                    // not overflow on large files.
                    int length = connection.getContentLength();
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0) {
                            publishProgress((int) (done * 100 / length));
                        }
                    }
                    // Closing here lets a failed final write fail the download. The finally block
                    // closes again, covering paths where an exception skipped these lines.
                    out.close();
                    in.close();
                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                    connection.disconnect();
                }
                return true;
            } catch (Exception e) {
                // Any failure (URL, connection, disk) returns false, and onPostExecute cleans up.
                return false;
            }
        }

        private void closeQuietly(Closeable closeable) {
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread; the percentage also goes into the map record that
            // downloadProgress reads.
            download.setDownloadPerce(String.valueOf(values[0]));
            progressBarVideoDownloadCircle.setProgress(values[0]);
            downloadStatus.setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Removed from the map on both outcomes. A failure also deletes the partial file and
            // the table record.
            Constant.videoDownloadHashMapInProgres.remove(download.getUniqueId());
            if (ok) {
                download.setDownloadStatus(1);
                download.setDownloadPerce("100");
                databaseHandlerVideo.updateVideoDownload(download, databaseHandler);
                Toast.makeText(getApplicationContext(), "Video downloaded", Toast.LENGTH_SHORT).show();
            } else {
                file.delete();
                databaseHandlerVideo.deleteVideo(databaseHandler, download);
                Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
            }
            // The views are refreshed only if this screen still shows the downloaded video.
            if (video != null && video.getUniqueId().equals(download.getUniqueId())) {
                setDownloadState();
            }
        }
    }

    // ---- leaving ----

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then closes the settings panel, and only then leaves the
        // screen.
        if (fullscreen) {
            onClick();
        } else if (relativeLayoutDialog.getVisibility() == View.VISIBLE) {
            relativeLayoutDialog.setVisibility(View.GONE);
        } else if (!goHome(this)) {
            super.onBackPressed();
        }
    }

    /**
     * A player started in a task of its own (from a notification or with CLEAR_TASK) opens the
     * home screen on back when a user is signed in. True when it did.
     */
    static boolean goHome(Activity activity) {
        // Both conditions are needed: the screen is the first in its task, and a non-zero userId
        // is stored.
        if (activity.isTaskRoot() && activity.getSharedPreferences("nursing", MODE_PRIVATE).getInt("userId", 0) != 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            activity.finish();
            return true;
        }
        return false;
    }
}
