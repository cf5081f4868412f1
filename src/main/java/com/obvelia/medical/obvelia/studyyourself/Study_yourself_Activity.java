/*
 * Lists study heads for the function named in the launching intent's "functionname" extra. Heads
 * are first read from the local database with the saved AES key. If none are stored, the screen
 * fetches them through StudyyourselfHelper while showing a spinner when online, or opens a retry
 * dialog when offline. If heads are stored, they are shown right away, and isBackground makes
 * commonFunction start one fetch from the server. commonFunction is public and takes the list to
 * display. The user and function name are static, so they are shared across instances.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStudyyourself;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class Study_yourself_Activity extends CommonActivity {
    /**
     * Static, so they keep their values across activity instances. Of these, the code here only
     * touches showData, which firstFunction sets to 0.
     */
    public static int outside = 0, showData = 0, refresh = 1, refresh_from_video = 0, flag = 0;
    public static User user;
    /**
     * Holds the extra from the most recently created instance; it is compared to "examDiscussion"
     * for the header and passed to getAllHeads.
     */
    public static String functionname;
    int colorPrimary;
    int defaultColor;
    SharedPreferences sharedPreferences;
    String aes;
    DatabaseHandler databaseHandler;
    DatabaseHandlerStudyyourself databaseHandlerStudyyourself;
    StudyyourselfHelper studyyourselfHelper;
    NetworkConnection nw;
    public ProgressBar progressBar;
    public boolean isBackground = false;
    ImageView back;
    TextView headerText;
    Unbinder unbinder = null;
    RecyclerView recyclerView;
    public String first = "";
    public String second = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_yourself_activity);
        // Binding fills progressBar, back, headerText, recyclerView and the two colour fields, so
        // it has to come before headerText and back are used.
        unbinder = ButterKnife.bind(this);
        try {
            databaseHandler = new DatabaseHandler(getApplicationContext());
            databaseHandlerStudyyourself = new DatabaseHandlerStudyyourself();
            sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");
            studyyourselfHelper = new StudyyourselfHelper();
            Intent intent = getIntent();
            if (intent != null) {
                functionname = intent.getStringExtra("functionname");
            }
            if (functionname.equals("examDiscussion")) {
                headerText.setText("Exam Discussion 2019 Videos");
            } else {
                headerText.setText("Study Yourself");
            }
            nw = new NetworkConnection(getApplicationContext());
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            DataHandlerUser dh = new DataHandlerUser();
            // Read with the same key from the "nursing" preferences that getAllHeads is given.
            user = dh.getUser(databaseHandler, aes);
            firstFunction();
        } catch (Exception ex) {
        }
    }

    /**
     * A null or empty list only hides the progress bar and leaves the current adapter in place. A
     * non-empty list gets a new adapter built with the application context.
     */
    public void commonFunction(final ArrayList<StudyyourselfHeads> StudyyourselfHeadsList) {
        progressBar.setVisibility(View.GONE);
        if (StudyyourselfHeadsList != null)
            if (StudyyourselfHeadsList.size() > 0) {
                StudyYourself_Dashboard_Test_Adapter dashBoardListAdapter = new StudyYourself_Dashboard_Test_Adapter(getApplicationContext(), StudyyourselfHeadsList, getSupportFragmentManager());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(dashBoardListAdapter);
            }
        // Cached heads were shown; refresh them from the server once in the background
        if (isBackground) {
            // Cleared before the request, so a later call to commonFunction does not start another
            // refresh.
            isBackground = false;
            studyyourselfHelper.volleyInitialPrepare(getApplicationContext(), databaseHandler, databaseHandlerStudyyourself, getSupportFragmentManager(), aes, Study_yourself_Activity.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * There are four outcomes. An empty list while online shows the spinner and fetches with
     * isBackground false. An empty list while offline opens the retry dialog. A non-empty list is
     * shown and flagged for a background refresh. A null list also takes the last branch, so
     * nothing is shown but a refresh is still requested.
     */
    public void firstFunction() {
        showData = 0;
        ArrayList<StudyyourselfHeads> StudyyourselfHeadsList = databaseHandlerStudyyourself.getAllHeads(databaseHandler, aes, functionname);

        if (StudyyourselfHeadsList != null && StudyyourselfHeadsList.size() == 0) {
            if (nw.isConnectingToInternet()) {
                progressBar.setVisibility(View.VISIBLE);
                isBackground = false;
                studyyourselfHelper.volleyInitialPrepare(getApplicationContext(), databaseHandler, databaseHandlerStudyyourself, getSupportFragmentManager(), aes, Study_yourself_Activity.this);
            } else {
                Connection_Dialog();
            }
        } else {
            isBackground = true;
            commonFunction(StudyyourselfHeadsList);
        }
    }


    /**
     * The dialog cannot be cancelled by back or an outside tap. OK runs firstFunction again only
     * once a connection exists; otherwise the dialog stays open. The dismiss button closes it
     * without loading anything.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Study_yourself_Activity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    firstFunction();
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
