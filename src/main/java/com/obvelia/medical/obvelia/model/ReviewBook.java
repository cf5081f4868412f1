/*
 * Holds one review as plain mutable state with accessors that copy each value unchanged. like and
 * dislike are stored counts, not worked out from userlike, and rating is a whole int.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One review of a book: id, user, message, rating, likes and dislikes, and whether the user liked
 * it.
 */
public class ReviewBook {
    String date;
    int dislike;
    int id;
    int like;
    String message;
    int rating;
    /**
     * user_name and user_pic keep their underscores, and the accessor names follow them, as
     * getUser_name and setUser_pic.
     */
    String user_name;
    String user_pic;
    int userlike;
    /**
     * userId has a setter but no getter, so only code in this package, reading the field directly,
     * can get it back.
     */
    int userId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getUserlike() {
        return userlike;
    }

    public void setUserlike(int userlike) {
        this.userlike = userlike;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
