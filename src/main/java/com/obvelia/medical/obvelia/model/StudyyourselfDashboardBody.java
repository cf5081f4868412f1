/*
 * Represents one dashboard item with id, name, image, head id, order and active flag, and
 * optionally a subject flag, info text and function name. Two constructors cover the short and
 * full forms; there is no empty one.
 */
package com.obvelia.medical.obvelia.model;

public class StudyyourselfDashboardBody {
    String  id, name, image, headID,  orderBy,  isActive,  isSubject,info,functionname;

    /**
     * Full form: all nine Strings are positional, so swapped arguments still compile.
     */
    public StudyyourselfDashboardBody(String id, String name, String image, String headID, String orderBy, String isActive, String isSubject, String info, String functionname ) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.headID = headID;
        this.orderBy = orderBy;
        this.isActive = isActive;
        this.isSubject = isSubject;
        this.info = info;
        this.functionname = functionname;
    }


    /**
     * Short form: isSubject, info and functionname stay null, so readers of getInfo or
     * getFunctionname must expect null for items built this way.
     */
    public StudyyourselfDashboardBody(String id, String name, String image, String headID, String orderBy, String isActive) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.headID = headID;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * headID is a String here, while PaperInfo keeps its headID as an int.
     */
    public String getHeadID() {
        return headID;
    }

    public void setHeadID(String headID) {
        this.headID = headID;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsSubject() {
        return isSubject;
    }

    public void setIsSubject(String isSubject) {
        this.isSubject = isSubject;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored name as given; nothing in this class looks up or calls a function by it.
     */
    public String getFunctionname() {
        return functionname;
    }

    public void setFunctionname(String functionname) {
        this.functionname = functionname;
    }

}
