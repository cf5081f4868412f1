/*
 * Fragment form of the subject list loader. onCreateView fixes subjectId to "0", reads the AES key
 * and stored user, prepares a bottom dialog and calls subjects. subjects reads the stored subjects
 * and either fetches them through AllQbankHelper, shows a retry dialog when offline, or renders
 * them from storage and then requests a refresh. Unlike the activity version, its fragment
 * transactions are begun on this fragment's child fragment manager. Also unlike it, functionname
 * is an instance field set from outside rather than read from an intent.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public class QBanknewListFragment extends Fragment {

    SharedPreferences sharedPreferences;
    public boolean isBackground = false;
    NetworkConnection nw;
    AllQbankHelper allqbankHelper;
    public static int currentNumber;
    public static int fragmentNumber;
    DatabaseHandlerQBank databaseHandlerQBank;
    FragmentManager fm;
    Dialog scrollDialog;
    public static int flag;
    int colorPrimary;
    int defaultColor;
    Bundle bundle;
    /**
     * Static and shared; onDestroyView clears it only while it still belongs to this fragment's
     * view.
     */
    public static ProgressBar progressBar;
    /**
     * Not assigned in this class; it must be set before onCreateView, because subjects passes it
     * to every query and helper call.
     */
    public String functionname;
    //Unbinder for butterknife
    Unbinder unbinder = null;
    /**
     * Static and shared across instances; onCreateView overwrites it with "0" each time a view is
     * created.
     */
    public static String subjectId;
    DatabaseHandler databaseHandler;
    public static User user;
    public static int outside;
    /**
     * Static tag that subjects sets to "packages" on each load.
     */
    public static String current;
    String aes;
    public QBanknewListFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mostrecentexam, container, false);
        unbinder = ButterKnife.bind(this, view);
        fm = getActivity().getSupportFragmentManager();

        //creating fonts
        try {
            // Any exception, including one from subjects(), is logged, and the inflated view is
            // still returned.
            Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
            // Looked up in this fragment's own view; subjects hides it once stored data is shown
            // or a fast fetch starts.
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
            databaseHandler = new DatabaseHandler(getActivity());
            sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");
            // "0" is the subjectId that the stored-subject query and the helper receive from this
            // screen.
            subjectId="0";


            //Initializing network connection class
            nw = new NetworkConnection(getActivity());
            //Fetching user from database
            DataHandlerUser dataHandlerUser=new DataHandlerUser();
            user=dataHandlerUser.getUser(databaseHandler, aes);


            //Setting up the index dialog shown from the bottom
            scrollDialog = new Dialog(getActivity());
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView index = (TextView)scrollDialog.findViewById(R.id.index);
            index.setText("Index");
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(lp);

            // Runs last because it needs nw, databaseHandler, aes and progressBar from the steps
            // above.
            subjects();
        } catch (Exception e) {
            Log.e("QBanknewListFragment", "Failed to set up subjects list", e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The static bar is cleared only while it is still this fragment's own, so a newer
        // instance's bar survives.
        if (progressBar == getView().findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroyView();
    }


    ///Dialog for connection
    private void Connection_Dialog() {
        // Not cancelable; "ok" closes it and reloads the subjects only once a connection exists,
        // while dismiss always closes it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok_BTN=(TextView)dialog.findViewById(R.id.ok);
        TextView dismiss =(TextView)dialog.findViewById(R.id.connection_error_dismiss);
        ok_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    subjects();
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }




    //Method to check available subjects and call for subject if not available
    public void subjects() {
        // Resets the shared navigation counters and the current tag before each load, including a
        // retry from the connection dialog.
        current="packages";
        currentNumber=0;
        fragmentNumber=0;

        databaseHandlerQBank = new DatabaseHandlerQBank();

        //Fetch locally stored subjects
        ArrayList<AllSubjects> subjectsArray = databaseHandlerQBank.getSubjectsArray(databaseHandler, aes,functionname,subjectId);

        allqbankHelper= new AllQbankHelper();
        //Checking if data is available
        if (subjectsArray.size() == 0) {
            //check internet connectivity
            if (nw.isConnectingToInternet()) {
                //check connection speed
                if (Connectivity.isConnectedFast(getActivity())) {
                    // Only the fast path hides the progress bar before the fetch; on a slow
                    // connection it stays visible.
                    progressBar.setVisibility(View.GONE);
                    // Transactions here are begun on this fragment's child fragment manager, not
                    // the activity's.
                    allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler, databaseHandlerQBank, getChildFragmentManager().beginTransaction(), aes,functionname,subjectId);
                } else {
                    allqbankHelper.volleyInitialPackages(getActivity(), databaseHandler, databaseHandlerQBank, getChildFragmentManager().beginTransaction(), aes,functionname,subjectId);
                }
            } else {
                //handle connection error
                Connection_Dialog();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            // The flag is false only while stored subjects are rendered, and is set back to true
            // before any refresh starts.
            Constant.isBackgoundPackages = false;
            allqbankHelper.readVolleyInitialPackages(getActivity(), databaseHandler, databaseHandlerQBank,
                    getChildFragmentManager().beginTransaction(), aes,functionname,subjectId);
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getActivity());
                // A null user throws here, and the exception is caught and logged by onCreateView's try.
                allqbankHelper.volleyInitialString(user.getCourseId(), getActivity(), aes, getChildFragmentManager(),functionname,subjectId);
            }
        }
    }

}
