/*
 * Describes one dashboard row: its id, order, name, display type, height, radius and padding as
 * text, and the list of DashBoardValues tiles shown in it.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

public class dashBoardCourseTitle {
    int id, order;
    String name, displayType, rowHeight, rowRadius, rowPadding;
    /**
     * The list passed to the constructor or setter is stored as that same reference, so later
     * changes to the caller's list show up here.
     */
    ArrayList<DashBoardValues> dashBoardValues;

    public dashBoardCourseTitle() {
    }

    /**
     * Leaves order at 0 and rowPadding null, as neither is a parameter; set them afterwards if the
     * row needs them.
     */
    public dashBoardCourseTitle(int id, String name, String displayType, String rowHeight, String rowRadius, ArrayList<DashBoardValues> dashBoardValues) {
        this.id = id;
        this.name = name;
        this.displayType = displayType;
        this.rowHeight = rowHeight;
        this.rowRadius = rowRadius;
        this.dashBoardValues = dashBoardValues;
    }

    public String getRowPadding() {
        return rowPadding;
    }

    public void setRowPadding(String rowPadding) {
        this.rowPadding = rowPadding;
    }

    public ArrayList<DashBoardValues> getDashBoardValues() {
        return dashBoardValues;
    }

    public void setDashBoardValues(ArrayList<DashBoardValues> dashBoardValues) {
        this.dashBoardValues = dashBoardValues;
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

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(String rowHeight) {
        this.rowHeight = rowHeight;
    }

    public String getRowRadius() {
        return rowRadius;
    }

    public void setRowRadius(String rowRadius) {
        this.rowRadius = rowRadius;
    }

    /**
     * An int, so rows can be ordered numerically; nothing in this class sorts its list by it or by
     * the tiles' own order.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
