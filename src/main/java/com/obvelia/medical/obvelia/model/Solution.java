/*
 * Holds one solved question as mutable state, with one getter and setter per field that pass
 * values through unchanged. The marked answer and the correct answer have different types,
 * markedAns an int and answer a String, and nothing here compares them; isMistake is stored as
 * given rather than derived from them.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One question of a solved paper with the marked answer, the correct answer and the bookmark,
 * guess and mistake flags.
 */
public class Solution {
    String answer;
    /**
     * html and quesText are separate strings; setting one leaves the other unchanged.
     */
    String html;
    int isActive;
    /**
     * isBookMarked, isGuessed and isMistake are ints that default to 0 and accept any value.
     */
    int isBookMarked;
    int isGuessed;
    int isMistake;
    int markedAns;
    int orderShow;
    /**
     * paperId is a String while quesId and sectionId are ints, so lookups that mix them need a
     * conversion.
     */
    String paperId;
    int quesId;
    String quesText;
    int sectionId;
    String sectionName;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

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

    public int getIsGuessed() {
        return isGuessed;
    }

    public void setIsGuessed(int isGuessed) {
        this.isGuessed = isGuessed;
    }

    public int getIsMistake() {
        return isMistake;
    }

    public void setIsMistake(int isMistake) {
        this.isMistake = isMistake;
    }

    public int getMarkedAns() {
        return markedAns;
    }

    public void setMarkedAns(int markedAns) {
        this.markedAns = markedAns;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
