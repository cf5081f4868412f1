/*
 * Holds one notification as plain mutable state, read and written field by field through getters
 * and setters that copy values as given. No field is derived from another: date and time are
 * separate strings, and function and value are two separate strings with no link checked here.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One notification: id, title, description, image, date, time, board, function and value to open,
 * order and read flag.
 */
public class Notification {
    String board;
    String date;
    /**
     * The field and its accessors are spelled discription; renaming them changes the accessor
     * names every caller uses.
     */
    String discription;
    String function;
    int id;
    String image;
    int orderShow;
    /**
     * read is an int, not a boolean; the class accepts any int, and it defaults to 0 until setRead
     * runs.
     */
    int read;
    String time;
    String title;
    String value;

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
