package com.obvelia.medical.obvelia.model;

/**
 * One status label of the solution filter spinner.
 */
public class SolutionLabel {
    String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
