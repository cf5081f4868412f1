/*
 * Describes one paper entry, with numeric ids, flags and ordering as ints, and its questions, id
 * string, name, image, date and duration as Strings. No constructor is declared, so every instance
 * starts with ints at 0 and Strings null and is filled by setters.
 */
package com.obvelia.medical.obvelia.model;

public class PaperInfo {
    /**
     * Flags such as isOnline, isComplete, isActive and isPDF are ints, so a caller tests them
     * against numbers; the class itself gives no meaning to any value.
     */
    int id, tabID,headID, isOnline, isComplete, status, orderShow, isActive, isPDF;
    /**
     * paperID is a String and separate from the int id above. The two are not linked anywhere in
     * this class, so setting one leaves the other unchanged.
     */
    String paperQuestions, paperID, paperName, image, paperDate, paperDuration;

    public String getPaperQuestions() {
        return paperQuestions;
    }

    public void setPaperQuestions(String paperQuestions) {
        this.paperQuestions = paperQuestions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTabID() {
        return tabID;
    }

    public void setTabID(int tabID) {
        this.tabID = tabID;
    }

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public String getPaperDuration() {
        return paperDuration;
    }

    public void setPaperDuration(String paperDuration) {
        this.paperDuration = paperDuration;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * orderShow is an int, so sorting by it needs no parsing, unlike the String orderBy fields
     * elsewhere in this package.
     */
    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsPDF() {
        return isPDF;
    }

    public void setIsPDF(int isPDF) {
        this.isPDF = isPDF;
    }
}
