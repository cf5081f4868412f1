/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves. This is NOT MPAndroidChart. It was written for this app from the app's call sites and
 * holds only what the app uses.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set of a line chart, as the chart reads it: its points and how to draw them.
 */
public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Colour of the line. */
    int getColor();

    /** Width of the line, in dp. */
    float getLineWidth();

    int getCircleColor();

    /** Radius of the point circles, in dp. */
    float getCircleRadius();
}
