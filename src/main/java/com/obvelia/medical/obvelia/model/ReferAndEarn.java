/*
 * Holds one card's values as plain mutable state; each setter stores its argument and each getter
 * returns it, with no checks. Texts and their urls are separate fields, and nothing here ties a
 * text to its url, so setting downloadText or subscribeText leaves the matching url as it was.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One card of the refer-and-earn list: contact name, title, app image, profile picture, prep cash
 * earned, the subscribe and download texts with their urls, and the subscribed and from-friend
 * flags (ints).
 */
public class ReferAndEarn {
    String appImage;
    String downloadText;
    String downloadTextUrl;
    /**
     * fromFriend and isSubscribed are ints that default to 0, and any int is accepted.
     */
    int fromFriend;
    int isSubscribed;
    String name;
    /**
     * prepCashEarned is text, not a number, so totals need parsing first.
     */
    String prepCashEarned;
    /**
     * profilePic and appImage hold strings only; this class loads no image.
     */
    String profilePic;
    String subscribeText;
    /**
     * Note the capital S in subScribeTextUrl; its accessors carry the same spelling, unlike
     * getSubscribeText.
     */
    String subScribeTextUrl;
    String title;

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getDownloadText() {
        return downloadText;
    }

    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;
    }

    public String getDownloadTextUrl() {
        return downloadTextUrl;
    }

    public void setDownloadTextUrl(String downloadTextUrl) {
        this.downloadTextUrl = downloadTextUrl;
    }

    public int getFromFriend() {
        return fromFriend;
    }

    public void setFromFriend(int fromFriend) {
        this.fromFriend = fromFriend;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrepCashEarned() {
        return prepCashEarned;
    }

    public void setPrepCashEarned(String prepCashEarned) {
        this.prepCashEarned = prepCashEarned;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSubscribeText() {
        return subscribeText;
    }

    public void setSubscribeText(String subscribeText) {
        this.subscribeText = subscribeText;
    }

    public String getSubScribeTextUrl() {
        return subScribeTextUrl;
    }

    public void setSubScribeTextUrl(String subScribeTextUrl) {
        this.subScribeTextUrl = subScribeTextUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
