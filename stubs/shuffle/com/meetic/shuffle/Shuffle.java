/*
 * Stand-in for Shuffle (com.meetic.shuffle:shuffle), a card deck view, which no registry here
 * serves. This is NOT Shuffle. It was written for this app from the app's call sites, which only
 * find the view in a layout and subclass its card holder: a plain FrameLayout showing the
 * children its layout gives it, and a holder that keeps its card's view.
 */
package com.meetic.shuffle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Shuffle extends FrameLayout {

    public Shuffle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Holds the view of one card. */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
