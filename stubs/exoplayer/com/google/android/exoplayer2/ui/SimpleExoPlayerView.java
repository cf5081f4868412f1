/*
 * Stand-in for ExoPlayer 2.x's UI module (com.google.android.exoplayer:exoplayer-ui), which no
 * registry here serves. This is NOT ExoPlayer: the view shows no video. It was written for this
 * app from the app's call sites: it keeps the player it is given and hands it back.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A plain FrameLayout that holds a player. Layouts may put children in it.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player last given to {@link #setPlayer}, or null. */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
