/*
 * Receives the parsed ResponseQODTen report from whatever fetches it.
 */
package com.obvelia.medical.obvelia.qodAnalsys;

import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTen;

public interface CommInterface {
    void setApiRespone(ResponseQODTen response);

}
