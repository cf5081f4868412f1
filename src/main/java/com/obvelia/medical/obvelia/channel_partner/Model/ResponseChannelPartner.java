/*
 * Wraps the two partner sections of the server reply so the pair can travel through an Android
 * Parcel. writeToParcel writes each section as a nested Parcelable, channel first and digital
 * second, and CREATOR reads them back in that same order, so the two methods must change together.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseChannelPartner implements Parcelable {
    private ResponseChannelPartnerChannel_partners channel_partners;
    /**
     * Declared with the same type as channel_partners, so both sections expose the same fields and
     * list type.
     */
    private ResponseChannelPartnerChannel_partners digital_partners;

    public ResponseChannelPartnerChannel_partners getChannel_partners() {
        return channel_partners;
    }

    public void setChannel_partners(ResponseChannelPartnerChannel_partners channel_partners) {
        this.channel_partners = channel_partners;
    }

    public ResponseChannelPartnerChannel_partners getDigital_partners() {
        return digital_partners;
    }

    public void setDigital_partners(ResponseChannelPartnerChannel_partners digital_partners) {
        this.digital_partners = digital_partners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each section is written together with its class name, so a null section is written as
        // null and read back as null.
        dest.writeParcelable(this.channel_partners, flags);
        dest.writeParcelable(this.digital_partners, flags);
    }

    public static final Creator<ResponseChannelPartner> CREATOR = new Creator<ResponseChannelPartner>() {
        @Override
        public ResponseChannelPartner createFromParcel(Parcel in) {
            ResponseChannelPartner temp = new ResponseChannelPartner();
            temp.channel_partners = in.readParcelable(ResponseChannelPartnerChannel_partners.class.getClassLoader());
            temp.digital_partners = in.readParcelable(ResponseChannelPartnerDigital_partners.class.getClassLoader());
            return temp;
        }

        @Override
        public ResponseChannelPartner[] newArray(int size) {
            return new ResponseChannelPartner[size];
        }
    };

}
