/*
 * Holds one blog article through plain getters and setters. The ids, course and display order are
 * ints, which are 0 when unset. The date, image and texts are Strings, which stay null until set.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One blog article: id, name, image, intro, full text, date, course id and display order.
 */
public class Blog {
    int courseId;
    /**
     * The date is kept as text and not parsed here.
     */
    String date;
    String fullText;
    int id;
    String image;
    String intro;
    String name;
    /**
     * orderShow is stored as given; this class does no sorting by it.
     */
    int orderShow;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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
}
