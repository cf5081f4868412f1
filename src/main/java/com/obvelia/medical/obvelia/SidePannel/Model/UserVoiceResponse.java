/*
 * Holds the user-voice server reply as two lists, testimonials and success stories. Gson fills
 * them by matching these field names, and the object can be passed between components as a
 * Parcelable. Both lists are written and read as typed lists, in the same order each way.
 */
package com.obvelia.medical.obvelia.SidePannel.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserVoiceResponse  implements Parcelable{


    private ArrayList<UserVoiceResponseStudentsSaying> studentsSaying;

    public ArrayList<UserVoiceResponseStudentsSaying> getStudentsSaying() {
        return studentsSaying;
    }

    public void setStudentsSaying(ArrayList<UserVoiceResponseStudentsSaying> studentsSaying) {
        this.studentsSaying = studentsSaying;
    }

    public ArrayList<UserVoiceResponseSuccessStories> getSuccessStories() {
        return successStories;
    }

    public void setSuccessStories(ArrayList<UserVoiceResponseSuccessStories> successStories) {
        this.successStories = successStories;
    }

    private ArrayList<UserVoiceResponseSuccessStories> successStories;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: createFromParcel reads studentsSaying first, then successStories. A null
        // list is written as -1 and read back as null.
        dest.writeTypedList(studentsSaying);
        dest.writeTypedList(successStories);

    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<UserVoiceResponse> CREATOR = new Creator<UserVoiceResponse>() {
        @Override
        public UserVoiceResponse createFromParcel(Parcel in) {
            UserVoiceResponse userVoiceResponse = new UserVoiceResponse();
            // Each element is rebuilt with its own type's CREATOR, so the list types here must
            // match those that were written.
            userVoiceResponse.studentsSaying = in.createTypedArrayList(UserVoiceResponseStudentsSaying.CREATOR);
            userVoiceResponse.successStories = in.createTypedArrayList(UserVoiceResponseSuccessStories.CREATOR);
            return userVoiceResponse;

        }

        @Override
        public UserVoiceResponse[] newArray(int size) {
            return new UserVoiceResponse[size];
        }
    };

}
