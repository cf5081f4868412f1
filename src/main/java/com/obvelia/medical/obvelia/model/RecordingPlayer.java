/*
 * Stores an int id and a String name as given; they read as 0 and null until set.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One recording entry: its id and name.
 */
public class RecordingPlayer {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
