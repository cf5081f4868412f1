/*
 * Stand-in for Android-VimeoPlayer (com.ct7ct7ct7.androidvimeoplayer), which no registry here
 * serves. This is NOT the Vimeo player: it loads and shows no video, and its clock does not run.
 * It was written for this app from the app's call sites: it keeps the video it is given, its
 * position and whether it plays, and shows a fullscreen button when asked.
 */
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;

public class VimeoPlayerView extends FrameLayout {

    private final Button fullscreenButton;
    private int videoId;
    private String baseUrl;
    private float currentTimeSeconds;
    private PlayerState playerState = PlayerState.PAUSED;

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton = new Button(context);
        fullscreenButton.setText("Fullscreen");
        fullscreenButton.setVisibility(GONE);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video to show; the position goes back to the start. */
    public void initialize(int videoId, String baseUrl) {
        this.videoId = videoId;
        this.baseUrl = baseUrl;
        this.currentTimeSeconds = 0;
    }

    public void setFullscreenVisibility(boolean visible) {
        fullscreenButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFullscreenClickListener(View.OnClickListener listener) {
        fullscreenButton.setOnClickListener(listener);
    }

    public void seekTo(float seconds) {
        currentTimeSeconds = seconds;
    }

    public void play() {
        playerState = PlayerState.PLAYING;
    }

    public void pause() {
        playerState = PlayerState.PAUSED;
    }

    public float getCurrentTimeSeconds() {
        return currentTimeSeconds;
    }

    int getVideoId() {
        return videoId;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    PlayerState getPlayerState() {
        return playerState;
    }
}
