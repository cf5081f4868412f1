package com.obvelia.medical.obvelia.channel_partner;

import java.util.ArrayList;

/**
 * Gson model of the channel-partner reply read by ChannelPartnerActivity. Field names are the JSON
 * keys: the four texts (html) and the list of partner entries. A key missing from the reply leaves
 * its field null.
 */
public class ResponseModel {

    private String heading;
    private String heading_two;
    private String contact_us;
    private String message;
    private ArrayList<ChannelPartnerModel> channel_partners;

    public String getHeading() {
        return heading;
    }

    public String getHeading_two() {
        return heading_two;
    }

    public String getContact_us() {
        return contact_us;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ChannelPartnerModel> getChannel_partners() {
        return channel_partners;
    }
}
