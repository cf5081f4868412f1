package com.obvelia.medical.obvelia.model;

/**
 * One referred friend: name, email, phone, date, enrolment text, prep cash earned and a success
 * flag. Only setters are used by the callers.
 */
public class ReferredList {
    String date;
    String email;
    String inEnrolled;
    int isSuccessful;
    String name;
    String phoneNo;
    String prepcashEarned;

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInEnrolled(String inEnrolled) {
        this.inEnrolled = inEnrolled;
    }

    public void setIsSuccessful(int isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPrepcashEarned(String prepcashEarned) {
        this.prepcashEarned = prepcashEarned;
    }
}
