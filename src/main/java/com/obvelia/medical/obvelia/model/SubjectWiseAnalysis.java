/*
 * Carries the per-section result of a paper as eight text values set one by one through setters.
 * Nothing is computed here, so any count, mark or time must be parsed by the caller before
 * arithmetic, and a text that is not a number fails at that point rather than here.
 */
package com.obvelia.medical.obvelia.model;

/**
 * The result of one subject (section) of a paper. Every value is kept as text.
 */
public class SubjectWiseAnalysis {
    /**
     * attempted, correct and totalQuestions are separate texts with no link kept between them, so
     * correct "12" against attempted "15" is consistent only because the sender made it so.
     */
    String attempted;
    String correct;
    String marksObtained;
    String paperId;
    String sectionName;
    String timeTakenThisSection;
    String totalMarks;
    String totalQuestions;

    public String getAttempted() {
        return attempted;
    }

    public void setAttempted(String attempted) {
        this.attempted = attempted;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTimeTakenThisSection() {
        return timeTakenThisSection;
    }

    public void setTimeTakenThisSection(String timeTakenThisSection) {
        this.timeTakenThisSection = timeTakenThisSection;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
}
