/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart), which no registry here
 * serves. This is NOT MPAndroidChart. It was written for this app from the app's call sites and
 * holds only what the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. The stand-in keeps its setting; its chart draws no legend.
 */
public class Legend {

    /** The shape drawn beside each legend entry. */
    public enum LegendForm {
        LINE
    }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
