/*
 * Shows the image-based question list for one subject. onCreateView reads the AES key, the stored
 * user and the subjectId and functionname extras, then calls checkData. checkData reads cached
 * rows from DatabaseHandlerQBank into a LinkedHashMap and binds them to a RecyclerView through
 * ImagebaseddetailRecycler. It also hands a network fetch to ImagebasedDetailHelper, passing this
 * fragment and the progress bar. A filter other than "All" goes to filterData instead, which reads
 * filtered rows and makes no network call. Many fields are static, so their values are shared by
 * every instance and stay set between screens.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerQBank;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.ImagebasedDetailHelper;
import com.obvelia.medical.obvelia.prepare.adapter.ImagebaseddetailRecycler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PrepareimagebaseddetailListFragment extends Fragment
{
    RecyclerView recyclerViewMain;
    /**
     * When true, checkData starts one network refresh even though cached rows exist; onCreateView
     * and onResume set it, and checkData clears it before calling the helper.
     */
    public boolean isBackground = false;
    NetworkConnection nw;
    DatabaseHandlerQBank databaseHandlerPrepare;
    /**
     * Not assigned in this class; whatever value it holds when checkData runs is passed to the
     * cache query, the adapter and the helper.
     */
    public String tabid;
    ArrayList<String> filters;
    int colorPrimary;
    int defaultColor;
    public static String subjectId, functionname;
    public static DatabaseHandler db;
    public static int update;
    public static String html;

    Unbinder unbinder = null;
    public static User user;
    public static int currentNumber;
    public static ProgressBar progressBar;
    public static LinearLayout footer;
    SharedPreferences preferences;
    SharedPreferences sharedPreferences;
    String aes;
    /**
     * Static and shared: "All" sends checkData down the cache-and-refresh path, while any other
     * value is used as the key for filterData.
     */
    public static String testFilter = "All";
    public static int tndUpdate;
    public static String current = "prepare";
    /**
     * A nonzero outerPosition makes the next populated checkData scroll to that row once, and then
     * resets it to 0.
     */
    public static int fragmentNumber, outerPosition, innerPosition;
    Bundle bundle;
    public LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    ImagebasedDetailHelper qBankHelper;
    int courseId;
    RecyclerView recyclerView;

    public PrepareimagebaseddetailListFragment()
    {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        //inflating layout
        View view = inflater.inflate(R.layout.imagebased_detail_layout, container, false);

        //binding layout with butterknife
        unbinder = ButterKnife.bind(this, view);
        // FLAG_SECURE also keeps the window content off non-secure displays, and it stays set on
        // the host activity's window after this fragment leaves.
        if (Build.VERSION.SDK_INT >= 11)
        {

            //Prevent screenshots
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Any exception here is swallowed without logging, and the steps after the block still
        // run.
        try
        {
            Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
            testFilter = "All";
            filters = new ArrayList<>();
            filters.add("All");
            filters.add("Completed");
            filters.add("Paused");
            filters.add("Unattempted");
        } catch (Exception e)
        {

        }
        // The AES key defaults to an empty string when absent and is passed to every user and
        // question query below.
        sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        databaseHandlerPrepare=new DatabaseHandlerQBank();
        qBankHelper=new ImagebasedDetailHelper();

        db = new DatabaseHandler(getActivity());
        user = dataHandlerUser.getUser(db, aes);

        //Initializing network connection class
        nw = new NetworkConnection(getActivity());

        //Getting reference to views
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        footer = (LinearLayout) view.findViewById(R.id.activity_test_series_footer);
        db = new DatabaseHandler(getActivity());
        user = new DataHandlerUser().getUser(db, aes);
        // If the activity has no intent, subjectId and functionname keep the static values from an
        // earlier instance; checkData parses subjectId as an int, so a null or non-numeric value
        // throws NumberFormatException.
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            subjectId = intent.getStringExtra("subjectId");
            functionname = intent.getStringExtra("functionname");
        }
        // Set before the first checkData so that, when cached rows exist, they are shown at once
        // and a network refresh is still started.
        isBackground = true;
        checkData();

        return view;
    }

    //method to check if data is present locally
    public void checkData()
    {
        // Example: with filter "All", cached rows and isBackground true, this hides the progress
        // bar, binds the list, scrolls if needed, then fetches; with no cached rows it fetches at
        // once and leaves the progress bar as it is.
        if (testFilter.equals("All"))
        {
            hashMaps = databaseHandlerPrepare.getOnlyMcqibq(db, aes, Integer.parseInt(subjectId), functionname, tabid);
            if (hashMaps != null && hashMaps.size() > 0)
            {
                progressBar.setVisibility(View.GONE);
                ImagebaseddetailRecycler adapter = new ImagebaseddetailRecycler(getActivity(), hashMaps, getActivity().getSupportFragmentManager(), user, tabid);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager);
                recyclerViewMain.setAdapter(adapter);
                recyclerViewMain.setVisibility(View.VISIBLE);
                if (outerPosition != 0)
                {
                    recyclerViewMain.scrollToPosition(outerPosition);
                    outerPosition = 0;
                }
                if (isBackground)
                {
                    // Cleared before the call, so any later checkData on this instance only
                    // redraws from the cache until onResume sets the flag again.
                    isBackground = false;
                    qBankHelper.volleyInitialTopics(getActivity(), db, databaseHandlerPrepare, getActivity().getSupportFragmentManager(), aes, Integer.parseInt(subjectId), this, progressBar, functionname, tabid);
                }
            } else
            {
                isBackground = false;
                qBankHelper.volleyInitialTopics(getActivity(), db, databaseHandlerPrepare, getActivity().getSupportFragmentManager(), aes, Integer.parseInt(subjectId), this, progressBar, functionname, tabid);
            }
        } else
        {
            // With a non-"All" filter the progress bar is hidden and the list comes only from the
            // local filtered query.
            progressBar.setVisibility(View.GONE);
            filterData(testFilter);
        }
    }

    //method to filter data
    public void filterData(String key)
    {
        // Unlike checkData, the filtered query does not take tabid; an empty or null result hides
        // the list rather than replacing its adapter.
        hashMaps = databaseHandlerPrepare.getFilteredMcq(db, aes, Integer.parseInt(subjectId), functionname, key);
        if (hashMaps != null && hashMaps.size() > 0)
        {
            ImagebaseddetailRecycler adapter = new ImagebaseddetailRecycler(getActivity(), hashMaps, getActivity().getSupportFragmentManager(), user, tabid);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager);
            recyclerViewMain.setAdapter(adapter);
            recyclerViewMain.setVisibility(View.VISIBLE);
        }
        else {
            recyclerViewMain.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // update is static. The first resume after the process starts skips this reload of what
        // onCreateView loaded, and every later resume, including one in a new instance, reloads
        // with the filter reset.
        if (update==1)
        {
            testFilter="All";
            this.isBackground=true;
            checkData();
        }
        update=1;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The unbinder is nulled after use because a second unbind on the generated binding throws
        // IllegalStateException.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
        // These statics are cleared with the view, so checkData and filterData must not run again
        // until a new onCreateView sets them.
        progressBar = null;
        footer = null;
        db = null;
    }
}
