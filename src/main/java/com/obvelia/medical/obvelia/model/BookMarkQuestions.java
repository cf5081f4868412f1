/*
 * Stores each value exactly as its setter receives it and returns it unchanged from the matching
 * getter; ints are 0 and Strings null when no setter has run.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One bookmarked question: section, paper, question id and text, its html, order and the active
 * and bookmark flags (1 = set).
 */
public class BookMarkQuestions {
    /**
     * html is kept as given; it is neither escaped nor checked here.
     */
    String html;
    int isActive;
    /**
     * isActive and isBookMarked are plain ints; this class accepts any value for them, not only 0
     * or 1.
     */
    int isBookMarked;
    int orderShow;
    /**
     * paperID is a String while quesID and sectionID are ints, so code that matches a question to
     * its paper and section compares across the two types.
     */
    String paperID;
    String paperName;
    int quesID;
    String quesText;
    int sectionID;
    String sectionName;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setIsBookMarked(int isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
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

    public int getQuesID() {
        return quesID;
    }

    public void setQuesID(int quesID) {
        this.quesID = quesID;
    }

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
