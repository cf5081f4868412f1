/*
 * Middle level of a faculty, city and date tree: srpFaculty holds a list of these, and each city
 * holds its srpDates list next to its id, name, image and int display order.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One city of a faculty's classes with its dates.
 */
public class srpCity {
    String cityimage;
    int id;
    String name;
    int orderShow;
    /**
     * Null until setSrpDatesList runs; the getter hands back that same list object, so changes
     * made through it show here.
     */
    ArrayList<srpDates> srpDatesList;

    public String getCityimage() {
        return cityimage;
    }

    public void setCityimage(String cityimage) {
        this.cityimage = cityimage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public ArrayList<srpDates> getSrpDatesList() {
        return srpDatesList;
    }

    public void setSrpDatesList(ArrayList<srpDates> srpDatesList) {
        this.srpDatesList = srpDatesList;
    }
}
