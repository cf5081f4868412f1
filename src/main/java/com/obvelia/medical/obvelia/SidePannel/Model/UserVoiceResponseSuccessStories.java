package com.obvelia.medical.obvelia.SidePannel.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the success-stories list. Gson fills it from the keys name, image, examCleared and
 * examRank; every value is kept as the string the server sent.
 */
public class UserVoiceResponseSuccessStories implements Parcelable {
    private String name;
    private String image;
    private String examCleared;
    private String examRank;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getExamCleared() {
        return examCleared;
    }

    public String getExamRank() {
        return examRank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(examCleared);
        dest.writeString(examRank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserVoiceResponseSuccessStories> CREATOR = new Creator<UserVoiceResponseSuccessStories>() {
        @Override
        public UserVoiceResponseSuccessStories createFromParcel(Parcel in) {
            UserVoiceResponseSuccessStories successStories = new UserVoiceResponseSuccessStories();
            // Same order as writeToParcel: name, image, examCleared, examRank.
            successStories.name = in.readString();
            successStories.image = in.readString();
            successStories.examCleared = in.readString();
            successStories.examRank = in.readString();
            return successStories;
        }

        @Override
        public UserVoiceResponseSuccessStories[] newArray(int size) {
            return new UserVoiceResponseSuccessStories[size];
        }
    };
}
