/*
 * Lists the subjects held in the static subjectsArrayList and, on a row click, opens
 * Prepare_Subect_Detail_Activtiy for that subject's section in "video" mode. The list must be
 * assigned before onCreateView, since the adapter is built from it then. Clicks reach onItemClick
 * through the listener that the binding class registers on the list, and the clicked item is kept
 * in the static subjects field. Creating the view also sets
 * Prepare_Second_Page_Fragment.fragmentNumber to 1.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.adapter.AllSubjects_List_Adapter;

import java.util.ArrayList;

public class AllSubjects_List_Fragment extends Fragment {
    Unbinder unbinder;

    ListView subjects_list;

    public static AllSubjects subjects;
    FragmentManager fm;
    public static ArrayList<AllSubjects> subjectsArrayList;
    AllSubjects_List_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        fm = getActivity().getSupportFragmentManager();
        adapter = new AllSubjects_List_Adapter(subjectsArrayList, "video");
        subjects_list.setAdapter(adapter);
        Prepare_Second_Page_Fragment.fragmentNumber = 1;
        return view;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any failure, such as a stale position or a detached activity, is logged, and the
        // click then does nothing.
        try {
            // The position from the list view indexes straight into subjectsArrayList, so position
            // 0 is the first element of that list as it stands at click time.
            subjects = subjectsArrayList.get(position);
            Intent videosIntent = new Intent(getActivity(), Prepare_Subect_Detail_Activtiy.class);
            videosIntent.putExtra("functionName", "video");
            videosIntent.putExtra("issubject", "1");
            videosIntent.putExtra("sectionid", subjectsArrayList.get(position).getSectionID());
            // headid comes from the static Prepare_Second_Page_Fragment.subjectId, so that value
            // must be set before a click for the extra to carry it.
            videosIntent.putExtra("headid", Prepare_Second_Page_Fragment.subjectId);
            getActivity().startActivity(videosIntent);

        } catch (Exception e) {
            Log.e("AllSubjects_List_Fragment", "Could not open subject at position " + position, e);
        }
    }
}
