/*
 * Holds one solved question and makes it Parcelable. Its html is what PlaceholderFragment
 * displays, and SectionsPagerAdapter compares its answer with markedAns to colour the question's
 * tab. The sectionID field is exposed only through getMcqID and setMcqID. writeToParcel and
 * CREATOR handle the twelve fields in one fixed order, which differs from the declaration order.
 */
package com.obvelia.medical.obvelia.qodAnalsys.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseQODTenQodSolutions implements Parcelable {

    /**
     * Read and written through getMcqID and setMcqID, not through an accessor named after the
     * field.
     */
    private String sectionID;               // mcqID
    private String sectionName;
    private int isBookmarked;
    private String isGuessed;
    /**
     * Kept as a string, but SectionsPagerAdapter parses it with Integer.parseInt, so it must hold
     * digits for the tab colouring to work.
     */
    private String answer;
    private String isMistake;
    /**
     * A value of 0 counts as unanswered in SectionsPagerAdapter, unless answer is also "0", which
     * is checked first and counts as correct.
     */
    private int markedAns;
    private String orderBy;
    /**
     * The page loaded into the WebView. Its links call the page functions getQuesID, getHtml and
     * getImgSrc.
     */
    private String html;
    private String quesText;
    private String isActive;
    private int quesID;

    public String getMcqID() {
        return sectionID;
    }

    public void setMcqID(String mcqID) {
        this.sectionID = mcqID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(int isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getIsGuessed() {
        return isGuessed;
    }

    public void setIsGuessed(String isGuessed) {
        this.isGuessed = isGuessed;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIsMistake() {
        return isMistake;
    }

    public void setIsMistake(String isMistake) {
        this.isMistake = isMistake;
    }

    public int getMarkedAns() {
        return markedAns;
    }

    public void setMarkedAns(int markedAns) {
        this.markedAns = markedAns;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public int getQuesID() {
        return quesID;
    }

    public void setQuesID(int quesID) {
        this.quesID = quesID;
    }


    public static final Parcelable.Creator<ResponseQODTenQodSolutions> CREATOR
            = new Parcelable.Creator<ResponseQODTenQodSolutions>() {
        public ResponseQODTenQodSolutions createFromParcel(Parcel in) {

            ResponseQODTenQodSolutions resp = new ResponseQODTenQodSolutions();
            // The read order is int, three strings, int, six strings, int, matching writeToParcel
            // position by position. A new field must be added at the same position on both sides.
            resp.isBookmarked = in.readInt();
            resp.isGuessed = in.readString();
            resp.answer = in.readString();
            resp.isMistake = in.readString();
            resp.markedAns = in.readInt();
            resp.orderBy = in.readString();
            resp.html = in.readString();
            resp.quesText = in.readString();
            resp.isActive = in.readString();
            resp.sectionName = in.readString();
            resp.sectionID = in.readString();
            resp.quesID = in.readInt();

            return resp;
        }

        public ResponseQODTenQodSolutions[] newArray(int size) {
            return new ResponseQODTenQodSolutions[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as createFromParcel above; the Parcel holds no field names,
        // only a sequence of values.
        dest.writeInt(isBookmarked);
        dest.writeString(isGuessed);
        dest.writeString(answer);
        dest.writeString(isMistake);
        dest.writeInt(markedAns);
        dest.writeString(orderBy);
        dest.writeString(html);
        dest.writeString(quesText);
        dest.writeString(isActive);
        dest.writeString(sectionName);
        dest.writeString(sectionID);
        dest.writeInt(quesID);
    }
}
