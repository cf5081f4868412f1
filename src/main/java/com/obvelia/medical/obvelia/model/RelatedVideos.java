/*
 * Keeps one video's values as mutable state, with a getter and setter per field that pass each
 * value through unchanged. Types differ by field: id and subTopicId are Strings, rating is a float
 * and progress is an int, so comparing or showing them takes the matching conversion.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One related video: id, sub-topic id, title, texts, thumbnail, duration, rating, progress, status
 * and bookmark flag.
 */
public class RelatedVideos {
    String discription;
    String id;
    int isBookMarked;
    /**
     * progress is not bounded here; any int, negative or large, is stored as given.
     */
    int progress;
    /**
     * rating is a float, so a value such as 4.5 keeps its fraction, unlike the int fields.
     */
    float rating;
    int status;
    String subText;
    String subTopicId;
    String thumb;
    String title;
    /**
     * videoDuration is text and is not parsed here.
     */
    String videoDuration;

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setIsBookMarked(int isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubTopicId() {
        return subTopicId;
    }

    public void setSubTopicId(String subTopicId) {
        this.subTopicId = subTopicId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
