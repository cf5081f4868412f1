package com.obvelia.medical.obvelia.model;

/**
 * The logged-in user: id, full name, email, phone, course id and prep cash. courseId, id and
 * prepCash are ints, so callers that need text concatenate them.
 */
public class User {
    int courseId;
    String email;
    String fullName;
    int id;
    String phone;
    int prepCash;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPrepCash() {
        return prepCash;
    }

    public void setPrepCash(int prepCash) {
        this.prepCash = prepCash;
    }
}
