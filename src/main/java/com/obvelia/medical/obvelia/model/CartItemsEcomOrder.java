/*
 * Holds one line of a placed order. The title, delivery status and images have getters and
 * setters. The ids, quantity, discount and pay amount have setters only, so nothing in this class
 * reads them back.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One book line of a placed order, with its delivery status and images.
 */
public class CartItemsEcomOrder {
    String bookTitle;
    String deliveryStatus;
    /**
     * images is kept by reference and stays null until setImages runs.
     */
    ArrayList<String> images;
    int bookId;
    int bookQuantity;
    int discount;
    int id;
    /**
     * payAmount is an int here, unlike the String pay_amount of AddToCart, so a value cannot be
     * copied from one to the other without conversion.
     */
    int payAmount;
    int userId;

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookQuantity(int bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
