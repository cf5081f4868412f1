/*
 * Stand-in for ExoPlayer 2.x's UI module (com.google.android.exoplayer:exoplayer-ui), which no
 * registry here serves. This is NOT ExoPlayer. It was written for this app from the app's call
 * sites, where the control view is only bound as a view: it is a plain FrameLayout that shows the
 * children its layout gives it.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
