/*
 * Represents one testimonial entry from the user-voice reply, holding every value as a String
 * exactly as received, including the isSuccessStory and isActive flags and the orderBy and
 * examYear fields. Gson sets the fields by name. The Parcelable methods copy all eight strings out
 * and back in a fixed order.
 */
package com.obvelia.medical.obvelia.SidePannel.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVoiceResponseStudentsSaying implements Parcelable {
    private String image;
    private String examCleared;
    private String examRank;
    private String isSuccessStory;
    private String orderBy;
    private String id;
    private String isActive;
    private String examYear;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExamCleared() {
        return examCleared;
    }

    public void setExamCleared(String examCleared) {
        this.examCleared = examCleared;
    }

    public String getExamRank() {
        return examRank;
    }

    public void setExamRank(String examRank) {
        this.examRank = examRank;
    }

    public String getIsSuccessStory() {
        return isSuccessStory;
    }

    public void setIsSuccessStory(String isSuccessStory) {
        this.isSuccessStory = isSuccessStory;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getExamYear() {
        return examYear;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes the eight fields in a fixed order that createFromParcel must repeat exactly.
        // writeString accepts null, so fields absent from the JSON survive the round trip as null.
        dest.writeString(image);
        dest.writeString(examCleared);
        dest.writeString(examRank);
        dest.writeString(isSuccessStory);
        dest.writeString(orderBy);
        dest.writeString(id);
        dest.writeString(isActive);
        dest.writeString(examYear);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<UserVoiceResponseStudentsSaying> CREATOR = new Creator<UserVoiceResponseStudentsSaying>() {
        @Override
        public UserVoiceResponseStudentsSaying createFromParcel(Parcel in) {
            UserVoiceResponseStudentsSaying userVoiceResponseStudentsSaying = new UserVoiceResponseStudentsSaying();
            // Reads in the same order as writeToParcel. Swapping, say, the examCleared and
            // examRank reads would put the rank text into examCleared without any error, since
            // both are strings.
            userVoiceResponseStudentsSaying.image = in.readString();
            userVoiceResponseStudentsSaying.examCleared = in.readString();
            userVoiceResponseStudentsSaying.examRank = in.readString();
            userVoiceResponseStudentsSaying.isSuccessStory = in.readString();
            userVoiceResponseStudentsSaying.orderBy = in.readString();
            userVoiceResponseStudentsSaying.id = in.readString();
            userVoiceResponseStudentsSaying.isActive = in.readString();
            userVoiceResponseStudentsSaying.examYear = in.readString();

            return userVoiceResponseStudentsSaying;


        }

        @Override
        public UserVoiceResponseStudentsSaying[] newArray(int size) {
            // Used by Parcel when an array of these entries is unparcelled; every slot starts as
            // null.
            return new UserVoiceResponseStudentsSaying[size];
        }
    };
}
