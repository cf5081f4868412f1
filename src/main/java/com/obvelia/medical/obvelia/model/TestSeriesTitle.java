/*
 * Holds one test-series heading set through setters: three ints and a name, where id alone can
 * also be read back.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One test-series heading: id, name, course id and order.
 */
public class TestSeriesTitle {
    int id;
    int courseId;
    String name;
    int order;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
