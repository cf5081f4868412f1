package com.obvelia.medical.obvelia.Helper;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback of HelperVolley. requestType is the value passed to the post method, handed back
 * unchanged.
 */
public interface IResult {
    void notifySuccess(String requestType, JSONObject response);

    void notifyError(String requestType, VolleyError error);
}
