package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A named book category of the e-commerce home with its list of books. The list stays null until
 * setBookArrayList runs.
 */
public class BookCategory {
    ArrayList<BookSearch> bookArrayList;
    String bookCategory;
    int courseId;
    String id;
    int orderShow;

    public ArrayList<BookSearch> getBookArrayList() {
        return bookArrayList;
    }

    public void setBookArrayList(ArrayList<BookSearch> bookArrayList) {
        this.bookArrayList = bookArrayList;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }
}
