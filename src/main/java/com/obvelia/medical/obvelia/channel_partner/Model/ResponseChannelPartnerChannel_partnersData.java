/*
 * One image entry of a channel partner section, carrying an image address and an ordering value,
 * both kept as strings. It parcels imageURL and then orderBy, and createFromParcel reads them back
 * in that order; a null string is written and restored as null.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseChannelPartnerChannel_partnersData implements Parcelable {
    private String imageURL;
    /**
     * Kept as a String, so this type itself imposes no numeric ordering.
     */
    private String orderBy;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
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
        dest.writeString(this.imageURL);
        dest.writeString(this.orderBy);
    }

    public static final Creator<ResponseChannelPartnerChannel_partnersData> CREATOR = new Creator<ResponseChannelPartnerChannel_partnersData>() {
        @Override
        public ResponseChannelPartnerChannel_partnersData createFromParcel(Parcel in) {
            ResponseChannelPartnerChannel_partnersData temp = new ResponseChannelPartnerChannel_partnersData();
            temp.imageURL=in.readString();
            temp.orderBy=in.readString();
            return temp;
        }

        @Override
        public ResponseChannelPartnerChannel_partnersData[] newArray(int size) {
            return new ResponseChannelPartnerChannel_partnersData[size];
        }
    };
}
