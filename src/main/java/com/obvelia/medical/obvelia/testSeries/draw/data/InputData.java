package com.obvelia.medical.obvelia.testSeries.draw.data;

/**
 * One point of a day-by-day chart: a value and the start of its day, in epoch milliseconds.
 */
public class InputData {

    private int value;
    private long millis;

    public InputData(int value) {
        this.value = value;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
