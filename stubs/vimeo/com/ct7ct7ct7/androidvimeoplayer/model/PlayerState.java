/*
 * Stand-in for Android-VimeoPlayer (com.ct7ct7ct7.androidvimeoplayer), which no registry here
 * serves. This is NOT the Vimeo player. It was written for this app from the app's call sites.
 */
package com.ct7ct7ct7.androidvimeoplayer.model;

/** Whether the player is playing. */
public enum PlayerState {
    PLAYING,
    PAUSED
}
