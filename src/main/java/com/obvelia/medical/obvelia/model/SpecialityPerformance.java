/*
 * Holds one performance row as three texts and an int order, all set through setters without any
 * check; UserProfile keeps a list of these rows.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One performance row of the user profile: label, value, icon and display order.
 */
public class SpecialityPerformance {
    String icon;
    String label;
    /**
     * orderShow is an int, so rows can be ordered by it as numbers rather than as text.
     */
    int orderShow;
    String value;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
