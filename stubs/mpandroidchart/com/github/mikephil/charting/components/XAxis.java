/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves. This is NOT MPAndroidChart. It was written for this app from the app's call sites and
 * holds only what the app uses.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the x axis sits. */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
