/*
 * Holds one tab's settings as set through setters: two texts and three ints, so id, isActive and
 * orderShow are read back as numbers rather than text.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One tab: id, name, function name, display order and active flag.
 */
public class TabName {
    String functionName;
    int id;
    /**
     * An int flag rather than a boolean, so any int is stored as given, not only 0 or 1.
     */
    int isActive;
    String name;
    int orderShow;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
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
