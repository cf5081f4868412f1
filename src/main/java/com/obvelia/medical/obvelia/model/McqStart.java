/*
 * Holds a summary for a question set: bookmark and incorrect counts with their display texts,
 * question totals, a status, a paper date, an online flag, a subtopic id and an HTML body. There
 * is no declared constructor, so an instance starts empty and every value arrives through a
 * setter.
 */
package com.obvelia.medical.obvelia.model;

public class McqStart {
   /**
    * Each text field pairs with an int count below, for example incorrectText with
    * incorrectQuestions. The total and attempted question counts, by contrast, are kept as Strings
    * and are not summed or compared here.
    */
   String bookMarkQuestionText,incorrectText ,paperDate,totalMCQQuestions,attemptedMCQQuestions,htmlContent;
    /**
     * Ints default to 0 until set, so a 0 status or count cannot be told apart from one never
     * assigned.
     */
    int bookMarkQuestions,status, subTopicID, isOnline,incorrectQuestions ;

    public String getBookMarkQuestionText() {
        return bookMarkQuestionText;
    }

    public void setBookMarkQuestionText(String bookMarkQuestionText) {
        this.bookMarkQuestionText = bookMarkQuestionText;
    }

    public int getBookMarkQuestions() {
        return bookMarkQuestions;
    }

    public void setBookMarkQuestions(int bookMarkQuestions) {
        this.bookMarkQuestions = bookMarkQuestions;
    }

    public String getIncorrectText() {
        return incorrectText;
    }

    public void setIncorrectText(String incorrectText) {
        this.incorrectText = incorrectText;
    }

    public int getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public void setIncorrectQuestions(int incorrectQuestions) {
        this.incorrectQuestions = incorrectQuestions;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getSubTopicID() {
        return subTopicID;
    }

    public void setSubTopicID(int subTopicID) {
        this.subTopicID = subTopicID;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getTotalMCQQuestions() {
        return totalMCQQuestions;
    }

    public void setTotalMCQQuestions(String totalMCQQuestions) {
        this.totalMCQQuestions = totalMCQQuestions;
    }

    public String getAttemptedMCQQuestions() {
        return attemptedMCQQuestions;
    }

    public void setAttemptedMCQQuestions(String attemptedMCQQuestions) {
        this.attemptedMCQQuestions = attemptedMCQQuestions;
    }
}
