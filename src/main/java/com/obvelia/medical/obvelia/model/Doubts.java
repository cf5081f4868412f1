package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The user's doubts: how many were asked, how many are left, and the list of doubts.
 */
public class Doubts {
    ArrayList<DoubtInformation> doubtInformations;
    int doubtsCount;
    int doubtsLeft;

    public ArrayList<DoubtInformation> getDoubtInformations() {
        return doubtInformations;
    }

    public void setDoubtInformations(ArrayList<DoubtInformation> doubtInformations) {
        this.doubtInformations = doubtInformations;
    }

    public int getDoubtsCount() {
        return doubtsCount;
    }

    public void setDoubtsCount(int doubtsCount) {
        this.doubtsCount = doubtsCount;
    }

    public int getDoubtsLeft() {
        return doubtsLeft;
    }

    public void setDoubtsLeft(int doubtsLeft) {
        this.doubtsLeft = doubtsLeft;
    }
}
