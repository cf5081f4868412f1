/*
 * Describes one menu entry as plain mutable state; each accessor pair reads or writes one field
 * with no checks or conversion. Unset strings read as null and unset ints as 0.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One entry of the side menu: id, texts, image, colour, function, url and display order.
 */
public class MyUserProfileMoreData {
    /**
     * color is kept as raw text; whatever turns it into a colour has to handle null and bad
     * formats itself.
     */
    String color;
    String function;
    int id;
    String image;
    String mainText;
    /**
     * orderShow is not used for ordering inside this class; sorting by it is left to callers.
     */
    int orderShow;
    String subText;
    String url;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
