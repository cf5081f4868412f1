/*
 * Shows the bookmarked solutions of one test paper, identified by the paperId extra on the hosting
 * activity's intent. onCreateView binds the views, opens the local database, reads the AES key
 * from the "nursing" preferences and loads the stored user with it, then calls checkData.
 * volleyInitial posts the user's email and the paper id to the solutions endpoint. On success,
 * insertResponse stores the returned solutions and subjects in the database, and setAdapter then
 * reads the bookmarked ones back. The paper id, key and user must all be set before volleyInitial
 * or setAdapter run.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookMarkedFragment extends Fragment {


    /**
     * Both views are injected by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.analysis_bookmark_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.analysis_bookmark_no_bookmark)
    CardView noBookMark;
    DatabaseHandler databaseHandler;
    DataHandlerAnalysis dataHandlerAnalysis;
    SharedPreferences sharedPreferences;
    /**
     * Key passed to every database read and the user lookup; it is the empty string if the
     * preference was never stored.
     */
    String aes;
    User user;
    private View mView;
    private Bundle bundle;
    private LinearLayoutManager mLinearLayout;
    private ArrayList<Solution> solutionArrayList;
    String paperID;
    private int mAttemptsQuesions;
    private int noOfRightAnswer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.analysis_bookmark, container, false);
        ButterKnife.bind(this, mView);
        // Requires the launching intent to carry a paperId string extra; it scopes every database
        // read, insert and request below.
        paperID = getActivity().getIntent().getExtras().getString("paperId");
        databaseHandler = new DatabaseHandler(getContext());
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // Loaded only after aes is read, because the lookup needs the key; volleyInitial later
        // takes the email from this user.
        user = dataHandlerUser.getUser(databaseHandler, aes);
        checkData();
        return mView;
    }

    public  void checkData()
    {
    }

    private void setAdapter() {
        ArrayList<Solution> bookMarkedSolutions = dataHandlerAnalysis.getBookMarkedSolutions(databaseHandler, paperID, aes);
        // Null and empty results are treated alike: the list is hidden and the no-bookmark card is
        // shown.
        if (bookMarkedSolutions == null || bookMarkedSolutions.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noBookMark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayout);
        }
    }


    public void volleyInitial(Context context) {
        // Success passes the response to insertResponse; errors are ignored, so the screen stays
        // as it was.
        IResult resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(resultCallback, context);
        try {
            // user must be non-null here; any exception while building or sending the request is
            // caught, and nothing is sent.
            String params = "email=" + user.getEmail() + "&paperID=" + paperID + "&appName=" + Constant.appName + "&platform=android&version=39";
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, context, "https://host.example/apis/v1/analysis/solutions_new.php?");

        } catch (Exception e) {

        }
    }

    public void insertResponse(JSONObject jsonObject) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            // If either the solutions or subjects key is missing, getJSONArray throws before any
            // insert, so nothing is stored and the list is not refreshed.
            JSONArray solutionsJsonArray = jsonObject.getJSONArray("solutions");
            JSONArray subjectJsonArray = jsonObject.getJSONArray("subjects");
            ArrayList<SolutionSubjects> solutionSubjects = volleyOperations.getSolutionSubjects(subjectJsonArray, paperID);
            // Solutions are inserted before subjects, and the list is refreshed last so setAdapter
            // reads the rows just stored.
            dataHandlerAnalysis.insertSolution(volleyOperations.getSolution(solutionsJsonArray, paperID), databaseHandler, paperID);
            dataHandlerAnalysis.insertSubject(solutionSubjects, databaseHandler, paperID);
            setAdapter();
        } catch (JSONException je) {

        }
    }
}
