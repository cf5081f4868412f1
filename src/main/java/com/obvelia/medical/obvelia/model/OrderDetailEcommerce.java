/*
 * Gathers an order's cart lines and money figures. Only the cart list has a getter, so the number
 * fields and messages can be written from anywhere but read back only from this package, through
 * the package-access fields.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The totals of a cart order (payment, delivery charges, prep cash used and issued, messages) and
 * its cart lines.
 */
public class OrderDetailEcommerce {
    ArrayList<AddToCart> addToCarts;
    /**
     * Amounts are ints, so only whole numbers are kept.
     */
    int deliveryCharges;
    String deliveryMessage;
    int issuedPrepCash;
    int maxAmountDeliveryCharges;
    String newPrepCashMessage;
    /**
     * totalOrderPayment is stored as given; this class does not add up deliveryCharges,
     * usedPrepCash or the cart lines to check it.
     */
    int totalOrderPayment;
    int usedPrepCash;

    public ArrayList<AddToCart> getAddToCarts() {
        return addToCarts;
    }

    public void setAddToCarts(ArrayList<AddToCart> addToCarts) {
        this.addToCarts = addToCarts;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        this.deliveryMessage = deliveryMessage;
    }

    public void setIssuedPrepCash(int issuedPrepCash) {
        this.issuedPrepCash = issuedPrepCash;
    }

    public void setMaxAmountDeliveryCharges(int maxAmountDeliveryCharges) {
        this.maxAmountDeliveryCharges = maxAmountDeliveryCharges;
    }

    public void setNewPrepCashMessage(String newPrepCashMessage) {
        this.newPrepCashMessage = newPrepCashMessage;
    }

    public void setTotalOrderPayment(int totalOrderPayment) {
        this.totalOrderPayment = totalOrderPayment;
    }

    public void setUsedPrepCash(int usedPrepCash) {
        this.usedPrepCash = usedPrepCash;
    }
}
