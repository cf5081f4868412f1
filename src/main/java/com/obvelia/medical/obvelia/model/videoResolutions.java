package com.obvelia.medical.obvelia.model;

/**
 * One playable resolution of a video: its display name and its value, both set by the constructor.
 */
public class videoResolutions {
    String name;
    String value;

    public videoResolutions(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
