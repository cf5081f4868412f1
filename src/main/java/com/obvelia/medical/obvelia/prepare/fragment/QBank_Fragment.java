/*
 * Screen built on CommonActivity that lists the subjects or E Notes entries for a subject.
 * onCreate binds views, reads the AES key and the subjectid and functionname extras, sets the
 * header, loads the stored user, prepares a bottom dialog and then calls subjects. subjects reads
 * the stored subjects. If none exist, it asks AllQbankHelper to fetch them with a new fragment
 * transaction, or shows a retry dialog when offline; if some exist, it renders them from storage
 * and then requests a refresh. Static fields such as progressBar, footer, user and current are
 * shared with other classes.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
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

public class QBank_Fragment extends CommonActivity
{
    SharedPreferences sharedPreferences;
    public boolean isBackground = false;
    NetworkConnection nw;
    AllQbankHelper allqbankHelper;
    public static int currentNumber;
    public static int fragmentNumber;

    DatabaseHandlerQBank databaseHandlerQBank;
    Dialog scrollDialog;
    public static int flag;
    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    int colorPrimary;
    int defaultColor;
    Bundle bundle;
    /**
     * Static so other classes can reach them; onDestroy clears each only while it still points at
     * this activity's own view.
     */
    public static ProgressBar progressBar;
    public static LinearLayout footer;

    //Unbinder for butterknife
    Unbinder unbinder = null;
    public static String subjectId, functionname;
    DatabaseHandler databaseHandler;
    public static User user;
    public static int outside;
    public static String current;

    String aes;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qbank);

        unbinder = ButterKnife.bind(this);
        // All setup is in one try. If any step fails, the later steps are skipped and the error is
        // logged.
        try {
            //creating fonts
            Typeface myFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            footer = (LinearLayout)findViewById(R.id.activity_test_series_footer);
            progressBar = (ProgressBar) findViewById(R.id.progressBar2);
            databaseHandler = new DatabaseHandler(getApplicationContext());
            sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");

            Intent intent= getIntent();
            if(intent!=null) {
                // The extra key here is all lowercase, "subjectid"; functionname is also passed to
                // every subject query and helper call.
                subjectId= intent.getStringExtra("subjectid");
                functionname= intent.getStringExtra("functionname");
            }
            // Comparing from the literal side avoids a NullPointerException when the extra is
            // missing; any value other than "subjects", including null, shows "E Notes".
            if ("subjects".equals(functionname)) {
                headerText.setText("Subjects");
            }
            else {
                headerText.setText("E Notes");
            }

            //Initializing network connection class
            nw = new NetworkConnection(getApplicationContext());
            back.setVisibility(View.VISIBLE);
            // The toolbar arrow goes through onBackPressed, so it follows the same filter handling
            // as the system back key.
            back.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });
            //Fetching user from database
            DataHandlerUser dataHandlerUser=new DataHandlerUser();
            user=dataHandlerUser.getUser(databaseHandler, aes);


            //Setting up the index dialog shown from the bottom
            scrollDialog = new Dialog(this);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Default window attributes are copied first, then set to full width, wrapped height
            // and bottom gravity with the dialog animation, and applied; this class itself never
            // calls show on the dialog.
            lp.copyFrom(scrollDialog.getWindow().getAttributes());
            scrollDialog.setContentView(R.layout.solution_filter);
            TextView index = (TextView)scrollDialog.findViewById(R.id.index);
            index.setText("Index");
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            scrollDialog.getWindow().setAttributes(lp);


            // Called last because subjects uses nw, databaseHandler, aes, user and progressBar set
            // above.
            subjects();
        } catch (Exception e) {
            Log.e("QBank_Fragment", "Setup failed", e);
        }
    }

    @Override
    public void onBackPressed()
    {
        // While VideoBank.filteredOn is 1, back does not leave the screen: a stored
        // backPrepareFilter of 2 becomes 1, any other nonzero value becomes 2, and 0 is left
        // alone. Example: 1 becomes 2, and the next press turns it back to 1.
        if(VideoBank.filteredOn==1) {
            int value = sharedPreferences.getInt("backPrepareFilter",0);
            if(value!=0) {
                SharedPreferences.Editor editor= sharedPreferences.edit();
                if(value==2) {
                    editor.putInt("backPrepareFilter",1);
                    // commit writes the preference synchronously before back handling returns.
                    editor.commit();
                }
                else {
                    editor.putInt("backPrepareFilter",2);
                    editor.commit();
                }

            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // The identity check leaves the statics alone if a newer instance has already replaced
        // them with its own views.
        if (footer == findViewById(R.id.activity_test_series_footer)) {
            footer = null;
        }
        if (progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    ///Dialog for connection
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(QBank_Fragment.this);
        // The dialog cannot be cancelled; "ok" closes it and reloads only once a connection
        // exists, otherwise it stays open.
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
        // Resets the shared navigation state before each load, including a retry from the
        // connection dialog.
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
                if (Connectivity.isConnectedFast(getApplicationContext())) {
                    // Only the fast-connection path hides the progress bar before the fetch; on a
                    // slow connection it stays visible while the same request runs.
                    progressBar.setVisibility(View.GONE);
                    allqbankHelper.volleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank, getSupportFragmentManager().beginTransaction(), aes,functionname,subjectId);
                } else {
                    allqbankHelper.volleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank, getSupportFragmentManager().beginTransaction(), aes,functionname,subjectId);
                }
            } else {
                //handle connection error
                Connection_Dialog();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            // Constant.isBackgoundPackages is false only while the stored subjects are rendered,
            // and is set back to true before the network refresh.
            Constant.isBackgoundPackages = false;
            allqbankHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandler, databaseHandlerQBank,
                    getSupportFragmentManager().beginTransaction(), aes,functionname,subjectId);
            Constant.isBackgoundPackages = true;
            // The refresh is skipped when offline or when no stored user was found, since the
            // course id comes from the user.
            if (nw.isConnectingToInternet() && user != null) {
                Connectivity.isConnectedFast(getApplicationContext());
                // This runs from inside onCreate's try, so any exception here is logged there.
                allqbankHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager(),functionname,subjectId);
            }
        }
    }

}
