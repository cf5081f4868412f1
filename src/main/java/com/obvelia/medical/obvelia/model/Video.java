/*
 * Holds everything about one video entry: identity, dates, flags, the cdn, cdnCkn, authHeader and
 * authValue strings, and subtitle data. It also keeps a list of resolutions, watch and rating
 * values, related videos keyed by integer, and micro topics. It is filled by setters on the
 * default constructor. The collection getters hand back the stored objects themselves, so a caller
 * that changes a returned list or map changes this Video too.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;
import java.util.TreeMap;

public class Video {
    String uniqueId;
    String videoDate;
    int isOnline;
    int status;
    /**
     * Set to 0 explicitly, the same value an int gets by default; getHasSubtitle returns 0 until
     * setHasSubtitle is called.
     */
    int hasSubtitle=0;
    /**
     * date here is a separate field from videoDate; each has its own accessor pair and neither is
     * derived from the other.
     */
    String cdn,cdnCkn,date,title,info,authValue,authHeader,warning;
/**
 * Null until setVideoresolutions runs, so getVideoresolutions can return null rather than an empty
 * list.
 */
ArrayList<videoResolutions> videoresolutions;
    /**
     * watched and total are Strings, and watchedFromServer is a third String kept apart from
     * watched; no method here compares or combines them.
     */
    String watched;
    String total;
    String subTitleUrl;
    String videoDuration;
    String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthValue() {
        return authValue;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public void setAuthHeader(String authHeader) {
        this.authHeader = authHeader;
    }

    public String getCdnCkn() {
        return cdnCkn;
    }

    public void setCdnCkn(String cdnCkn) {
        this.cdnCkn = cdnCkn;
    }

    public String getRatingGiven() {
        return ratingGiven;
    }

    public void setRatingGiven(String ratingGiven) {
        this.ratingGiven = ratingGiven;
    }

    /**
     * Declared after its accessors above; Java allows fields anywhere in the class body, so
     * getRatingGiven works regardless.
     */
    String ratingGiven;
    String rating;
    String watchedFromServer;
    int isBookMarked;

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(int hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public void setSubTitleUrl(String subTitleUrl) {
        this.subTitleUrl = subTitleUrl;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setIsBookMarked(int isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public String getWatchedFromServer() {
        return watchedFromServer;
    }

    public void setWatchedFromServer(String watchedFromServer) {
        this.watchedFromServer = watchedFromServer;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public void setVideoDate(String videoDate) {
        this.videoDate = videoDate;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    /**
     * Although the name ends in ArrayList, this is a TreeMap. Iterating it yields related videos
     * in ascending Integer key order, and putting a second entry under an existing key replaces
     * the first.
     */
    TreeMap<Integer ,RelatedVideos> relatedVideosArrayList;
    /**
     * Plain list: keeps insertion order and allows duplicates, unlike the map above.
     */
    ArrayList<VideoMicroTopics> videoMicroTopicsArrayList;

    public TreeMap<Integer, RelatedVideos> getRelatedVideosArrayList() {
        return relatedVideosArrayList;
    }

    public void setRelatedVideosArrayList(TreeMap<Integer, RelatedVideos> relatedVideosArrayList) {
        this.relatedVideosArrayList = relatedVideosArrayList;
    }

    public ArrayList<VideoMicroTopics> getVideoMicroTopicsArrayList() {
        return videoMicroTopicsArrayList;
    }

    public void setVideoMicroTopicsArrayList(ArrayList<VideoMicroTopics> videoMicroTopicsArrayList) {
        this.videoMicroTopicsArrayList = videoMicroTopicsArrayList;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public ArrayList<videoResolutions> getVideoresolutions() {
        return videoresolutions;
    }

    public void setVideoresolutions(ArrayList<videoResolutions> videoresolutions) {
        this.videoresolutions = videoresolutions;
    }
}
