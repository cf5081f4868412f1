package com.obvelia.medical.obvelia.model;

/**
 * One micro-topic of a video: its name, the time to display and the position in milliseconds, kept
 * as text (callers parse it).
 */
public class VideoMicroTopics {
    String name;
    String timeInMilliseconds;
    String timeToDisp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public void setTimeInMilliseconds(String timeInMilliseconds) {
        this.timeInMilliseconds = timeInMilliseconds;
    }

    public String getTimeToDisp() {
        return timeToDisp;
    }

    public void setTimeToDisp(String timeToDisp) {
        this.timeToDisp = timeToDisp;
    }
}
