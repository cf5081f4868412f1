/*
 * Gathers the result summary of one paper: marks, percentage, rank, percentile, topper marks,
 * test-taker count, attempt, accuracy and guess figures, and correct, skipped and incorrect
 * totals. It also keeps texts for a message, share button, user name, and paper title and
 * subtitle. Every value arrives through a setter on the default constructor, and no method
 * computes or cross-checks one field from another.
 */
package com.obvelia.medical.obvelia.model;

public class OverallAnalysis {
    /**
     * All figures are Strings, so numeric work needs parsing by the reader. For example,
     * myPercentageMarks is kept as given and is not recomputed from marksObtained and totalMarks:
     * 45 out of 90 with a stored percentage of "40" stays "40".
     */
    String paperId, marksObtained,
            totalMarks, myPercentageMarks,
            myRank, topperMarks,
            totalTestTakers, myPercentile,
            totalAttempted, accuracy,
            guessed,message,totalCorrect,
            totalSkipped,totalIncorrect,sharebtntxt,
            username,papersubtitle,papername;

    /**
     * The only int field; it defaults to 0 until setStatus runs, while every String field defaults
     * to null.
     */
    int status;

    public String getPapername() {
        return papername;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public String getPapersubtitle() {
        return papersubtitle;
    }

    public void setPapersubtitle(String papersubtitle) {
        this.papersubtitle = papersubtitle;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSharebtntxt() {
        return sharebtntxt;
    }

    public void setSharebtntxt(String sharebtntxt) {
        this.sharebtntxt = sharebtntxt;
    }

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public String getTotalSkipped() {
        return totalSkipped;
    }

    public void setTotalSkipped(String totalSkipped) {
        this.totalSkipped = totalSkipped;
    }

    public String getTotalIncorrect() {
        return totalIncorrect;
    }

    public void setTotalIncorrect(String totalIncorrect) {
        this.totalIncorrect = totalIncorrect;
    }

    /**
     * The message is stored independently of status; this class does not tie a message to any
     * status value.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGuessed() {
        return guessed;
    }

    public void setGuessed(String guessed) {
        this.guessed = guessed;
    }

    /**
     * paperId here uses a lowercase d, unlike paperID in AllMockTest and PaperInfo, so accessor
     * names differ across these models: getPaperId versus getPaperID.
     */
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getMyPercentageMarks() {
        return myPercentageMarks;
    }

    public void setMyPercentageMarks(String myPercentageMarks) {
        this.myPercentageMarks = myPercentageMarks;
    }

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public String getTotalTestTakers() {
        return totalTestTakers;
    }

    public void setTotalTestTakers(String totalTestTakers) {
        this.totalTestTakers = totalTestTakers;
    }

    public String getMyPercentile() {
        return myPercentile;
    }

    public void setMyPercentile(String myPercentile) {
        this.myPercentile = myPercentile;
    }

    public String getTotalAttempted() {
        return totalAttempted;
    }

    public void setTotalAttempted(String totalAttempted) {
        this.totalAttempted = totalAttempted;
    }

    public String getTopperMarks() {
        return topperMarks;
    }

    public void setTopperMarks(String topperMarks) {
        this.topperMarks = topperMarks;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
