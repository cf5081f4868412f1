/*
 * Fragment that loads the most recent exam list. onCreateView inflates its layout, binds two views
 * through ButterKnife, and reads the "AESKey" string from the "nursing" preferences and the
 * "functionname" extra from the host activity's intent. It then loads the user, builds a
 * bottom-anchored dialog and calls subjects(). subjects() asks DatabaseHandlerMostRecentExam for
 * stored AllRecentExam rows for functionname and hands the work to
 * RecentExamHelper.volleyInitialPackages, or shows a retry dialog when nothing is stored and there
 * is no connection. Several fields are static, so functionname, user, footer and the counters are
 * shared by every instance and outlive it.
 */
package com.obvelia.medical.obvelia.tests;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMostRecentExam;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class MostRecentExamListFragment extends Fragment {
    @BindView(R.id.tv_comingsoon)
    TextView tv_comingsoon;
    @BindView(R.id.mainFragmentContainer)
    FrameLayout mainFragmentContainer;
    public boolean isBackground = false;

    Bundle bundle;
    public ProgressBar progressBar;

    /**
     * Filled from the darkBlue and colorred color resources by the view binding class, not by this
     * class.
     */
    int colorPrimary;
    int defaultColor;
    /**
     * Public, and passed as is to volleyInitialPackages by subjects().
     */
    public String tabID;
    /**
     * Shared with every instance; subjects() resets these three to "packages", 0 and 0 before each
     * load.
     */
    public static String current;
    public static int currentNumber;
    public static int fragmentNumber;
    public static int outside;

    public static int flag;
    public static LinearLayout footer;
    public static User user;
    public static String functionname;
    Dialog scrollDialog;
    Unbinder unbinder = null;
    RecentExamHelper allqbankHelper;
    String aes;
    /**
     * Key read from preferences, or the empty string when none is stored; it is passed to the user
     * lookup, the exam query and the helper.
     */
    DatabaseHandler databaseHandler;
    SharedPreferences sharedPreferences;
    NetworkConnection nw;
    DatabaseHandlerMostRecentExam databaseHandlerQBank;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mostrecentexam, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            Typeface.createFromAsset(getActivity()
                    .getAssets(), "fontawesome-webfont.ttf");
            footer = view.findViewById(R.id.activity_test_series_footer);
            progressBar = view.findViewById(R.id.progressBar2);
            databaseHandler = new DatabaseHandler(getActivity());
            sharedPreferences = getActivity().getSharedPreferences(
                    "nursing", getActivity().MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");


            Intent intent = getActivity().getIntent();
            // If the activity has no intent, the static functionname keeps whatever an earlier
            // instance stored.
            if (intent != null) {
                functionname = intent.getStringExtra("functionname");
            }
            nw = new NetworkConnection(getActivity());
            // Replaces the shared static user on each view creation, using the same AES key as the
            // exam data.
            user = new DataHandlerUser().getUser(databaseHandler, aes);
            scrollDialog = new Dialog(getActivity());
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The dialog's current window attributes are copied first, so only width, height,
            // gravity and animation change when they are written back.
            lp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView index = (TextView) scrollDialog.findViewById(R.id.index);
            index.setText("Index");
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            int dialogpos = R.style.DialogAnimation;
            lp.windowAnimations = dialogpos;
            scrollDialog.getWindow().setAttributes(lp);
            // This runs inside the try, so a failure while loading is logged like a setup failure.
            subjects();
        } catch (Exception exception) {
            // On any exception the view is still returned, with only the steps before the failure
            // done.
            Log.e("MostRecentExamList", "Fragment setup failed", exception);
        }
        return view;
    }

    /**
     * The dialog cannot be cancelled, so back and outside touches do not close it. "OK" closes it
     * only once a connection exists, while the dismiss button always closes it. Closing it with
     * "OK" calls subjects() again.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView connection_error_dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    subjects();
                }
            }
        });
        connection_error_dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Picks the load path from the local store. An empty result while online goes to the helper
     * with a fresh child transaction; an empty result while offline opens Connection_Dialog, whose
     * OK button calls this method again once a connection exists. Stored rows hide the progress
     * bar and go to the same helper call with the same arguments.
     */
    public void subjects() {
        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;
        databaseHandlerQBank = new DatabaseHandlerMostRecentExam();
        ArrayList<AllRecentExam> subjectArray = databaseHandlerQBank.getSubjectsArray(databaseHandler, aes, functionname);
        allqbankHelper = new RecentExamHelper();
        if (subjectArray.size() == 0) {
            if (nw.isConnectingToInternet()) {


                // Called before each network load; its return value is not used here.
                Connectivity.isConnectedFast(getActivity());
                allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler,
                        databaseHandlerQBank,
                        getChildFragmentManager().beginTransaction(),
                        aes,
                        functionname,
                        tabID,
                        mainFragmentContainer,
                        tv_comingsoon

                );
            } else {
                Connection_Dialog();
            }
        } else {
            // The progress bar is hidden only on this path; the network path leaves its visibility
            // to the code it calls.
            progressBar.setVisibility(View.GONE);
            allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler,
                    databaseHandlerQBank,
                    getChildFragmentManager().beginTransaction(),
                    aes,
                    functionname,
                    tabID,
                    mainFragmentContainer,
                    tv_comingsoon);
        }
    }
}
