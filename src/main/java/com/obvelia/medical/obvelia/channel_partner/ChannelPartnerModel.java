/*
 * Plain data holder for one channel partner: the URL of its image and an integer ordering
 * position, each with a getter and setter.
 */
package com.obvelia.medical.obvelia.channel_partner;

public class ChannelPartnerModel {
    String imageURL;
    int orderBy;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
