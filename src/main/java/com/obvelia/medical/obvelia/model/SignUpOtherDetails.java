package com.obvelia.medical.obvelia.model;

/**
 * One choice of the sign-up lists (state, city, college or course): id, name, image, order, active
 * flag and the parent city or course id.
 */
public class SignUpOtherDetails {
    int id;
    String isActive;
    String name;
    String cityID;
    String courseID;
    String image;
    int orderBy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
