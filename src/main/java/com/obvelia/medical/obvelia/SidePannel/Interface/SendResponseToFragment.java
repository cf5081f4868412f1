/*
 * Callback through which the activity hands a parsed server response onward.
 */
package com.obvelia.medical.obvelia.SidePannel.Interface;

import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponse;

public interface SendResponseToFragment {

    void ResponseFromServer(UserVoiceResponse userVoiceResponse);
}
