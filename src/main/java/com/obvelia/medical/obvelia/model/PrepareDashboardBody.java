/*
 * Fixes all values at construction and reads them back through getters only, with no setters.
 * Counts such as totalModules and modulesComplete are kept as text, so any progress figure has to
 * be parsed by the caller; the class computes none.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One card of the prepare dashboard. All ten values are set by the constructor and kept as the
 * text given.
 */
public class PrepareDashboardBody {
    String id;
    String name;
    String image;
    String totalModules;
    String modulesComplete;
    String headID;
    String orderBy;
    String isActive;
    String doctorName;
    String info;

    /**
     * Ten String parameters in a fixed order; two swapped arguments still compile, so check the
     * order id, name, image, totalModules, modulesComplete, headID, orderBy, isActive, doctorName,
     * info at each call.
     */
    public PrepareDashboardBody(String id, String name, String image, String totalModules, String modulesComplete, String headID, String orderBy, String isActive, String doctorName, String info) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.totalModules = totalModules;
        this.modulesComplete = modulesComplete;
        this.headID = headID;
        this.orderBy = orderBy;
        this.isActive = isActive;
        this.doctorName = doctorName;
        this.info = info;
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

    public String getTotalModules() {
        return totalModules;
    }

    public String getModulesComplete() {
        return modulesComplete;
    }

    public String getHeadID() {
        return headID;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getInfo() {
        return info;
    }
}
