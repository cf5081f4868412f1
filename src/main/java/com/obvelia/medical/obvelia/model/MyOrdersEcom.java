/*
 * Groups one order's text fields with its list of item lines. Each setter stores what it gets, and
 * the list setter keeps the caller's own ArrayList, so later changes to that list show through
 * getCartItemsEcomOrders.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One placed e-commerce order: number, tracking id, total, date, delivery text and its book lines.
 */
public class MyOrdersEcom {
    /**
     * Null until setCartItemsEcomOrders runs, so readers have to allow for a missing list.
     */
    ArrayList<CartItemsEcomOrder> cartItemsEcomOrders;
    String orderNumber;
    String totalPayment;
    String trackingID;
    /**
     * date and deliveryString can be set but have no getters, so only code in this package can
     * read them back.
     */
    String date;
    String deliveryString;

    public ArrayList<CartItemsEcomOrder> getCartItemsEcomOrders() {
        return cartItemsEcomOrders;
    }

    public void setCartItemsEcomOrders(ArrayList<CartItemsEcomOrder> cartItemsEcomOrders) {
        this.cartItemsEcomOrders = cartItemsEcomOrders;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public String getTrackingID() {
        return trackingID;
    }

    public void setTrackingID(String trackingID) {
        this.trackingID = trackingID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryString(String deliveryString) {
        this.deliveryString = deliveryString;
    }
}
