/*
 * Runs a prepared JSON response into whichever of three helpers the constructor received, first
 * storing it on the worker thread and then telling the same helper to display it on the UI thread.
 * Each constructor sets exactly one helper and leaves the other two null, so one storage call and
 * one display call run. The caller sets response, subject, categoryid and functionName after
 * construction and before execute(); params is not read.
 */
package com.obvelia.medical.obvelia.Helper;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.QBank.QBankHelper;
import com.obvelia.medical.obvelia.prepare.ImagebasedDetailHelper;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;

import org.json.JSONObject;

public class BackgroundPrepare extends AsyncTask<String, String, String> {
    boolean appUpdate = false;
    PrepareHelper prepareHelper;
    QBankHelper qBankHelper;
    ImagebasedDetailHelper ibqHelper;
    public JSONObject response;
    public String functionName;
    /**
     * Passed only to PrepareHelper; the other two helpers take functionName in its place.
     */
    public int subject;
    public int categoryid;
    public BackgroundPrepare(PrepareHelper prepareHelper){
        this.prepareHelper = prepareHelper;
    }
    public BackgroundPrepare(QBankHelper qBankHelper){
        this.qBankHelper = qBankHelper;
    }
    public BackgroundPrepare(ImagebasedDetailHelper ibqHelper){
        this.ibqHelper = ibqHelper;
    }

    @Override
    protected String doInBackground(String... params) {
        // The null checks select the helper the constructor set.
        if(prepareHelper!=null)
        prepareHelper.insertResponse(response, subject, categoryid);
        if(qBankHelper!=null)
        qBankHelper.insertResponse(response, subject, functionName);
        if(ibqHelper!=null)
        ibqHelper.insertResponse(response, subject, functionName);
        return "one";
    }

    @Override
    protected void onPreExecute(){

    }
    @Override
    protected void onPostExecute(String result) {
        // Uses the same subject and name that were used for storage, so the helper shows what
        // doInBackground just inserted.
        if(prepareHelper!=null)
        prepareHelper.setCommon(functionName, subject, categoryid);
        if(qBankHelper!=null)
        qBankHelper.setData(subject, functionName);
        if(ibqHelper!=null)
        ibqHelper.setData(subject, functionName);
    }
}
