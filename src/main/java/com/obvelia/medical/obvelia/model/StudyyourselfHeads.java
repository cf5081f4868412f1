package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One heading of the study-yourself (and e-notes) dashboard with its cards. id, name, image,
 * orderBy and isActive are set by the constructor; the card list stays null until its setter runs.
 */
public class StudyyourselfHeads {
    String id;
    String name;
    String image;
    int orderBy;
    String isActive;
    ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBodies;

    public StudyyourselfHeads(String id, String name, String image, int orderBy, String isActive) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public ArrayList<StudyyourselfDashboardBody> getStudyyourselfDashboardBodies() {
        return studyyourselfDashboardBodies;
    }

    public void setStudyyourselfDashboardBodies(ArrayList<StudyyourselfDashboardBody> studyyourselfDashboardBodies) {
        this.studyyourselfDashboardBodies = studyyourselfDashboardBodies;
    }
}
