/*
 * Stand-in for ScratchView (com.anupkumarpanwar:scratchview), which no registry here serves. This
 * is NOT ScratchView. It was written for this app from the app's call sites: a grey cover that a
 * finger scratches off. It tells its listener how much is scratched off as that changes, and once
 * enough is, it clears the whole cover and tells the listener that it is revealed.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {

    /** Told of the scratched-off share (0 to 1) as it changes, and once the cover is revealed. */
    public interface IRevealListener {

        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    /** The scratched-off share at which the cover counts as fully revealed. */
    private static final float REVEAL_AT = 0.7f;

    private final float cellSize;
    private final float brushRadius;
    private final Paint coverPaint = new Paint();
    private IRevealListener revealListener;
    private boolean[] scratched = new boolean[0];
    private int columns;
    private int rows;
    private int scratchedCount;
    private float reportedShare;
    private boolean revealed;
    private float lastX;
    private float lastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cellSize = 8 * density;
        brushRadius = 20 * density;
        coverPaint.setColor(Color.LTGRAY);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        columns = (int) Math.ceil(w / cellSize);
        rows = (int) Math.ceil(h / cellSize);
        scratched = new boolean[columns * rows];
        scratchedCount = 0;
        if (revealed) {
            Arrays.fill(scratched, true);
            scratchedCount = scratched.length;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                scratchAt(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Scratch along the stroke in small steps, so a fast move leaves no gaps.
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / cellSize));
                for (int i = 1; i <= steps; i++) {
                    scratchAt(lastX + dx * i / steps, lastY + dy * i / steps);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                return true;
        }
        onScratched();
        return true;
    }

    private void scratchAt(float x, float y) {
        int firstColumn = Math.max(0, (int) ((x - brushRadius) / cellSize));
        int lastColumn = Math.min(columns - 1, (int) ((x + brushRadius) / cellSize));
        int firstRow = Math.max(0, (int) ((y - brushRadius) / cellSize));
        int lastRow = Math.min(rows - 1, (int) ((y + brushRadius) / cellSize));
        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                int index = row * columns + column;
                if (!scratched[index]
                        && Math.hypot((column + 0.5f) * cellSize - x, (row + 0.5f) * cellSize - y) <= brushRadius) {
                    scratched[index] = true;
                    scratchedCount++;
                }
            }
        }
    }

    private float scratchedShare() {
        return scratched.length == 0 ? 0f : (float) scratchedCount / scratched.length;
    }

    private void onScratched() {
        float share = scratchedShare();
        if (share != reportedShare) {
            reportedShare = share;
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
            }
        }
        if (!revealed && share >= REVEAL_AT) {
            revealed = true;
            Arrays.fill(scratched, true);
            scratchedCount = scratched.length;
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (!scratched[row * columns + column]) {
                    canvas.drawRect(column * cellSize, row * cellSize,
                            (column + 1) * cellSize, (row + 1) * cellSize, coverPaint);
                }
            }
        }
    }
}
