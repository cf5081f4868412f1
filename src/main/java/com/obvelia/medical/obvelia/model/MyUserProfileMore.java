/*
 * Holds the header values and two separate lists of menu entries. Each setter stores the given
 * reference, so both lists stay shared with whoever built them. The lists are independent fields,
 * and filling one leaves the other null.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The user block of the side menu: name, image, prep cash and the two lists of menu entries (tabs
 * and list rows).
 */
public class MyUserProfileMore {
    String myImage;
    String myName;
    /**
     * Entries shown as list rows. The Tabs list below has the same element type, so only the field
     * name tells the two apart.
     */
    ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListList;
    ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListTabs;
    /**
     * Prep cash is kept as a String, not a number, so adding to it needs parsing first.
     */
    String precash;

    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public ArrayList<MyUserProfileMoreData> getMyUserProfileMoreDataArrayListList() {
        return myUserProfileMoreDataArrayListList;
    }

    public void setMyUserProfileMoreDataArrayListList(ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListList) {
        this.myUserProfileMoreDataArrayListList = myUserProfileMoreDataArrayListList;
    }

    public ArrayList<MyUserProfileMoreData> getMyUserProfileMoreDataArrayListTabs() {
        return myUserProfileMoreDataArrayListTabs;
    }

    public void setMyUserProfileMoreDataArrayListTabs(ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListTabs) {
        this.myUserProfileMoreDataArrayListTabs = myUserProfileMoreDataArrayListTabs;
    }

    public String getPrecash() {
        return precash;
    }

    public void setPrecash(String precash) {
        this.precash = precash;
    }
}
