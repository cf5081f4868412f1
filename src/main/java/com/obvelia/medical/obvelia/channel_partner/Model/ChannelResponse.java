/*
 * Holds the server reply as two lists of ResponseModel entries, one for channel partners and one
 * for digital partners, with plain getters and setters and no parceling; both lists stay null
 * until set.
 */
package com.obvelia.medical.obvelia.channel_partner.Model;

import com.obvelia.medical.obvelia.channel_partner.ResponseModel;

import java.util.ArrayList;

public class ChannelResponse {
    ArrayList<ResponseModel> channel_partners;
    ArrayList<ResponseModel> digital_partners;

    public ArrayList<ResponseModel> getDigital_partners() {
        return digital_partners;
    }

    public void setDigital_partners(ArrayList<ResponseModel> digital_partners) {
        this.digital_partners = digital_partners;
    }

    public ArrayList<ResponseModel> getChannel_partners() {
        return channel_partners;
    }

    public void setChannel_partners(ArrayList<ResponseModel> channel_partners) {
        this.channel_partners = channel_partners;
    }
}
