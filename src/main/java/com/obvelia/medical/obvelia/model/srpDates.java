/*
 * Leaf of the faculty, city and date tree, set through setters; amount stays text, so sums need
 * parsing, while id, booked and orderShow are ints.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One class date of a city: id, name, amount, display order and a booked flag.
 */
public class srpDates {
    String amount;
    /**
     * An int flag stored as given with no check, so values other than 0 and 1 are kept too.
     */
    int booked;
    int id;
    String name;
    int orderShow;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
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
}
