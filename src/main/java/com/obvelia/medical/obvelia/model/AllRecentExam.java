/*
 * Carries one exam entry as ten Strings. The entry is filled either all at once through the full
 * constructor, or one field at a time through the no-argument constructor and the setters. Each
 * value is read back through its getter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One exam entry of the recent/mock test lists (section id and name, image, order, flags, topic,
 * paper date, package flag, syllabus). Every value is kept as the text it arrived as.
 */
public class AllRecentExam {
    String sectionID;
    String sectionName;
    String image;
    /**
     * orderBy is text, so ordering by it directly compares characters: "10" comes before "9"
     * unless the value is parsed first.
     */
    String orderBy;
    /**
     * isActive and packactive are flags held as text; compare them as Strings, because this class
     * does no conversion.
     */
    String isActive;
    String desc;
    String topicname;
    /**
     * paperdate is stored as received and never parsed here.
     */
    String paperdate;
    String packactive;
    String syllabus;

    /**
     * With this constructor every field stays null until its setter runs.
     */
    public AllRecentExam() {
    }

    /**
     * All ten parameters are Strings, so swapping two of them still compiles; callers must keep
     * the order sectionID, sectionName, image, orderBy, isActive, desc, topicname, paperdate,
     * packactive, syllabus.
     */
    public AllRecentExam(String sectionID, String sectionName, String image, String orderBy, String isActive, String desc, String topicname, String paperdate, String packactive, String syllabus) {
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.image = image;
        this.orderBy = orderBy;
        this.isActive = isActive;
        this.desc = desc;
        this.topicname = topicname;
        this.paperdate = paperdate;
        this.packactive = packactive;
        this.syllabus = syllabus;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public String getPaperdate() {
        return paperdate;
    }

    public void setPaperdate(String paperdate) {
        this.paperdate = paperdate;
    }

    public String getPackactive() {
        return packactive;
    }

    public void setPackactive(String packactive) {
        this.packactive = packactive;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }
}
