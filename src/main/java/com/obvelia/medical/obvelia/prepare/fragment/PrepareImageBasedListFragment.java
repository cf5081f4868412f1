/*
 * Shows the image-based question packages for a subject, taking them from the local question bank
 * when present and from the server otherwise. onCreateView prepares the handlers, the user and a
 * bottom index dialog, then calls subjects. subjects resets the static navigation state and
 * chooses the load path. Most state is static, so it is shared across instances; functionname and
 * subjectId are read here but never assigned in this class.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerQBank;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.AllQbankHelper;

import java.util.ArrayList;

public class PrepareImageBasedListFragment extends Fragment {

    NetworkConnection nw;

   Unbinder unbinder = null;

    public boolean isBackground = false;

    DatabaseHandler databaseHandler;
    String aes;
    SharedPreferences sharedPreferences;
    DatabaseHandlerQBank databaseHandlerQBank;

    AllQbankHelper allqbankHelper;
    public static String functionname;
    /**
     * Read together with functionname to select the stored subjects and to key the requests.
     */
    public static String subjectId;
    public static String selectedfrom;
    public static int outside;
    public static int flag = 0;

    public static ProgressBar progressBar;

    Bundle bundle;
    public static User user;
    /**
     * Navigation position; each run of subjects resets it to "packages" and both counters to 0.
     */
    public static String current;
    public static int currentNumber;
    public static int fragmentNumber;
    Dialog scrollDialog;
    public static LinearLayout footer;
    int colorPrimary, defaultColor;

    public PrepareImageBasedListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imgagebased, container, false);
        // The binding sets only the two color fields; no views are bound for this fragment.
        unbinder = ButterKnife.bind(this, rootView);
        unbinder = ButterKnife.bind(this, rootView);

        databaseHandler = new DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        nw = new NetworkConnection(getActivity());
        user = new DataHandlerUser().getUser(databaseHandler, aes);

        // The dialog is set up as a full-width bottom panel that slides in with DialogAnimation.
        // Its attributes are copied from the window's current ones and then overridden, so the
        // other window settings are kept.
        scrollDialog = new Dialog(getActivity());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(scrollDialog.getWindow().getAttributes());
        scrollDialog.setContentView(R.layout.solution_filter);
        // The content view must be set before findViewById, or the index label is not found.
        TextView scrollIndex = (TextView) scrollDialog.findViewById(R.id.index);
        scrollIndex.setText("Index");
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        scrollDialog.getWindow().setAttributes(layoutParams);
        subjects();


        return rootView;
    }



    /**
     * Chooses the load path from the stored subjects for the current functionname and subjectId.
     */
    public void subjects() {
        current="packages";
        currentNumber=0;
        fragmentNumber=0;
        databaseHandlerQBank = new DatabaseHandlerQBank();
        ArrayList<AllSubjects> allSubjects = databaseHandlerQBank.getSubjectsArray(databaseHandler, aes, functionname, subjectId);
        allqbankHelper = new AllQbankHelper();
        // With nothing stored, packages are fetched only when online; offline, nothing is loaded
        // and no message is shown.
        if (allSubjects.size() == 0) {
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getActivity());
                allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler, databaseHandlerQBank, getActivity().getSupportFragmentManager().
                        beginTransaction(), aes, functionname, subjectId);
            }
        } else {

            // The flag is false while the stored packages are read and set to true afterwards, so
            // the refresh request that follows runs with it set.
            Constant.isBackgoundPackages = false;
            allqbankHelper.readVolleyInitialPackages(getActivity().getApplicationContext(), databaseHandler,
                    databaseHandlerQBank,
                    getActivity().getSupportFragmentManager().beginTransaction(), aes, functionname, subjectId);
            Constant.isBackgoundPackages = true;

            // With stored data already shown, a refresh keyed by the user's course id runs only
            // when online.
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getActivity().getApplicationContext());
                allqbankHelper.volleyInitialString(user.getCourseId(), getActivity().getApplicationContext(), aes, getActivity().getSupportFragmentManager(), functionname, subjectId);
            }


        }


    }





}
