/*
 * Describes the digital partner section with the same text fields as the channel section, but
 * holds its image entries in a plain array rather than a list. writeToParcel sends the array and
 * then the heading, contact line, message and second heading, and CREATOR reads them in that exact
 * order. Adding or reordering a field therefore means editing both methods in step.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseChannelPartnerDigital_partners implements Parcelable {
    private ResponseChannelPartnerDigital_partnersData[] data;
    private String heading;
    private String contact_us;
    private String message;
    private String heading_two;

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public ResponseChannelPartnerDigital_partnersData[] getData() {
        return data;
    }

    public void setData(ResponseChannelPartnerDigital_partnersData[] data) {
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
     * Returns 0 as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes the length and then each element through its own writeToParcel
        // with the given flags; a null array is written as -1, and createTypedArray restores it as
        // null.
        dest.writeTypedArray(this.data,flags);
        dest.writeString(this.heading);
        dest.writeString(this.contact_us);
        dest.writeString(this.message);
        dest.writeString(this.heading_two);
    }

public static final Creator<ResponseChannelPartnerDigital_partners> CREATOR=new Creator<ResponseChannelPartnerDigital_partners>() {
    @Override
    public ResponseChannelPartnerDigital_partners createFromParcel(Parcel in) {
        ResponseChannelPartnerDigital_partners temp = new ResponseChannelPartnerDigital_partners();
        temp.data = in.createTypedArray(ResponseChannelPartnerDigital_partnersData.CREATOR);
        temp.heading=in.readString();
        temp.contact_us=in.readString();
        temp.message=in.readString();
        temp.heading_two=in.readString();
        return temp;
    }

    @Override
    public ResponseChannelPartnerDigital_partners[] newArray(int size) {
        return new ResponseChannelPartnerDigital_partners[size];
    }
};

}
