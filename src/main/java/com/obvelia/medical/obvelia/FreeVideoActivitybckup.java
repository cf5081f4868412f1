/*
 * Plays one fixed video in an embedded Vimeo player inside a window that is secure, full-screen
 * and kept awake. The full-screen button opens the library's player activity for a result. When
 * that activity returns, the embedded player seeks to the time it reports and resumes or pauses to
 * match it. On rotation to landscape it records the current playback time.
 */
package com.obvelia.medical.obvelia;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;

public class FreeVideoActivitybckup extends CommonActivity implements LifecycleObserver {

    VimeoPlayerView vimeoPlayer;
    /**
     * Sent with the full-screen request; onActivityResult handles only results that carry this
     * value.
     */
    int REQUEST_CODE = 1234;
    /**
     * Written only on rotation to landscape and not read anywhere else in this class.
     */
    float seektime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_freevideo);

        vimeoPlayer = (VimeoPlayerView) findViewById(R.id.vimeoPlayer);
        // The player gets a fixed numeric video id and the matching page address, and must be
        // initialized before the fullscreen settings that follow.
        vimeoPlayer.initialize(326748006, "https://vimeo.com/326748006");
        vimeoPlayer.setFullscreenVisibility(true);
        vimeoPlayer.setFullscreenClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current player is passed to the full-screen activity, so playback can
                // continue from the same video.
                startActivityForResult(VimeoPlayerActivity.createIntent(FreeVideoActivitybckup.this, "REQUEST_ORIENTATION_AUTO", vimeoPlayer), REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or one without data leaves the embedded player as it is.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                // If the extra is absent, the player seeks to 0, the start of the video.
                float seekingTime = data.getFloatExtra("RESULT_STATE_VIDEO_PLAY_AT", 0);
                vimeoPlayer.seekTo(seekingTime);
                // valueOf throws if the state extra is missing or is not a PlayerState name, so a
                // result without it ends here.
                PlayerState state = PlayerState.valueOf(data.getStringExtra("RESULT_STATE_PLAYER_STATE"));
                // Switches on the enum's name; any state other than PLAYING or PAUSED leaves the
                // player as the seek left it.
                switch (String.valueOf(state)) {
                    case "PLAYING": {
                        vimeoPlayer.play();
                    }
                    break;
                    case "PAUSED": {
                        vimeoPlayer.pause();
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a change to landscape stores the time; a change to portrait leaves seektime as it
        // was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            seektime = vimeoPlayer.getCurrentTimeSeconds();
        }
    }
}
