/*
 * Top of a three-level tree: each faculty holds srpCity entries, each of which holds srpDates
 * entries, so one faculty carries every city and date listed for it. The other values are text
 * except the int id and orderShow.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One faculty member with his subject, class info and the cities he teaches in.
 */
public class srpFaculty {
    String classInfo;
    int id;
    String image;
    String name;
    int orderShow;
    /**
     * Null until setSrpCities runs; setter and getter pass the same list object with no copy, so
     * the caller and this faculty share it.
     */
    ArrayList<srpCity> srpCities;
    String subject;

    public String getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public ArrayList<srpCity> getSrpCities() {
        return srpCities;
    }

    public void setSrpCities(ArrayList<srpCity> srpCities) {
        this.srpCities = srpCities;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
