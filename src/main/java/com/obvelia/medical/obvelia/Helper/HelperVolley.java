package com.obvelia.medical.obvelia.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts form requests with Volley and hands the JSON reply to an IResult.
 */
public class HelperVolley {
    IResult mResultCallback;
    Context mContext;
    private static RequestQueue sQueue;

    /** The app's one request queue, made on first use with the application context. */
    public static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    public HelperVolley(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    /**
     * Sends params ("k1=v1&k2=v2...", may be null) encrypted with the install's AES key (prefs
     * "nursing", key "AESKey"): two form fields, checksum = randomKey + iv + encrypt(aes, iv, params)
     * + first 10 characters of encrypt(randomKey, iv, aes), and access_code = encryptData(aes).
     * The third argument is not used. Waits 50 s and does not retry.
     */
    public void postDataVolleyParamsEncrypted(final String requestType, String params, JSONObject sendObj, Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences("nursing", Activity.MODE_PRIVATE);
        String aes = preferences.getString("AESKey", null);
        String ivKey = CommonForVolley.GenerateIVKey();
        String randomKey = CommonForVolley.GenerateRendomKey();
        final String checksum = randomKey + ivKey + CommonForVolley.encrypt(aes, ivKey, params)
                + CommonForVolley.encrypt(randomKey, ivKey, aes).substring(0, 10);
        final String accessCode = CommonForVolley.encryptData(aes);
        Map<String, String> formFields = new HashMap<String, String>();
        formFields.put("checksum", checksum);
        formFields.put("access_code", accessCode);
        post(requestType, url, formFields, context);
    }

    /**
     * Sends params as an ordinary form POST. The third argument is not used.
     */
    public void postDataVolleyParams(final String requestType, String url, JSONObject sendObj, Map<String, String> params) {
        post(requestType, url, params, mContext);
    }

    private void post(final String requestType, String url, final Map<String, String> formFields, Context context) {
        RequestQueue queue = getQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                        } catch (JSONException e) {
                            if (mResultCallback != null) {
                                mResultCallback.notifyError(requestType, new ParseError(e));
                            }
                            return;
                        }
                        if (mResultCallback != null) {
                            mResultCallback.notifySuccess(requestType, jsonObject);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mResultCallback != null) {
                            mResultCallback.notifyError(requestType, error);
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return formFields;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
}
