/*
 * Builds a menu screen of tiles, each opening another screen, and fills two lists: one from
 * TargetVideo rows and one from TargetBanner rows. onCreate binds the views through ButterKnife,
 * gives each tile a click that starts an Intent, then calls subjects() and getbanner(). Both
 * loaders follow the same path: read the cached rows with the AES key, fetch when the cache is
 * empty and a connection exists, show the connection dialog when it is empty and offline, and
 * refresh in the background when cached rows exist. The two recycler views sit in static fields
 * handed to the helpers, and onDestroy clears them.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTargetBanner;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTargetVideo;
import com.obvelia.medical.obvelia.Errata_Activity;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.TargetIBQ_Activity;
import com.obvelia.medical.obvelia.WebViewNotes1;
import com.obvelia.medical.obvelia.model.TargetBanner;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.tests.FilteredData_Activity;

import java.util.ArrayList;

public class GoldenPoints_Activity extends CommonActivity {

    ImageView back;
    FragmentManager fm;
    TextView headerText;
    /**
     * Read from the "AESKey" preference and passed to every database read and helper call below.
     */
    String aes;
    SharedPreferences sharedPreferences;
    /**
     * Assigned directly by GoldenPoints_Activity_ViewBinding, so they cannot be private and are
     * null until ButterKnife.bind runs.
     */
    public LinearLayout linr_goldenpoints,linr_ibq,linr_previousyear,linr_exmtips,linr_errata,linr_recentupdate,linr_package,linr_skill,linr_interview;
    Unbinder unbinder = null;
    /**
     * Static, so the helper calls below can keep filling them after onCreate returns; onDestroy
     * nulls them so they do not outlive the screen.
     */
    public static RecyclerView recyclerView;
    public static RecyclerView recyclerView2;
    DatabaseHandler databaseHandler;
    DatabaseHandlerTargetVideo databaseHandlerTargetVideo;
    TargetVideoHelper targetvideoHelper;
    DatabaseHandlerTargetBanner databaseHandlerTargetBanner;
    TargetBannerHelper targetbannerHelper;
    NetworkConnection nw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldenpoints);
        // Must follow setContentView, since the binding looks the views up in the inflated layout;
        // headerText and back are null before this.
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        fm = getSupportFragmentManager();
        headerText.setText("Target High Extra Edge Section (Valid till November 2020)");
        nw = new NetworkConnection(getApplicationContext());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One handler is shared by both loaders and passed into each helper call.
        databaseHandler = new DatabaseHandler(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_main);
        recyclerView2 = (RecyclerView) findViewById(R.id.recycler_view_main2);
        ArrayList<TargetBanner> targetBanners1 = new ArrayList<>();
        ArrayList<TargetBanner> targetbanerArrayList2 = new ArrayList<>();
        Typeface  fontawesomeFont = Typeface.createFromAsset(getAssets(),
                "fontawesome-webfont.ttf");
        linr_goldenpoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GoldenPoints_Activity.this, Prepare_Subect_Detail_Activtiy.class);
                // Empty section and head ids with issubject "0" open the golden points list
                // without narrowing it.
                i.putExtra("functionName","goldenPoints");
                i.putExtra("sectionid","");
                i.putExtra("issubject","0");
                i.putExtra("headid","");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        linr_exmtips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GoldenPoints_Activity.this, Sprint_Fragment.class);
                // The static refresh flag is set before the launch so it is already 1 when the
                // started screen runs.
                Prepare_Second_Page_Fragment.refresh = 1;
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("functionname", "target");
                i.putExtra("subjectid", "0");
                startActivity(i);
            }
        });
        linr_previousyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent g = new Intent(GoldenPoints_Activity.this, FilteredData_Activity.class);
                g.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                g.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Opens the filtered list with filter "All" under the "targetHigh" function and a
                // fixed id.
                g.putExtra("filtervalue", "All");
                g.putExtra("functionname", "targetHigh");
                g.putExtra("id", "225");
                startActivity(g);
            }
        });
        linr_errata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Errata_Activity.class);
                startActivity(i);
            }
        });
        linr_ibq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), TargetIBQ_Activity.class);
                startActivity(i);
            }
        });
        linr_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Packages.class);
                intent.putExtra("dashBoardType", "goldenpackages");
                startActivity(intent);
            }
        });
        linr_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoldenPoints_Activity.this, WebViewNotes1.class);
                // WebViewNotes1 takes its input from static fields rather than extras, so they
                // must be set before startActivity. The three web tiles share callApi and url and
                // differ only in paperId and header text.
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://content.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "101";
                intent.putExtra("headertxt", "Skill Procedure Guide");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_recentupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoldenPoints_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://content.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "103";
                intent.putExtra("headertxt", "Recent Updates");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_interview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoldenPoints_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://content.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "102";
                intent.putExtra("headertxt", "How to prepare for interview");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Each loader may open its own connection dialog, so with both caches empty and no
        // connection two dialogs are stacked.
        subjects();
        getbanner();
    }

    @Override
    protected void onDestroy() {
        // Nulls the static only if it still holds this instance's view, so a newer instance that
        // already replaced it keeps its list.
        if (recyclerView != null && recyclerView == findViewById(R.id.recycler_view_main)) {
            recyclerView = null;
        }
        if (recyclerView2 != null && recyclerView2 == findViewById(R.id.recycler_view_main2)) {
            recyclerView2 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While VideoBank's filter is on, back does not leave the screen but flips the stored
        // filter: 2 becomes 1, and any other nonzero value, such as 1 or 3, becomes 2. A stored 0
        // is left as it is. The toolbar back arrow goes through here too.
        if (VideoBank.filteredOn == 1) {
            int previousFilter = sharedPreferences.getInt("backPrepareFilter", 0);
            if (previousFilter != 0) {
                SharedPreferences.Editor e = sharedPreferences.edit();
                if (previousFilter == 2)
                    e.putInt("backPrepareFilter", 1);
                else
                    e.putInt("backPrepareFilter", 2);
                // commit writes synchronously, so the new value is on disk before the method
                // returns.
                e.commit();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows a long toast with a custom layout, centred vertically and shifted 100 pixels down.
     */
    public void customtoast()
    {
        //initiate layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View Various = inflater.inflate(R.layout.custom_toast_layout,(ViewGroup)findViewById( R.id.custom_toast_container));
        //bind xml item with java code
        TextView textView = (TextView)Various.findViewById(R.id.txtvw);
        //set text message
        textView.setText("Congratutations! Your Genuine Copy of Target High 5th Premium Edition has beedn verified");
        Toast toast=new Toast(getApplicationContext());
        // set gravity
        toast.setGravity(Gravity.CENTER_VERTICAL,0,100);
        // set duration
        toast.setDuration(Toast.LENGTH_LONG);
        // set custom layout
        toast.setView(Various);
        // finally display it
        toast.show();
    }
    /**
     * Loads the TargetVideo list for the "targetvideo" key. Empty cache and online: a full fetch
     * that also receives the recycler view and the package tile. Empty and offline: the connection
     * dialog, whose ok button calls this again. Cached rows: read them, then refresh when online.
     */
    public void subjects() {
        databaseHandlerTargetVideo = new DatabaseHandlerTargetVideo();
        ArrayList<TargetVideo> varAddressList = databaseHandlerTargetVideo.getSubjectsArray(databaseHandler, aes,"targetvideo");
        targetvideoHelper = new TargetVideoHelper();
        if (varAddressList.size() == 0) {
            if (nw.isConnectingToInternet()) {

                Connectivity.isConnectedFast(getApplicationContext());
                targetvideoHelper.volleyInitialPackages(getApplicationContext(),databaseHandler,databaseHandlerTargetVideo,getSupportFragmentManager().beginTransaction(),aes,"targetvideo",recyclerView,linr_package);
            } else {
                Connection_Dialog(false);
            }
        } else {
            // isBackgoundPackages is false only while the cached read runs and true before the
            // background refresh starts.
            Constant.isBackgoundPackages = false;
            targetvideoHelper.readVolleyInitialPackages(getApplicationContext(),databaseHandler,databaseHandlerTargetVideo,getSupportFragmentManager().beginTransaction(),aes,"targetvideo");
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getApplicationContext());
                // The leading 1 is passed on every refresh from this screen.
                targetvideoHelper.volleyInitialString(1,getApplicationContext(),aes,getSupportFragmentManager(),"targetvideo",recyclerView,linr_package);

            }

        }
    }

    /**
     * Mirrors subjects() for the "targetbanner" key and recyclerView2, without the package tile;
     * its dialog passes true so a retry reloads the banners.
     */
    public void getbanner() {
        databaseHandlerTargetBanner = new DatabaseHandlerTargetBanner();
        ArrayList<TargetBanner> varAddressList = databaseHandlerTargetBanner.getSubjectsArray(databaseHandler, aes,"targetbanner");
        targetbannerHelper = new TargetBannerHelper();
        if (varAddressList.size() == 0) {
            if (nw.isConnectingToInternet()) {

                Connectivity.isConnectedFast(getApplicationContext());
                targetbannerHelper.volleyInitialPackagesBanner(getApplicationContext(),databaseHandler,databaseHandlerTargetBanner,getSupportFragmentManager().beginTransaction(),aes,"targetbanner",recyclerView2);
            } else {
                Connection_Dialog(true);
            }
        } else {
            Constant.isBackgoundPackages = false;
            targetbannerHelper.readVolleyInitialPackagesBanner(getApplicationContext(),databaseHandler,databaseHandlerTargetBanner,getSupportFragmentManager().beginTransaction(),aes,"targetbanner");
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getApplicationContext());
                targetbannerHelper.volleyInitialStringBanner(1,getApplicationContext(),aes,getSupportFragmentManager(),"targetbanner",recyclerView2);
            }
        }
    }
    /**
     * Not cancelable, so back and outside touches do not close it. ok closes it and loads the
     * banners or the videos again only once a connection is present; dismiss always closes it.
     */
    private void Connection_Dialog(final boolean banner) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.connection_error);

        TextView ok=(TextView)dialog.findViewById(R.id.ok);
        TextView dismiss=(TextView)dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    // A retry runs the full loader again, so a still-empty cache with a lost
                    // connection opens a new dialog.
                    if (banner) getbanner(); else subjects();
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
