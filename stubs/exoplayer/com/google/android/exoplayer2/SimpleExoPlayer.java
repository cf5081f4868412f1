/*
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer:exoplayer-core), which no registry
 * here serves. This is NOT ExoPlayer: it decodes and plays nothing. It was written for this app
 * from the app's call sites and holds only what the app uses: the media it shows, its length and
 * whether playback should run.
 */
package com.google.android.exoplayer2;

/**
 * The player that {@link com.google.android.exoplayer2.ui.SimpleExoPlayerView} shows. The stand-in
 * cannot read media, so whoever creates it tells it the media's length.
 */
public class SimpleExoPlayer {

    private final String media;
    private final long durationMs;
    private boolean playWhenReady;

    /**
     * @param media      address of the stream or file to show
     * @param durationMs length of the media in milliseconds; a value of 0 or less means the
     *                   length is not known (ExoPlayer reports that case as a negative value too)
     */
    public SimpleExoPlayer(String media, long durationMs) {
        this.media = media;
        this.durationMs = durationMs;
    }

    /** The address given to the constructor. */
    public String getMedia() {
        return media;
    }

    /** The length given to the constructor, in milliseconds. */
    public long getDuration() {
        return durationMs;
    }

    /** Whether playback should run once the media is ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }
}
