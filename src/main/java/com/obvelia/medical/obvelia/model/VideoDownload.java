/*
 * Records one video's download as set through setters: uniqueId names the video, downloadStatus
 * and resolution are ints, and the percentage and date stay text. Nothing here ties status and
 * percentage together.
 */
package com.obvelia.medical.obvelia.model;

/**
 * The download state of one video: unique id, status, percentage (text), resolution and date.
 */
public class VideoDownload {
    String date;
    /**
     * A text percentage, so progress math needs parsing first; for example "45" becomes 45 before
     * it is compared with 100.
     */
    String downloadPerce;
    int downloadStatus;
    int resolution;
    String uniqueId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDownloadPerce() {
        return downloadPerce;
    }

    public void setDownloadPerce(String downloadPerce) {
        this.downloadPerce = downloadPerce;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
