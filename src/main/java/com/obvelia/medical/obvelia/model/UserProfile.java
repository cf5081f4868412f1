/*
 * Collects the profile page's values, set one by one through setters; most are text, premiumUser
 * is an int, and studyPerformace holds the SpecialityPerformance rows. Unlike User, id and
 * prepCash are kept as text here.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The profile page data: id, name, email, image, prep cash, progress texts, premium level (an int)
 * and the speciality performance rows.
 */
public class UserProfile {
    String email;
    String id;
    String image;
    String modulesComplete;
    String name;
    String overallProgress;
    /**
     * An int level rather than a boolean, so callers compare it against the numbers they expect.
     */
    int premiumUser;
    String prepCash;
    /**
     * Null until setStudyPerformace runs; the setter keeps the very list it is given, not a copy.
     */
    ArrayList<SpecialityPerformance> studyPerformace;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModulesComplete() {
        return modulesComplete;
    }

    public void setModulesComplete(String modulesComplete) {
        this.modulesComplete = modulesComplete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverallProgress() {
        return overallProgress;
    }

    public void setOverallProgress(String overallProgress) {
        this.overallProgress = overallProgress;
    }

    public int getPremiumUser() {
        return premiumUser;
    }

    public void setPremiumUser(int premiumUser) {
        this.premiumUser = premiumUser;
    }

    public String getPrepCash() {
        return prepCash;
    }

    public void setPrepCash(String prepCash) {
        this.prepCash = prepCash;
    }

    /**
     * Returns the stored list, so adding or removing rows through it changes this profile's rows
     * too.
     */
    public ArrayList<SpecialityPerformance> getStudyPerformace() {
        return studyPerformace;
    }

    public void setStudyPerformace(ArrayList<SpecialityPerformance> studyPerformace) {
        this.studyPerformace = studyPerformace;
    }
}
