/*
 * Builds a screen with two lists from data a caller puts in this fragment's fields before its view
 * is created. One is a horizontal strip of suggested tests made from paperInfos. The other is a
 * vertical list made from hashMaps, subjectsArrayList1 and functionName. onCreateView binds both
 * recycler views through ButterKnife and then fills them. Nothing here loads data, so values
 * assigned after the view exists are not shown until the view is rebuilt.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllMockTest;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.prepare.adapter.SuggestedTestCellAdapter;
import com.obvelia.medical.obvelia.tests.adapter.AllMockTest_Main_Adapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AllMockTest_List_Fragment extends Fragment {
    @BindView(R.id.pack_list)
    public RecyclerView subjects_list;
    @BindView(R.id.recycler_view_main1)
    RecyclerView suggestedRec;
    public String tabid, functionName;
    public static AllRecentExam subjects;
    /**
     * Groups of recent exams keyed by string; passed as they are to the main adapter together with
     * subjectsArrayList1.
     */
    public LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps;
    ArrayList<AllRecentExam> subjectsArrayList1;
    /**
     * Source of the suggested strip; a null or zero-length value hides the strip instead of
     * showing it empty.
     */
    ArrayList<AllMockTest> paperInfos;
    AllMockTest_Main_Adapter adapter;
    String aes;
    Unbinder unbinder;
    FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mocktest_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        fm = getActivity().getSupportFragmentManager();
        if (paperInfos != null && paperInfos.size() > 0) {
            // MainActivity.user is read from a static field, so the adapter gets whichever user is
            // stored there at the moment the view is created.
            SuggestedTestCellAdapter suggestedTestCellAdapter = new SuggestedTestCellAdapter(getContext(), MainActivity.user, paperInfos, functionName);
            LinearLayoutManager linearLayoutManagerForSuggested = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Turning off nested scrolling means the horizontal strip does not pass nested scroll
            // events to a parent view.
            suggestedRec.setNestedScrollingEnabled(false);
            suggestedRec.setLayoutManager(linearLayoutManagerForSuggested);
            suggestedRec.setAdapter(suggestedTestCellAdapter);
            suggestedRec.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty strip takes no space in the layout.
            suggestedRec.setVisibility(View.GONE);
        }

        // A new adapter is built on each view creation from the current field values, so it
        // reflects the map and list as they are at this point.
        adapter = new AllMockTest_Main_Adapter(getActivity(), hashMaps, subjectsArrayList1, functionName);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        subjects_list.setNestedScrollingEnabled(false);
        subjects_list.setLayoutManager(llm);
        aes = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
        subjects_list.setAdapter(adapter);
        return rootView;
    }
}
