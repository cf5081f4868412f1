/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves. This is NOT MPAndroidChart. It was written for this app from the app's call sites and
 * holds only what the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text. The stand-in keeps its setting; its chart draws no description.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
