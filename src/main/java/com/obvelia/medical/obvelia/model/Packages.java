/*
 * Builds one package record in a single constructor call and then exposes it through getters only.
 * There are no setters, though the fields have package access, so code outside the package changes
 * a value by building a new instance. Every value, including amount, discount, orderShow and
 * isPurchased, stays a String, so numeric or yes/no use needs parsing by the caller.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One purchasable package. All twelve values are set by the constructor and kept as the text
 * given; there are no setters.
 */
public class Packages {
    String id;
    String name;
    String discription;
    String amount;
    String details;
    String validity;
    String orderShow;
    String isPurchased;
    String discount;
    String discountCode;
    String courseId;
    String imageIcon;

    /**
     * Arguments are positional and all Strings, so swapping two of them still compiles; keep the
     * order id, name, discription, amount, details, validity, orderShow, isPurchased, discount,
     * discountCode, courseId, imageIcon.
     */
    public Packages(String id, String name, String discription, String amount, String details, String validity, String orderShow, String isPurchased, String discount, String discountCode, String courseId, String imageIcon) {
        this.id = id;
        this.name = name;
        this.discription = discription;
        this.amount = amount;
        this.details = details;
        this.validity = validity;
        this.orderShow = orderShow;
        this.isPurchased = isPurchased;
        this.discount = discount;
        this.discountCode = discountCode;
        this.courseId = courseId;
        this.imageIcon = imageIcon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiscription() {
        return discription;
    }

    public String getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public String getValidity() {
        return validity;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getImageIcon() {
        return imageIcon;
    }
}
