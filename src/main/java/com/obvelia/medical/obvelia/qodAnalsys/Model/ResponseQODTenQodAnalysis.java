/*
 * Holds one analysis entry, a marked answer id string and an int status, and makes it Parcelable.
 * writeToParcel writes the string and then the int, and CREATOR reads them in the same order.
 */
package com.obvelia.medical.obvelia.qodAnalsys.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseQODTenQodAnalysis implements Parcelable {

   private String markedAnswerID;
   private int status;

    public String getMarkedAnswerID() {
        return markedAnswerID;
    }

    public void setMarkedAnswerID(String macaID) {
        this.markedAnswerID = macaID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Parcelable.Creator<ResponseQODTenQodAnalysis> CREATOR
            = new Parcelable.Creator<ResponseQODTenQodAnalysis>() {
        public ResponseQODTenQodAnalysis createFromParcel(Parcel in) {
            ResponseQODTenQodAnalysis respon = new ResponseQODTenQodAnalysis();
            // The read order must mirror writeToParcel. If the two sides disagree, the string and
            // the int would be read from each other's positions.
            respon.markedAnswerID = in.readString();
            respon.status = in.readInt();
            return respon;
        }

        public ResponseQODTenQodAnalysis[] newArray(int size) {
            return new ResponseQODTenQodAnalysis[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(markedAnswerID);
        dest.writeInt(status);
    }

}
