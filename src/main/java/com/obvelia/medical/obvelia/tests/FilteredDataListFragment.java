/*
 * Shows tests for the activity's current selection, loaded from the local filtered-tests database
 * and refreshed over the network at most once per view creation. onCreateView sets up the
 * handlers, loads the user, works out functionname from FilteredData_Activity.functionname and the
 * tab number, sets isBackground and calls checkData. checkData either draws all stored papers with
 * their filter chips or, when a filter other than "All" is active, hands off to filterData. Under
 * "All", the first pass also calls FilterdataHelper.getTest, whose reply stores the papers and
 * calls checkData again. number must be set before the view is created because it selects both the
 * function name and the database key.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTestsFiltered;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.SprintRecyclerAdapter;
import com.obvelia.medical.obvelia.tests.adapter.FilterTestAdpater1;
import com.obvelia.medical.obvelia.tests.adapter.TestRecyclerFilterdata;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FilteredDataListFragment extends Fragment {
    /**
     * Static and shared by all instances; reset to "All" each time a view is created.
     */
    public static String testFilter = "All";
    /**
     * Static, so these values outlive any single fragment; onCreateView resets only resume, to 0.
     */
    public static int resume, outerPosition,innerPosition,timerSet;
    @BindView(R.id.recycler_view_main)
    public RecyclerView recyclerViewMain;
    @BindView(R.id.filters)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comingsoon)
    public TextView tv_comingsoon;
    public DatabaseHandler db;
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;
    User user;
    public FilterdataHelper prepareHelper;
    DatabaseHandlerTestsFiltered databaseHandlerPrepare;
    String aes,functionname;
    Unbinder unbinder=null;
    SharedPreferences sharedPreferences;
    /**
     * Tab index the caller sets before the view exists. Under testRecent, 0 and 1 choose
     * testRecent or testRecent1, and the index is passed as a string key to every query.
     */
    public int number;
    /**
     * Limits the network request to one per view: it is set in onCreateView and cleared by the
     * first checkData pass under the "All" filter, which is also the pass that starts the request.
     */
    public boolean isBackground=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.filtereddata_main_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        db = new DatabaseHandler(getActivity());
        databaseHandlerPrepare = new DatabaseHandlerTestsFiltered();
        prepareHelper = new FilterdataHelper();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        // The user loaded here is handed to every adapter this fragment builds.
        user = dataHandlerUser.getUser(db, aes);
        testFilter = "All";
        resume=0;
        functionname = FilteredData_Activity.functionname;
        // For example, number 1 under testRecent gives "testRecent1"; any other number keeps
        // "testRecent". Other function names are used unchanged.
        if (FilteredData_Activity.functionname.equals("testRecent")) {
            functionname = number==0?"testRecent":functionname;
            functionname = number==1?"testRecent1":functionname;
        }
        else
            functionname = FilteredData_Activity.functionname;

        // Set just before checkData so that its first run starts the network request.
        isBackground=true;
        checkData();
        return rootView;
    }

    /**
     * Called by FilterdataHelper for id "332"; it replaces whatever adapter the main list had with
     * one that shows the given topic map.
     */
    public void updateVideo(LinkedHashMap<String, ArrayList<McqTabValues>> map){
        LinearLayoutManager llm2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMain.setHasFixedSize(true);
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(llm2);
        recyclerViewMain.setAdapter(new SprintRecyclerAdapter(getActivity(), map, getFragmentManager(), 1, user, 2,null,null));
    }


    /**
     * Redraws from the database. It runs from onCreateView and again from
     * FilterdataHelper.insertTests after a reply has been stored.
     */
    public void checkData() {
        if (FilteredData_Activity.testFilter.equals("All")) {
            hashMaps = databaseHandlerPrepare.getPaperInfo(db, functionname, FilteredData_Activity.id, String.valueOf(number));
            // Stored papers are shown at once. A network refresh runs only on the first pass. With
            // nothing stored, a fetch also starts only on the first pass; its result calls back into checkData.
            if (hashMaps != null && hashMaps.size()>0) {
                // Filter chips come from the stored rows with the same function, id and tab keys
                // as the papers.
                ArrayList<String> filterArrayList = databaseHandlerPrepare.getPaperFilters(db, functionname, FilteredData_Activity.id, String.valueOf(number));
                FilterTestAdpater1 filterTestAdpater = new FilterTestAdpater1(getActivity(), filterArrayList, FilteredDataListFragment.this, 1,FilteredData_Activity.functionname);
                LinearLayoutManager linearLayoutManager11 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(linearLayoutManager11);
                recyclerView.setAdapter(filterTestAdpater);

                // The chips are hidden for targetHigh and testCrashCourse. The check uses the
                // activity's raw function name, not the resolved functionname.
                if(FilteredData_Activity.functionname.equals("targetHigh") || FilteredData_Activity.functionname.equals("testCrashCourse"))
                    recyclerView.setVisibility(View.GONE);
                else
                    recyclerView.setVisibility(View.VISIBLE);

                TestRecyclerFilterdata mTestRecyclerAdapter = new TestRecyclerFilterdata(getActivity(), hashMaps, getActivity().getSupportFragmentManager(), user, FilteredDataListFragment.this,functionname,number, 2);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager);
                recyclerViewMain.setAdapter(mTestRecyclerAdapter);
                recyclerViewMain.setVisibility(View.VISIBLE);

                // A saved outer position restores the scroll once and is then reset to 0, so later
                // redraws start at the top; position 0 needs no scroll.
                if (FilteredData_Activity.outerPosition != 0) {
                    recyclerViewMain.scrollToPosition(FilteredData_Activity.outerPosition);
                    FilteredData_Activity.outerPosition = 0;
                }

                if (isBackground) {
                    isBackground = false;
                    prepareHelper.getTest(getActivity(), db, databaseHandlerPrepare, FilteredDataListFragment.this, 1, number, tv_comingsoon, recyclerViewMain, getActivity().getSupportFragmentManager());
                }
            }
            else if (isBackground) {
                isBackground = false;
                prepareHelper.getTest(getActivity(), db, databaseHandlerPrepare, FilteredDataListFragment.this, 1, number, tv_comingsoon, recyclerViewMain, getActivity().getSupportFragmentManager());
            }
        } else {
            // Under a non-"All" filter no request is sent. The branch is chosen by the activity's
            // testFilter, but filterData receives this class's static testFilter.
            ArrayList<String> filterArrayList = databaseHandlerPrepare.getPaperFilters(db, functionname, FilteredData_Activity.id, String.valueOf(number));
            FilterTestAdpater1 filterTestAdpater = new FilterTestAdpater1(getActivity(), filterArrayList, FilteredDataListFragment.this, 1,functionname);
            LinearLayoutManager linearLayoutManager11 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager11);
            recyclerView.setAdapter(filterTestAdpater);
            if(FilteredData_Activity.functionname.equals("targetHigh") || FilteredData_Activity.functionname.equals("testCrashCourse"))
                recyclerView.setVisibility(View.GONE);
            else
                recyclerView.setVisibility(View.VISIBLE);
            filterData(testFilter);
        }
    }

    /**
     * Queries the stored rows that match filter for the same function, id and tab keys. A null or
     * empty result hides the main list and leaves the chips as they are.
     */
    public void filterData(String filter) {
        hashMaps = databaseHandlerPrepare.getPaperInfoFilterd(db, filter, functionname, FilteredData_Activity.id, String.valueOf(number));
        if (hashMaps != null && hashMaps.size() > 0) {
            TestRecyclerFilterdata mTestRecyclerAdapter = new TestRecyclerFilterdata(getActivity(), hashMaps, getActivity().getSupportFragmentManager(), user, FilteredDataListFragment.this,functionname,number ,2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager);
            recyclerViewMain.setAdapter(mTestRecyclerAdapter);
            recyclerViewMain.setVisibility(View.VISIBLE);
            // Same one-time scroll restore as in checkData.
            if (FilteredData_Activity.outerPosition != 0) {
                recyclerViewMain.scrollToPosition(FilteredData_Activity.outerPosition);
                FilteredData_Activity.outerPosition = 0;
            }
        } else {
            recyclerViewMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
