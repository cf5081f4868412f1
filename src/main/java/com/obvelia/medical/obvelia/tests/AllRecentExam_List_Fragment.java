/*
 * Shows recent exams in a ListView using subjectsArrayList, tabid and functionName, which a caller
 * must assign before the view is created. Each view creation also sets the static
 * Most_RecentExam.fragmentNumber to 1, which is shared state outside this class.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.tests.adapter.AllRecentExam_List_Adapter;

import java.util.ArrayList;

public class AllRecentExam_List_Fragment extends Fragment {

    @BindView(R.id.pack_list) public ListView subjects_list;
    public String tabid,functionName;
    AllRecentExam_List_Adapter adapter;
    public static AllRecentExam subjects;
    public ArrayList<AllRecentExam> subjectsArrayList;
    Unbinder unbinder;
    String aes;
    FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder=ButterKnife.bind(this,rootView);
        fm = getActivity().getSupportFragmentManager();
        // The adapter receives the list reference held at this moment, so replacing
        // subjectsArrayList later does not reach it.
        adapter=new AllRecentExam_List_Adapter(subjectsArrayList,tabid,functionName);
        aes = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
        subjects_list.setAdapter(adapter);
        // Written on every view creation, after the adapter is attached.
        Most_RecentExam.fragmentNumber=1;
        return rootView;
    }

}
