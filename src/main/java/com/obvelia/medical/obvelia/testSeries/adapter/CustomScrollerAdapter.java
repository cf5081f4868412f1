/*
 * Lays out a list like a standard LinearLayoutManager, except that a smooth scroll to a position
 * ends with that item's top aligned to the top of the list instead of merely bringing it into
 * view. Each smoothScrollToPosition call builds a fresh scroller that asks this manager which way
 * to travel and then snaps the target to the start.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class CustomScrollerAdapter extends LinearLayoutManager {

    /**
     * Defaults to a vertical, non-reversed layout.
     */
    public CustomScrollerAdapter(Context context) {
        super(context, VERTICAL, false);
    }

    public CustomScrollerAdapter(Context context, int direction, boolean reverseLayout) {
        super(context, direction, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * An inner class, so it can ask the enclosing manager for the scroll vector toward the target.
     */
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CustomScrollerAdapter.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

}
