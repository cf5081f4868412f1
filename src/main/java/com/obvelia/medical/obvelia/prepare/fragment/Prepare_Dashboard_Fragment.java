/*
 * Shows the prepare dashboard headings as a vertical list. Its data comes from the static
 * prepareHeadsArrayList, which has to be filled before the view is created. The view is bound
 * through ButterKnife before the list is set up, and the adapter also receives the fragment
 * manager.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.prepare.adapter.Prepare_Dashboard_Test_Adapter;

import java.util.ArrayList;

public class Prepare_Dashboard_Fragment extends Fragment{

    RecyclerView recyclerViewMain;
    Unbinder unbinder = null;
    Prepare_Dashboard_Test_Adapter dashboard_test_adapter;
    public boolean isBackground = false;
    /**
     * Static, so every instance shares it. It is read only in onCreateView, so later changes
     * appear only after the view is recreated.
     */
    public static ArrayList<PrepareHeads>prepareHeadsArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.prepare_dashboard_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A null or empty list leaves the RecyclerView with no adapter or layout manager.
        if(prepareHeadsArrayList!=null) {
            if (prepareHeadsArrayList.size() > 0) {
                dashboard_test_adapter = new Prepare_Dashboard_Test_Adapter(getContext(), prepareHeadsArrayList, getFragmentManager());

                LinearLayoutManager linearLayoutManager_topic = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setHasFixedSize(true);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager_topic);
                recyclerViewMain.setAdapter(dashboard_test_adapter);
            }
        }

        return rootView;
    }


}
