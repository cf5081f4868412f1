/*
 * Shows a vertical list of test-series papers inside the prepare dashboard layout. The caller sets
 * hashMaps, headId and headTitle on the fragment before its view is created, because onCreateView
 * reads them only there. The current user is loaded from the local database with the AES key held
 * in the "nursing" preferences. That user and those fields are then handed to TestSeriesRecycler.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesRecycler;

import java.util.ArrayList;

public class TestSeriesFragment extends Fragment {

    Unbinder unbinder = null;

    RecyclerView recyclerViewMain;

    /**
     * Papers to list. They are read only in onCreateView, so a change after that needs a new view
     * to appear.
     */
    public ArrayList<PaperInfo> hashMaps;

    public String headTitle;

    public int headId;
    TestSeriesRecycler testSeriesRecycler;


    User user;
    SharedPreferences sharedPreferences;
    String aes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepare_dashboard_fragment, container, false);
        // Binding has to come before the recycler setup below, because it is what fills
        // recyclerViewMain.
        unbinder = ButterKnife.bind(this, view);

        Constant.outside = 3;

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);

        aes = sharedPreferences.getString("AESKey", "");

        DatabaseHandler databaseHandler = new DatabaseHandler(getContext());

        DataHandlerUser dataHandlerUser = new DataHandlerUser();

        user = dataHandlerUser.getUser(databaseHandler, aes);

        // With a null or empty list, the RecyclerView gets no layout manager and no adapter, so it
        // stays blank.
        if (hashMaps != null && hashMaps.size() > 0) {

            testSeriesRecycler = new TestSeriesRecycler(getContext(), hashMaps, getFragmentManager(), user,headId,headTitle);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setHasFixedSize(true);

            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(layoutManager);
            recyclerViewMain.setAdapter(testSeriesRecycler);
        }
        return view;
    }

}
