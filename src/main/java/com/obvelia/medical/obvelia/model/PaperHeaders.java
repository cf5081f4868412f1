/*
 * Pairs one heading's ids, name, order and active flag with the list of papers under it. The
 * setters store the values given, including the caller's own list reference.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A heading of the paper list with its papers.
 */
public class PaperHeaders {
    /**
     * headID and id are separate ints, and neither setter changes the other.
     */
    int headID;
    int id;
    int isActive;
    String name;
    int orderShow;
    /**
     * Null until setPaperInfos runs, so readers have to allow for a missing list.
     */
    ArrayList<PaperInfo> paperInfos;

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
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

    public ArrayList<PaperInfo> getPaperInfos() {
        return paperInfos;
    }

    public void setPaperInfos(ArrayList<PaperInfo> paperInfos) {
        this.paperInfos = paperInfos;
    }
}
