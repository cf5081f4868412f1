/*
 * Lists the sprint dashboard entries handed in through public fields, using a ListView and
 * Sprint_List_Adapter. subjectsArrayList and functionName must be set before the view is created,
 * because the adapter is built from them then. Creating the view sets
 * Sprint_Fragment.fragmentNumber to 1, and destroying the view releases the ButterKnife bindings.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.prepare.Sprint_List_Adapter;

import java.util.ArrayList;

public class Sprint_List_Fragment extends Fragment {

    public static AllSubjects subjects;
    public ArrayList<StudyyourselfDashboardBody> subjectsArrayList;
    public String functionName;
    Unbinder unbinder;
    ListView subjects_list;
    Sprint_List_Adapter adapter;
    String aes;
    FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        fm = getActivity().getSupportFragmentManager();
        // The adapter keeps the list and function name passed here, so assigning new values to
        // these fields later does not change this adapter.
        adapter = new Sprint_List_Adapter(subjectsArrayList,functionName);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        subjects_list.setAdapter(adapter);
        // Sprint_Fragment.subjects() sets this back to 0.
        Sprint_Fragment.fragmentNumber = 1;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep the destroyed view hierarchy;
        // unbinder was set in onCreateView, which runs before this.
        unbinder.unbind();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
