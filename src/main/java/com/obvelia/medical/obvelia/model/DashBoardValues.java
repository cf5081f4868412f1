/*
 * Describes one tile of a dashboard row: display order, name, icon, sale text, click target, link
 * and image radius. Its background colour and clickable flag are set only through setters.
 * Instances are collected in lists held by dashBoardCourseTitle.
 */
package com.obvelia.medical.obvelia.model;

public class DashBoardValues {
  /**
   * An int, so unlike the String orderBy fields in other models of this package it sorts
   * numerically without parsing.
   */
  int order;
  String name,icon,saleText,onCLick,url,imageRadius,bgColor;
  /**
   * Stored as an int here, whereas AllMockTest keeps its isClickable as a String.
   */
  int isClickable;

    public DashBoardValues() {
    }

    /**
     * Leaves bgColor null and isClickable at 0, since neither is a parameter; call their setters
     * after this when they are needed.
     */
    public DashBoardValues(int order, String name, String icon, String saleText, String onCLick, String url, String imageRadius) {
        this.order = order;
        this.name = name;
        this.icon = icon;
        this.saleText = saleText;
        this.onCLick = onCLick;
        this.url = url;
        this.imageRadius = imageRadius;
    }

    public int getIsClickable() {
        return isClickable;
    }

    public void setIsClickable(int isClickable) {
        this.isClickable = isClickable;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSaleText() {
        return saleText;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public String getOnCLick() {
        return onCLick;
    }

    public void setOnCLick(String onCLick) {
        this.onCLick = onCLick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageRadius() {
        return imageRadius;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
    }
}
