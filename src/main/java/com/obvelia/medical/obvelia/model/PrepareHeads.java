package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One heading of the prepare dashboard with its cards. The five values are set by the constructor;
 * the card list stays null until its setter runs.
 */
public class PrepareHeads {
    String id;
    String name;
    String cellName;
    String orderBy;
    String isActive;
    ArrayList<PrepareDashboardBody> prepareDashboardBodies;

    public PrepareHeads(String id, String name, String cellName, String orderBy, String isActive) {
        this.id = id;
        this.name = name;
        this.cellName = cellName;
        this.orderBy = orderBy;
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCellName() {
        return cellName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public ArrayList<PrepareDashboardBody> getPrepareDashboardBodies() {
        return prepareDashboardBodies;
    }

    public void setPrepareDashboardBodies(ArrayList<PrepareDashboardBody> prepareDashboardBodies) {
        this.prepareDashboardBodies = prepareDashboardBodies;
    }
}
