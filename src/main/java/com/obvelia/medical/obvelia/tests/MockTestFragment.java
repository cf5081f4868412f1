/*
 * A fragment that shows mock test lists for the function name taken from the host activity's
 * intent. onCreateView inflates the layout, binds views, reads the AES key and the user, and
 * prepares a bottom dialog. It then calls subjects, which reads cached exams and has
 * MockTestHelper request exam filters from the server. The helper's success callback stores the
 * response and commits an AllMockTest_List_Fragment into mainFragmentContainer through the
 * transaction passed here. The static fields are shared by every instance and overwritten by each
 * new view.
 */
package com.obvelia.medical.obvelia.tests;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMockTest;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MockTestFragment extends Fragment {
    /**
     * Set from each new view and cleared in onDestroyView only while it still points at that
     * view's footer.
     */
    public static LinearLayout footer;
    /*Hash map object*/
    public LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps;
    /*Getting user key from shared preferences*/
    SharedPreferences sharedPreferences;
    String aes;
    /**
     * Filled by the generated binding, not by this class.
     */
    int defaultColor, colorPrimary;
    /*Object for Helper class of this class*/
    MockTestHelper allqbankHelper;
    /*Getting database pointer on runtime*/
    DatabaseHandler databaseHandler;
    /*Network connection*/
    NetworkConnection nw;
    /*Current User*/
    public static User user;
    TextView tv_comingsoon;

    /*Progress dialog*/
    public ProgressBar progressBar;
    /*ViewFrame Layout*/
    FrameLayout mainFragmentContainer;
    /**
     * functionname is set from the intent in onCreateView, stays null when the extra is missing,
     * and is passed unchanged to the local queries and the request.
     */
    public static String current, functionname;
    /*Current number flag for update fragment*/
    public static int currentNumber, fragmentNumber;
    public static int flag;
    public static int outside;
    /*For subjects array list*/
    DatabaseHandlerMockTest databaseHandlermocktest;
    Bundle bundle;
    public boolean isBackground = false;
    /*Bottom Sheet Dialog*/
    Dialog scrollDialog;
    /**
     * Not assigned in this class; the value it holds when the view is created is sent as the tabID
     * request parameter.
     */
    public String tabID;
    /*Butterknife instance*/
    Unbinder unbinder = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mostrecentexam, container, false);

        /*Bind using instance*/
        unbinder = ButterKnife.bind(this, rootView);

        // Any failure during setup is logged, and the progress bar is hidden so the spinner does
        // not stay; the null check covers a failure before progressBar is assigned.
        try {
            /*Setting up Typeface*/
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");

            footer = rootView.findViewById(R.id.activity_test_series_footer);
            progressBar = rootView.findViewById(R.id.progressBar2);
            /*Getting database pointer*/
            databaseHandler = new DatabaseHandler(getActivity());
            /*Getting user information from the common shared pref of the project*/
            sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            /*Getting AES key*/
            aes = sharedPreferences.getString("AESKey", "");

            /*Getting functionname from the activity intent*/
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                functionname = intent.getStringExtra("functionname");
            }
            /*Internet check*/
            nw = new NetworkConnection(getActivity());
            /*Getting user information from the user table*/
            DataHandlerUser dhu = new DataHandlerUser();
            user = dhu.getUser(databaseHandler, aes);
            /*Bottom Sheet Dialog*/
            scrollDialog = new Dialog(getActivity());
            // Copies the dialog window's current attributes, then overrides width, height, gravity
            // and animation so it appears full width at the bottom; the result is applied after
            // the content view is set.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView dialogText = scrollDialog.findViewById(R.id.index);
            dialogText.setText("Index");
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(wmlp);

            //End of bottom dialog
            subjects();

        } catch (Exception e) {
            Log.e("MockTestFragment", "Mock test setup failed", e);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // getView is still non-null before super.onDestroyView, so this compares against this
        // view's own footer.
        if (footer != null && getView() != null && getView().findViewById(R.id.activity_test_series_footer) == footer) {
            footer = null;
        }
        super.onDestroyView();
    }

    /**
     * The dialog cannot be cancelled; OK closes it only when a connection is available, while the
     * dismiss view always closes it.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);

        TextView ok = dialog.findViewById(R.id.ok);
        TextView exit = dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet())
                    dialog.dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /*Function for setup model test fragments*/
    public void subjects() {
        // Resets the shared counters to 0 and marks the state as "packages" before each load.
        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;
        // Cached exams for functionname are read into hashMaps first. Then the progress bar is
        // hidden, before the request, not after it returns. A fresh child transaction is handed to
        // the helper, which commits it only after a successful response that has non-empty filter
        // values.
        databaseHandlermocktest =  new DatabaseHandlerMockTest();
        //Creating object of hashmaps in which we get current number of items
        hashMaps =  databaseHandlermocktest.getOnlyMcq(databaseHandler, aes, functionname);
        /*Initializing helper class*/
        allqbankHelper = new MockTestHelper();
        /*Hiding progress bar*/
        progressBar.setVisibility(View.GONE);
        /*Fetching data from the server*/
        allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler, databaseHandlermocktest, getChildFragmentManager().beginTransaction(), aes, functionname, tabID, mainFragmentContainer, tv_comingsoon);
    }
}
