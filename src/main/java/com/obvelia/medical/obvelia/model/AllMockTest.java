/*
 * Holds one entry of a mock-test listing as plain text fields. They are filled either all at once
 * by the thirteen-argument constructor, or one by one through setters after the empty constructor.
 * Nothing here parses, validates or derives a value: flags, ordering keys and schedule times are
 * all kept as strings exactly as given, so readers compare them as text. The syllabus and
 * packactive fields are outside the constructor and can only be filled by their setters.
 */
package com.obvelia.medical.obvelia.model;

public class AllMockTest {
    /**
     * Package-private, so classes in this package can read and write these fields directly,
     * bypassing the accessors.
     */
    String sectionID, label1, image, orderBy, isActive, label2, label3, label4, paperID, isClickable, scheduleStartDate, scheduleEndDate, predate, syllabus, packactive;

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in swapped
     * positions. The order here matches the field list up to predate, and syllabus and packactive
     * stay null after this call.
     */
    public AllMockTest(String sectionID, String label1, String image, String orderBy, String isActive, String label2, String label3, String label4, String paperID, String isClickable, String scheduleStartDate, String scheduleEndDate, String predate) {
        this.sectionID = sectionID;
        this.label1 = label1;
        this.image = image;
        this.orderBy = orderBy;
        this.isActive = isActive;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.paperID = paperID;
        this.isClickable = isClickable;
        this.scheduleStartDate = scheduleStartDate;
        this.scheduleEndDate = scheduleEndDate;
        this.predate = predate;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public AllMockTest() {
    }

    public String getPredate() {
        return predate;
    }

    public void setPredate(String predate) {
        this.predate = predate;
    }

    public String getScheduleStartDate() {
        return scheduleStartDate;
    }

    public void setScheduleStartDate(String scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
    }

    public String getScheduleEndDate() {
        return scheduleEndDate;
    }

    public void setScheduleEndDate(String scheduleEndDate) {
        this.scheduleEndDate = scheduleEndDate;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getIsClickable() {
        return isClickable;
    }

    public void setIsClickable(String isClickable) {
        this.isClickable = isClickable;
    }

    /**
     * Returns null unless setSyllabus has been called, since neither constructor sets it.
     */
    public String getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    /**
     * Same as syllabus: null until setPackactive runs.
     */
    public String getPackactive() {
        return packactive;
    }

    public void setPackactive(String packactive) {
        this.packactive = packactive;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public String getLabel4() {
        return label4;
    }

    public void setLabel4(String label4) {
        this.label4 = label4;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
