/*
 * Describes one partner section: a list of image entries plus four text blocks (heading, contact
 * line, message, second heading) that PlaceholderFragment renders as HTML. writeToParcel and
 * CREATOR move the list first and then the four strings. A Parcel carries no field names, so the
 * read order must mirror the write order field by field.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseChannelPartnerChannel_partners implements Parcelable {

    /**
     * Entries shown by ChannelAdapter; PlaceholderFragment also uses the list's size to decide
     * when its auto-scroll wraps back to the first entry.
     */
    private ArrayList<ResponseChannelPartnerChannel_partnersData> data;
    private String heading;
    private String contact_us;
    private String message;
    private String heading_two;

    public ArrayList<ResponseChannelPartnerChannel_partnersData> getData() {
        return data;
    }

    public void setData(ArrayList<ResponseChannelPartnerChannel_partnersData> data) {
        this.data = data;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHeading_two() {
        return heading_two;
    }

    public void setHeading_two(String heading_two) {
        this.heading_two = heading_two;
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each element; a null list is written as -1, and
        // createTypedArrayList reads that back as null.
        dest.writeTypedList(this.data);
        dest.writeString(this.heading);
        dest.writeString(this.contact_us);
        dest.writeString(this.message);
        dest.writeString(this.heading_two);
    }

    public static final Creator<ResponseChannelPartnerChannel_partners> CREATOR = new Creator<ResponseChannelPartnerChannel_partners>() {
        @Override
        public ResponseChannelPartnerChannel_partners createFromParcel(Parcel in) {
            ResponseChannelPartnerChannel_partners temp = new ResponseChannelPartnerChannel_partners();
            temp.data=in.createTypedArrayList(ResponseChannelPartnerChannel_partnersData.CREATOR);
            temp.heading=in.readString();
            temp.contact_us=in.readString();
            temp.message=in.readString();
            temp.heading_two=in.readString();
            return temp;
        }

        @Override
        public ResponseChannelPartnerChannel_partners[] newArray(int size) {
            return new ResponseChannelPartnerChannel_partners[size];
        }
    };
}
