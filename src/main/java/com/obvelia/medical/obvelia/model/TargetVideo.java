/*
 * Holds one video card in the same ten-text shape as TargetBanner; values come in once through the
 * constructor and are read back through getters, with no parsing or checks.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One video card of the target-high screen. All ten values are set by the constructor and kept as
 * the text given; there are no setters.
 */
public class TargetVideo {
    String name;
    String titleID;
    String icon;
    String saleText;
    String function;
    String url;
    String bgColor;
    /**
     * imageRadius stays text; a caller needing a number parses it, and a value that is not numeric
     * fails at that point.
     */
    String imageRadius;
    String orderBy;
    String isActive;

    /**
     * Argument order is the only guard here: passing icon and url the other way round compiles and
     * quietly stores them swapped.
     */
    public TargetVideo(String name, String titleID, String icon, String saleText, String function, String url, String bgColor, String imageRadius, String orderBy, String isActive) {
        this.name = name;
        this.titleID = titleID;
        this.icon = icon;
        this.saleText = saleText;
        this.function = function;
        this.url = url;
        this.bgColor = bgColor;
        this.imageRadius = imageRadius;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getName() {
        return name;
    }

    public String getTitleID() {
        return titleID;
    }

    public String getIcon() {
        return icon;
    }

    public String getSaleText() {
        return saleText;
    }

    public String getUrl() {
        return url;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getImageRadius() {
        return imageRadius;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }
}
