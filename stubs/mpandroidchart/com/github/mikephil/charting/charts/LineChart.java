/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves. This is NOT MPAndroidChart. It was written for this app from the app's call sites and
 * holds only what the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart that keeps its data and draws it plainly: each data set as a line through its
 * points, scaled to fill the view. It draws no axes, labels, legend or description; it keeps
 * their settings. A tap picks the point of the first data set nearest in x and tells the
 * listener.
 */
public class LineChart extends View {

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    /**
     * The drag, scale and pinch-zoom settings below are only stored: the stub never pans or zooms,
     * unlike MPAndroidChart, which pans and zooms the chart by touch when these are enabled.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Draws the data again. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Whether a tap picks a point. */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX());
            performClick();
        }
        return true;
    }

    private void selectNearest(float touchX) {
        if (selectionListener == null) {
            return;
        }
        Entry nearest = null;
        if (data != null && data.getDataSetCount() > 0) {
            ILineDataSet set = data.getDataSetByIndex(0);
            float[] range = range();
            float best = Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(pixelX(e.getX(), range) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                }
            }
        }
        if (nearest == null) {
            selectionListener.onNothingSelected();
        } else {
            // The stub draws no highlight on the chart after a pick. MPAndroidChart also marks the
            // picked point with highlight lines.
            selectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The y scale comes only from the points' own range. Any minimum or maximum set on the
        // YAxis is ignored here, unlike MPAndroidChart, where those settings fix the visible y
        // range.
        float[] range = range();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(pixelX(a.getX(), range), pixelY(a.getY(), range),
                        pixelX(b.getX(), range), pixelY(b.getY(), range), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(pixelX(e.getX(), range), pixelY(e.getY(), range),
                        set.getCircleRadius() * density, paint);
            }
        }
    }

    /** {minX, maxX, minY, maxY} over all points; zeros when there are none. */
    private float[] range() {
        float[] r = null;
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (r == null) {
                    r = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                } else {
                    r[0] = Math.min(r[0], e.getX());
                    r[1] = Math.max(r[1], e.getX());
                    r[2] = Math.min(r[2], e.getY());
                    r[3] = Math.max(r[3], e.getY());
                }
            }
        }
        return r == null ? new float[4] : r;
    }

    /** Inner margin, so that the points at the edges stay whole. */
    private float margin() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    private float pixelX(float x, float[] range) {
        float left = getPaddingLeft() + margin();
        float width = getWidth() - getPaddingRight() - margin() - left;
        if (range[1] == range[0]) {
            return left + width / 2;
        }
        return left + (x - range[0]) / (range[1] - range[0]) * width;
    }

    private float pixelY(float y, float[] range) {
        float top = getPaddingTop() + margin();
        float height = getHeight() - getPaddingBottom() - margin() - top;
        if (range[3] == range[2]) {
            return top + height / 2;
        }
        return top + height - (y - range[2]) / (range[3] - range[2]) * height;
    }
}
