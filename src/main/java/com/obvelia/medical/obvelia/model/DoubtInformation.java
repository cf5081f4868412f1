/*
 * Holds one doubt record as plain mutable state: every setter stores its argument and every getter
 * returns it, with no validation, conversion or derived value. Fields left unset keep Java
 * defaults, so a fresh instance reads 0 from each int getter and null from each String getter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One doubt the user asked about a question: the question reference, the doubt, its answer text,
 * date, order and flags.
 */
public class DoubtInformation {
    /**
     * doubt and doubtText are separate strings; neither setter touches the other, so a caller
     * filling one has to fill the other itself.
     */
    String doubt;
    String doubtDate;
    String doubtText;
    /**
     * The fields have package access, so code in this package can change them without going
     * through the setters.
     */
    int id;
    int isActive;
    int nextShow;
    int ordersShow;
    /**
     * paperId is a String while quesId and sectionId are ints, so matching them against each other
     * needs a conversion by the caller.
     */
    String paperId;
    int quesId;
    int sectionId;
    String sectionName;

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public String getDoubtDate() {
        return doubtDate;
    }

    public void setDoubtDate(String doubtDate) {
        this.doubtDate = doubtDate;
    }

    public String getDoubtText() {
        return doubtText;
    }

    public void setDoubtText(String doubtText) {
        this.doubtText = doubtText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getNextShow() {
        return nextShow;
    }

    public void setNextShow(int nextShow) {
        this.nextShow = nextShow;
    }

    public int getOrdersShow() {
        return ordersShow;
    }

    public void setOrdersShow(int ordersShow) {
        this.ordersShow = ordersShow;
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
