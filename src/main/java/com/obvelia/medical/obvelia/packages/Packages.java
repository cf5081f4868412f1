/*
 * Hosts the package screens. It reads the dashBoardType extra, loads the stored key and user, and
 * starts either the package-list flow or the single-package flow. When packages are already
 * stored, each flow shows them at once through PackageHelper and then refreshes from the network
 * in the background. With nothing stored, it fetches first and shows the result when it arrives.
 * Static fields let PackageHelper and the fragments reach this activity's state, and onDestroy
 * clears the view references only if they still belong to this instance.
 */
package com.obvelia.medical.obvelia.packages;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPackages;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class Packages extends CommonActivity {
    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    @BindView(R.id.activity_test_series_footer)
    LinearLayout activity_test_series_footer;
    /**
     * Static reference to the footer view for use outside this activity; cleared in onDestroy.
     */
    public static LinearLayout footer;

    /**
     * Loaded in onCreate and reused by PackageHelper, which reloads it only when it is null.
     */
    public static User user;

    public DatabaseHandler db;

    Bundle bundle;
    SharedPreferences sharedPreferences; String aes;
    NetworkConnection nw;
    PackageHelper packageHelper;
    DatabaseHandlerPackages databaseHandlerPackages;

    int colorPrimary,defaultColor;
    /**
     * Made visible only on a fast connection when a fetch starts, and hidden by PackageHelper on
     * success or error.
     */
    public static ProgressBar progressBar;

    /**
     * Taken from the dashBoardType extra and sent to the server as the function parameter.
     */
    public static String functionName;
    /**
     * Names the flow that the connection dialog retries: "packages" or "packagesDirect".
     */
    public static String current;
    public static int currentNumber;
    /**
     * Selects which fragment PackageHelper.updateFragment refreshes; set to 0 when the list flow
     * starts.
     */
    public static int fragmentNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);

        try {
            Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        } catch (Exception e) {
        }

        bundle = getIntent().getExtras();
        // The launch intent must carry extras; a null bundle makes this call throw.
        functionName = bundle.getString("dashBoardType");
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        nw = new NetworkConnection(this);

        progressBar= (ProgressBar)findViewById(R.id.progressBar2);
        footer = (LinearLayout)findViewById(R.id.activity_test_series_footer);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        db = new DatabaseHandler(this);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(db, aes);

        headerText.setText("Packages");

        // The two crash-course names, "packages", "goldenpackages" and "renewpackage" run the list
        // flow, and "packagesDirect" opens one package. Any other name starts no flow.
        switch (functionName){
            case "testCrashCourseDelhi":
            case "testCrashCourseVideo":
            case "packages":
                packages();
                break;
            case "packagesDirect":
                packagesDirect();
                break;
            case "goldenpackages":
                packages();
                packages();
                break;
            case "renewpackage":
                packages();
                break;

        }


        // The footer is hidden in every case, after the chosen flow has started.
        activity_test_series_footer.setVisibility(View.GONE);
    }


    /**
     * List flow. With an empty database and a connection, it fetches through
     * volleyInitialPackages, which displays the result on success; offline, it opens the retry
     * dialog. With stored data, it displays them right away and then starts a refresh through
     * volleyInitialString.
     */
    public void packages(){
        current="packages";
        currentNumber=0;
        fragmentNumber=0;
        databaseHandlerPackages=new DatabaseHandlerPackages();
        ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList=databaseHandlerPackages.getPackageArray(db,aes);
        packageHelper = new PackageHelper();
        if (packagesArrayList.size()==0){
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                packageHelper.volleyInitialPackages(getApplicationContext(), db,databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            }
            else {
                Connection_Dialog();
            }
        }
        else {
            // Cleared first so this read replaces the fragment, then set afterwards so the next
            // read, from the background refresh, only reads.
            Constant.isBackgoundPackages=false;
            packageHelper.readVolleyInitialPackages(getApplicationContext(), db, databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            Constant.isBackgoundPackages=true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes,getSupportFragmentManager());
            }
        }
    }

    /**
     * Single-package flow. It takes the packageId extra, or the remembered packageLastId when the
     * extra is missing, and looks the package up locally. It then chooses between fetching and
     * displaying the same way packages() does.
     */
    public void packagesDirect(){
        current="packagesDirect";
        currentNumber=0;
        String packageId=bundle.getString("packageId");
        packageHelper=new PackageHelper();
        packageHelper.fragmentManager=getSupportFragmentManager();
        databaseHandlerPackages=new DatabaseHandlerPackages();
        // If neither the extra nor packageLastId is set, the string becomes "null" and
        // Integer.parseInt below throws NumberFormatException.
        if (packageId==null){
            packageId=""+packageHelper.packageLastId;
        }
        else {
            packageHelper.packageLastId=packageId;
        }
        com.obvelia.medical.obvelia.model.Packages packages=databaseHandlerPackages.getPackage(db,aes,packageId);
        // A nonzero id makes readVolleyInitialPackages open the detail fragment instead of the
        // list.
        packageHelper.packageId=Integer.parseInt(packageId);
        getSupportFragmentManager().beginTransaction();
        if (packages==null){
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                packageHelper.volleyInitialPackages(getApplicationContext(), db,databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            }
            else {
                Connection_Dialog();
            }
        }
        else {
            Constant.isBackgoundPackages=false;
            packageHelper.readVolleyInitialPackages(getApplicationContext(), db, databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            Constant.isBackgoundPackages=true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext())){
                    progressBar.setVisibility(View.VISIBLE);
                }
                packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes,getSupportFragmentManager());
            }
        }

    }


    /**
     * Refresh-only entry points that send the same request; packages() or packagesDirect() must
     * have created packageHelper first.
     */
    public void networkPackages(){
        packageHelper.volleyInitialString(user.getCourseId(),getApplicationContext(), aes,getSupportFragmentManager());

    }

    public void networkPackagesDirect(){
        packageHelper.volleyInitialString(user.getCourseId(),getApplicationContext(), aes,getSupportFragmentManager());

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar home button, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // IllegalStateException, such as a back press after the state has been saved, and
            // NullPointerException from the default back handling are ignored.
            super.onBackPressed();
        }
        catch (IllegalStateException nu){

        }
        catch (NullPointerException nu){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static references are cleared only if they still point at this activity's views, so
        // a newer Packages instance that has replaced them keeps its own.
        if (progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        if (footer == activity_test_series_footer) {
            footer = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable dialog. OK retries the flow named by current once a connection is
     * available and otherwise leaves the dialog open; the dismiss button just closes it.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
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
                    switch (current) {
                        case "packages":
                            packages();
                            break;
                        case "packagesDirect":
                            packagesDirect();
                            break;

                    }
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
}
