/*
 * Carries one module row as mutable state, read and written through paired accessors that each
 * copy one field as given. Ids come in two kinds: id is a String while tabId, categoryid and
 * subjectId are ints, so comparing them needs a conversion by the caller. Nothing ties fields
 * together: setting status does not change statusText, and setting isOnline does not change
 * downloadStatus.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One module of an MCQ tab (id, name, image, info, duration, dates, syllabus, function) with its
 * status, online and download flags.
 */
public class McqTabValues {
    /**
     * Every int field defaults to 0 until set; the class places no range on it, so any int passes
     * through.
     */
    int downloadStatus;
    /**
     * duration and paperDate are kept as text and not parsed; any format checking or arithmetic is
     * up to the reader.
     */
    String duration;
    String function;
    String id;
    String image;
    String info;
    int isActive;
    int isOnline;
    String name;
    int orderShow;
    String paperDate;
    int prevQuesOnline;
    /**
     * status and statusText are independent fields; to keep them in step, set both.
     */
    int status;
    String statusText;
    String syllabus;
    int tabId;
    String topicName;
    /**
     * categoryid and subjectId have setters but no getters, so code outside this package cannot
     * read them back; inside the package the fields are reachable directly because they carry no
     * access modifier.
     */
    int categoryid;
    int subjectId;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public int getPrevQuesOnline() {
        return prevQuesOnline;
    }

    public void setPrevQuesOnline(int prevQuesOnline) {
        this.prevQuesOnline = prevQuesOnline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
