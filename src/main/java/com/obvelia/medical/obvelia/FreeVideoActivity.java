/*
 * Shows one video, identified by the "subjectId" extra, in the embedded Vimeo player, and saves
 * how far it was watched. onCreate sets the window flags, binds the views and the user, wires the
 * buttons and calls loadVideo. Without a connection, loadVideo passes a downloaded video to
 * VideoActivity or shows a message; with one, it requests the video and showVideo fills the
 * screen, then seeks and plays. The full-screen button opens the player's own screen, and its
 * result is applied in onActivityResult. onPause pauses the player and saves the position, so
 * leaving the screen in any way records progress.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The main video screen of the lists: plays a video (its cdn is a Vimeo address) in the embedded
 * Vimeo player, with full screen in the player's own screen as in FreeVideoActivitybckup, and shows
 * the title, rating, and the info / related-videos tabs. Started with the extras "subjectId" (the
 * video's id) and "paper"; the video comes from playVideo.php. The position is saved in
 * videoTable and sent to UpdateVideoProgress.php whenever the screen is left.
 */
public class FreeVideoActivity extends CommonActivity {
    ViewPager pager;
    ProgressBar buffer_progress_bar;
    TabLayout tabs;
    LinearLayout linearLayout1;
    TextView textView;
    ProgressBar progressBar;
    RelativeLayout relativeLayoutDialog;
    TextView crossDialog;
    Spinner spinner_speed_dialog;
    Spinner spinner_reso_dialog;
    LinearLayout reso_linear;
    TextView title;
    TextView users;
    LinearLayout ratingLinearLayout;
    TextView rating_icon;
    TextView video_star_txt;
    TextView large_icon;
    TextView delete_offline;
    LinearLayout rating_linear;
    Spinner spinner_subtitles;
    TextView arrow_text;
    RelativeLayout relativeLayoutDialog_c;

    /** Player lists that the screens starting a video clear first. */
    public static ArrayList<Integer> bitrate = new ArrayList<>();
    public static HashMap<String, String> hashMap = new HashMap<>();
    public static ArrayList<String> speedArray = new ArrayList<>();
    public static ArrayList<String> resolutions = new ArrayList<>();
    /** Which list screen the video came from and its positions there, read when that list returns. */
    public static int fromvideobank;
    public static int inside_postion;
    public static int outside_postion;
    public static int lowestBitrate;

    /**
     * Identifies the full-screen player's result in onActivityResult.
     */
    static final int REQUEST_CODE = 1234;

    VimeoPlayerView vimeoPlayer;
    DatabaseHandlerVideo databaseHandlerVideo;
    String aes;
    String subjectId;
    User user;
    Video video;
    /**
     * The video's length in milliseconds; it stays 0 until a video has loaded, and saveProgress
     * does nothing while it is 0 or less.
     */
    long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and the second
        // flag keeps the screen on during playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_free_video_new);
        ButterKnife.bind(this);
        vimeoPlayer = (VimeoPlayerView) findViewById(R.id.vimeoPlayer);

        aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        databaseHandler = new DatabaseHandler(getApplicationContext());
        dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(databaseHandler, aes);
        databaseHandlerVideo = new DatabaseHandlerVideo();

