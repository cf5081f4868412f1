/*
 * Carries one subject section as nine strings, set together by the only constructor and changeable
 * afterwards through setters. No value is converted or checked, so counts and flags such as
 * isActive stay text.
 */
package com.obvelia.medical.obvelia.model;

public class AllSubjects {
    /**
     * Package-private fields, reachable directly from the same package as well as through the
     * accessors.
     */
    String sectionID,sectionName,image,enotes,reviewQuestions,practiceQuestions,ibQuestions,orderBy,isActive;

    /**
     * Parameter order differs from the field declaration order: orderBy and isActive come fourth
     * and fifth here, before enotes and the three question fields. Because all nine are Strings, a
     * caller that follows the field list instead would compile and silently store, for example, an
     * orderBy value in enotes. There is no empty constructor, so every instance starts with all
     * nine values given.
     */
    public AllSubjects(String sectionID, String sectionName, String image, String orderBy, String isActive, String enotes, String reviewQuestions, String practiceQuestions, String ibQuestions) {
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.image = image;
        this.enotes = enotes;
        this.reviewQuestions = reviewQuestions;
        this.practiceQuestions = practiceQuestions;
        this.ibQuestions = ibQuestions;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEnotes() {
        return enotes;
    }

    public void setEnotes(String enotes) {
        this.enotes = enotes;
    }

    public String getReviewQuestions() {
        return reviewQuestions;
    }

    public void setReviewQuestions(String reviewQuestions) {
        this.reviewQuestions = reviewQuestions;
    }

    public String getPracticeQuestions() {
        return practiceQuestions;
    }

    public void setPracticeQuestions(String practiceQuestions) {
        this.practiceQuestions = practiceQuestions;
    }

    public String getIbQuestions() {
        return ibQuestions;
    }

    public void setIbQuestions(String ibQuestions) {
        this.ibQuestions = ibQuestions;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
