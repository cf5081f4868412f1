/*
 * Plain holder for one section of a paper: the paper id as text, the section id as an int and the
 * section name, each read and written through its own getter and setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One subject (section) of a solved paper.
 */
public class SolutionSubjects {
    String paperID;
    int sectionID;
    String sectionName;

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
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
