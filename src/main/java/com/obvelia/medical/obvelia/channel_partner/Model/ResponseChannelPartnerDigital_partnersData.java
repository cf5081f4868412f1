/*
 * One image entry of the digital partner section, holding an image address and an ordering value
 * as strings. writeToParcel writes imageURL and then orderBy, and createFromParcel reads them in
 * the same order. It has the same shape as the channel section's entry, but the two types are
 * separate and their creators are not interchangeable.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseChannelPartnerDigital_partnersData implements Parcelable {
    private String imageURL;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageURL);
        dest.writeString(this.orderBy);
    }
    /**
     * Passed to createTypedArray by the digital section, which calls createFromParcel once for
     * each non-null element.
     */
    public static final Creator<ResponseChannelPartnerDigital_partnersData> CREATOR=new Creator<ResponseChannelPartnerDigital_partnersData>() {
        @Override
        public ResponseChannelPartnerDigital_partnersData createFromParcel(Parcel in) {
            ResponseChannelPartnerDigital_partnersData temp = new ResponseChannelPartnerDigital_partnersData();
            temp.imageURL=in.readString();
            temp.orderBy=in.readString();
            return temp;
        }

        @Override
        public ResponseChannelPartnerDigital_partnersData[] newArray(int size) {
            return new ResponseChannelPartnerDigital_partnersData[size];
        }
    };


}