        Bundle extras = getIntent().getExtras();
        // Whatever type the extra has is turned into text; without extras or without the key the
        // id is "".
        subjectId = extras != null && extras.get("subjectId") != null ? "" + extras.get("subjectId") : "";
        // Some starters set the title before the video is loaded.
        title.setText(Constant.videoTitle);
        try {
            arrow_text.setTypeface(Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf"));
        } catch (Exception e) {
        }
        arrow_text.setText(R.string.caret_up);
        arrow_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap hides the tabs and their pages and shows the down caret; the next tap
                // shows them again with the up caret.
                boolean shown = pager.getVisibility() == View.VISIBLE;
                pager.setVisibility(shown ? View.GONE : View.VISIBLE);
                tabs.setVisibility(shown ? View.GONE : View.VISIBLE);
                arrow_text.setText(shown ? R.string.caret_down : R.string.caret_up);
            }
        });
        crossDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayoutDialog.setVisibility(View.GONE);
            }
        });
        vimeoPlayer.setFullscreenVisibility(true);
        vimeoPlayer.setFullscreenClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen screen is given the current player, and where it stopped comes
                // back through onActivityResult with REQUEST_CODE.
                startActivityForResult(VimeoPlayerActivity.createIntent(FreeVideoActivity.this, "REQUEST_ORIENTATION_AUTO", vimeoPlayer), REQUEST_CODE);
            }
        });

        loadVideo();
    }

    void loadVideo() {
        // The check is made before any request, so offline no progress bar is shown.
        if (!new NetworkConnection(this).isConnectingToInternet()) {
            // A downloaded video plays offline in the player that keeps the downloads.
            if (databaseHandlerVideo.getDownloadStatus(databaseHandler, subjectId, "").getDownloadStatus() == 1) {
                // The original extras are passed on, so the offline player gets the same
                // subjectId.
                startActivity(new Intent(this, VideoActivity.class).putExtras(getIntent()));
                finish();
                return;
            }
            showMessage("No Internet Connection Found");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        VideoActivity.requestVideo(this, user, subjectId, new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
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
        });
    }

    /**
     * The text, rating and tabs are filled before the availability check, so they show even when
     * the video cannot play. The player is initialized only after that check.
     */
    void showVideo(JSONObject response) throws Exception {
        video = VideoActivity.parseVideo(response, aes);
        textView.setVisibility(View.GONE);
        title.setText(video.getTitle());
        video_star_txt.setText(video.getRating());
        InfoFragment.infomation = video.getInfo();
        RelatedVideoFragment.relatedVideosTreeMap = video.getRelatedVideosArrayList();
        VideoActivity.setTabs(this, tabs, pager, null, video);

        String unavailable = VideoActivity.unavailableMessage(this, video);
        if (unavailable != null) {
            showMessage(unavailable);
            return;
        }
        duration = VideoActivity.durationMillis(video.getVideoDuration());
        vimeoPlayer.initialize(vimeoId(video.getCdn()), video.getCdn());
        // A position saved locally takes priority over the one the server sent.
        Video saved = databaseHandlerVideo.getVideo(databaseHandler, video.getUniqueId(), 0, null);
        String watched = saved != null ? saved.getWatched() : video.getWatchedFromServer();
        long position = 0;
        try {
            // The position is parsed as a double and truncated, so "90500.7" gives 90500 ms; text
            // that is not a number leaves it at 0, and the video starts from the beginning.
            position = (long) Double.parseDouble(watched);
        } catch (Exception e) {
        }
        // A finished video starts again from the beginning.
        if (position > 0 && position < duration) {
            // The player seeks in seconds: 90500 ms becomes 90.5.
            vimeoPlayer.seekTo(position / 1000f);
        }
        vimeoPlayer.play();
    }

    /** The numeric id at the end of a Vimeo address such as https://vimeo.com/326748006, or 0. */
    static int vimeoId(String cdn) {
        try {
            String last = cdn.substring(cdn.lastIndexOf('/') + 1);
            if (last.contains("?")) {
                last = last.substring(0, last.indexOf('?'));
            }
            return Integer.parseInt(last);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Messages reuse the text view that showVideo hides once a video loads.
     */
    void showMessage(String message) {
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    /** Stores the position (milliseconds) locally and on the server. */
    void saveProgress() {
        // Nothing is saved before a video has loaded, without a user, or when the length is
        // unknown.
        if (video == null || user == null || duration <= 0) {
            return;
        }
        Video progress = new Video();
        progress.setUniqueId(video.getUniqueId());
        // The player's seconds become whole milliseconds, so 12.5 s is saved as "12500", the same
        // unit showVideo reads back.
        progress.setWatched(String.valueOf((long) (vimeoPlayer.getCurrentTimeSeconds() * 1000)));
        progress.setTotal(String.valueOf(duration));
        databaseHandlerVideo.insertVideo(progress, databaseHandler, user.getEmail(), getApplicationContext(), 1, 0);
    }

    public void rateVideo() {
        // Rating is possible only once a video has loaded, since it needs the video's unique id.
        if (video != null) {
            VideoActivity.showRatingDialog(this, user, video.getUniqueId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The full-screen player hands back where it stopped and whether it was playing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The extra is in seconds, the unit seekTo takes, and it defaults to 0 when missing.
            vimeoPlayer.seekTo(data.getFloatExtra("RESULT_STATE_VIDEO_PLAY_AT", 0));
            // The state is compared by its enum name, so only PLAYING resumes playback; any other
            // or missing state pauses.
            if (PlayerState.PLAYING.name().equals(data.getStringExtra("RESULT_STATE_PLAYER_STATE"))) {
                vimeoPlayer.play();
            } else {
                vimeoPlayer.pause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused first so the position read in saveProgress does not keep moving.
        vimeoPlayer.pause();
        saveProgress();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open dialog first; otherwise the normal back runs only when
        // VideoActivity.goHome returns false.
        if (relativeLayoutDialog.getVisibility() == View.VISIBLE) {
            relativeLayoutDialog.setVisibility(View.GONE);
        } else if (!VideoActivity.goHome(this)) {
            super.onBackPressed();
        }
    }
}
