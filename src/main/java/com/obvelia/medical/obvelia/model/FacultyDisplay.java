package com.obvelia.medical.obvelia.model;

/**
 * One faculty member as shown to the user: id, name, subject, info, image and display order.
 */
public class FacultyDisplay {
    int id;
    String image;
    String info;
    String name;
    int orderShow;
    String subject;

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
