/*
 * Holds a response made of two lists, analysis entries and solutions, and carries it between
 * Android components through a Parcel. writeToParcel writes the analysis list and then the
 * solutions list, and CREATOR reads them back in that same order, so the two sequences must stay
 * aligned.
 */
package com.obvelia.medical.obvelia.qodAnalsys.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ResponseQODTen implements Parcelable {

   private ArrayList<ResponseQODTenQodAnalysis> qodAnalysis;
   private ArrayList<ResponseQODTenQodSolutions> qodSolutions;

    public ArrayList<ResponseQODTenQodAnalysis> getQodAnalysis() {
        return qodAnalysis;
    }

    public void setQodAnalysis(ArrayList<ResponseQODTenQodAnalysis> qodAnalysis) {
        this.qodAnalysis = qodAnalysis;
    }

    public ArrayList<ResponseQODTenQodSolutions> getQodSolutions() {
        return qodSolutions;
    }

    public void setQodSolutions(ArrayList<ResponseQODTenQodSolutions> qodSolutions) {
        this.qodSolutions = qodSolutions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList turns that marker back into
        // null.
        dest.writeTypedList(qodAnalysis);
        dest.writeTypedList(qodSolutions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ResponseQODTen> CREATOR
            = new Parcelable.Creator<ResponseQODTen>() {
        public ResponseQODTen createFromParcel(Parcel in) {
            ResponseQODTen data = new ResponseQODTen();
            // Reads in the order writeToParcel wrote; swapping the two lines would rebuild each
            // list with the other list's creator.
            data.qodAnalysis = in.createTypedArrayList(ResponseQODTenQodAnalysis.CREATOR);
            data.qodSolutions = in.createTypedArrayList(ResponseQODTenQodSolutions.CREATOR);
            return data;
        }

        public ResponseQODTen[] newArray(int size) {
            return new ResponseQODTen[size];
        }
    };
}
