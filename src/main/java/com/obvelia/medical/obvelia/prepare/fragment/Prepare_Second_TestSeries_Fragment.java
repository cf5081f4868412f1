/*
 * Shows one test-series heading as a tabbed pager with a shared bottom navigation footer. onCreate
 * binds the views, applies the bundled fonts, reads the heading id and title from the launching
 * intent, and reads the stored key from the "nursing" preferences. It then wires the footer and a
 * PrepareHelper to the pager and tabs, loads the user and finally calls firstFunction.
 * firstFunction checks the local paper headers and hands page building to PrepareHelper, or opens
 * the connection dialog, whose OK button calls firstFunction again. A preference listener keeps
 * the notification badge in step with the stored count.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SlidingTabLayout;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;

import java.util.ArrayList;

public class Prepare_Second_TestSeries_Fragment extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ViewPager pager;
    SlidingTabLayout tabs;
    /**
     * Public flag that is set to true only in firstFunction, and only when cached paper headers
     * exist, just before the helper is called.
     */
    public boolean isBackground = false;
    ProgressBar progressBar;
    public DatabaseHandlerPrepare databaseHandlerPrepare;
    public DatabaseHandler databaseHandler;
    ImageView back;


    /**
     * Static, so the value from the latest launch is seen by every instance of this activity.
     */
    public static int outside;
    TextView headerText;

    public String aes;


    TextView footerText;
    LinearLayout footerLiveClasses;
    LinearLayout footerProfile;
    LinearLayout footerPrepare;
    LinearLayout footerHomeLinear;
    TextView notificationNumber;
    TextView homeTab;
    TextView footerTab;
    TextView notificationTab;
    TextView home_footer;
    TextView prepare_footer;
    TextView notification_footer;
    TextView more_footer;

    /**
     * Neither color is assigned in this class; the view binding fills both from resources, and
     * defaultColor is used to mark the prepare footer entry as the current one.
     */
    int defaultColor ;
    int colorPrimary ;


    /**
     * Static, so the user loaded by the latest onCreate replaces any earlier one for all
     * instances.
     */
    public static User user;
    public int headId;
    public String headTitle;

    PrepareHelper prepareHelper ;

    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepare__second__page_);
        // Fills the view fields and the two color fields through the matching view binding, so it
        // must follow setContentView and come before any use of those fields below.
        ButterKnife.bind(this);
        // Any exception in this block, such as a missing font asset, is caught and ignored, and
        // the rest of the block is skipped; that includes the prepare icon color, while the screen
        // still opens.
        try {
            final Typeface fontAwesome = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(fontAwesome);
            prepare_footer.setTypeface(fontAwesome);
            notification_footer.setTypeface(fontAwesome);
            more_footer.setTypeface(fontAwesome);
            prepare_footer.setTextColor(defaultColor);

            Typeface gothic = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            footerText.setTypeface(gothic);
            homeTab.setTypeface(gothic);
            notificationTab.setTypeface(gothic);
            footerTab.setTypeface(gothic);
            headerText.setTypeface(gothic);
        }
        catch (Exception e)
        {

        }


        // The pager is not among the bound fields, so it is looked up directly here before the
        // helper receives it.
        pager = (ViewPager) findViewById(R.id.pager);

        databaseHandler = new DatabaseHandler(getApplicationContext());
        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        // The same "nursing" file holds the stored key and the notification count; registering now
        // lets onSharedPreferenceChanged update the badge while this screen is alive.
        sharedPreferences = getApplicationContext().getSharedPreferences("nursing",Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        aes = sharedPreferences.getString("AESKey","");
        // The launching intent must carry an extras bundle; an int key that is absent reads as 0.
        Bundle extras = getIntent().getExtras();
        headId = extras.getInt("headId");
        headTitle = extras.getString("headTitle");
        outside = extras.getInt("outside");

        // Only a stored nonzero count changes the badge here, e.g. 3 shows "3"; a count of 0 or an
        // absent key leaves the badge as the layout defines it.
        if(sharedPreferences.contains("notificationNumber")) {
            int number = sharedPreferences.getInt("notificationNumber", 0);
            if (number != 0) {
                notificationNumber.setText("" + number);
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }


        footerText.setTextColor(defaultColor);
        FooterHelper footerHelper = new FooterHelper();
        // The footer helper gets the four footer containers, the "prepare" name and this activity
        // so it can handle taps on the bottom bar.
        footerHelper.listenFooterControls(footerHomeLinear,footerPrepare,footerLiveClasses,footerProfile,getApplicationContext(),"prepare",Prepare_Second_TestSeries_Fragment.this);
        prepareHelper = new PrepareHelper();
        // The helper needs the pager and tabs assigned before firstFunction calls it.
        prepareHelper.viewPager = pager;
        prepareHelper.tabs = tabs;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        headerText.setText(headTitle);

        // Reads the user through the stored key and keeps it in the static field before loading
        // starts.
        user = new DataHandlerUser().getUser(databaseHandler, aes);
        firstFunction();

    }

    /**
     * With cached headers, the helper builds the pages. With none, the helper builds the empty pages
     * while online (no request fetches paper headers, so no progress bar is left spinning), and the
     * connection dialog is shown when offline.
     */
    public void firstFunction()
    {

        /* Show from database*/

        ArrayList<PaperHeaders> list = databaseHandlerPrepare.getPaperHeaders(headId, databaseHandler, aes);
        // Null and empty are treated alike: with no cached headers the helper is called only when
        // a connection exists, and otherwise the dialog is shown.
        if(list==null || list.size()==0) {
            if (Connectivity.isConnected(getApplicationContext())) {
                prepareHelper.readVolleyInitialPrepareTestSeries(getApplicationContext(), databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes,  headId, pager, Prepare_Second_TestSeries_Fragment.this,headId,headTitle, progressBar);
            } else {
                Connection_Dialog();
            }
        }
        else {
            // Marks that cached headers exist; the helper call matches the online branch, but here
            // it runs whether or not a connection exists.
            isBackground = true;
            prepareHelper.readVolleyInitialPrepareTestSeries(getApplicationContext(), databaseHandler, databaseHandlerPrepare, getSupportFragmentManager(), aes,  headId, pager, Prepare_Second_TestSeries_Fragment.this,headId,headTitle, progressBar);
        }



    }








    /**
     * Builds a dialog that cannot be cancelled. OK reruns firstFunction only once a connection
     * exists and otherwise leaves the dialog open. Dismiss closes it with no retry, so no pages
     * get built.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Prepare_Second_TestSeries_Fragment.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(getApplicationContext())) {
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





    @Override
    protected void onResume() {

        super.onResume();

    }








    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the count key is handled: the badge shows the new number and hides at 0, e.g. 5
        // shows "5" and 0 sets GONE.
        if("notificationNumber".equals(key)) {
            int number = sharedPreferences.getInt(key, 0);
            notificationNumber.setText("" + number);
            if(number == 0)
                notificationNumber.setVisibility(View.GONE);
            else
                notificationNumber.setVisibility(View.VISIBLE);
        }
    }
}
