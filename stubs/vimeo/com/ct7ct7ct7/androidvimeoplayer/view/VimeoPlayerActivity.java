/*
 * Stand-in for Android-VimeoPlayer (com.ct7ct7ct7.androidvimeoplayer), which no registry here
 * serves. This is NOT the Vimeo player. It was written for this app from the app's call sites: a
 * screen that shows the embedded player's video on its own and, on leaving, hands back the
 * position and state under the extras the app reads.
 */
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;

public class VimeoPlayerActivity extends Activity {

    private static final String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";
    private static final String EXTRA_BASE_URL = "EXTRA_BASE_URL";
    private static final String EXTRA_START_AT = "EXTRA_START_AT";
    private static final String EXTRA_PLAYER_STATE = "EXTRA_PLAYER_STATE";
    private static final String RESULT_STATE_VIDEO_PLAY_AT = "RESULT_STATE_VIDEO_PLAY_AT";
    private static final String RESULT_STATE_PLAYER_STATE = "RESULT_STATE_PLAYER_STATE";

    private VimeoPlayerView playerView;

    /**
     * An intent that opens this screen on the video, position and state of the given player.
     * The stand-in does not lock the orientation, whatever is asked.
     */
    public static Intent createIntent(Context context, String orientation, VimeoPlayerView playerView) {
        Intent intent = new Intent(context, VimeoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, playerView.getVideoId());
        intent.putExtra(EXTRA_BASE_URL, playerView.getBaseUrl());
        intent.putExtra(EXTRA_START_AT, playerView.getCurrentTimeSeconds());
        intent.putExtra(EXTRA_PLAYER_STATE, playerView.getPlayerState().name());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        playerView = new VimeoPlayerView(this, null);
        playerView.initialize(intent.getIntExtra(EXTRA_VIDEO_ID, 0), intent.getStringExtra(EXTRA_BASE_URL));
        playerView.seekTo(intent.getFloatExtra(EXTRA_START_AT, 0));
        if (PlayerState.PLAYING.name().equals(intent.getStringExtra(EXTRA_PLAYER_STATE))) {
            playerView.play();
        }
        setContentView(playerView);
    }

    /** Leaving hands back the position and the state. */
    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra(RESULT_STATE_VIDEO_PLAY_AT, playerView.getCurrentTimeSeconds());
        result.putExtra(RESULT_STATE_PLAYER_STATE, playerView.getPlayerState().name());
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }
}
