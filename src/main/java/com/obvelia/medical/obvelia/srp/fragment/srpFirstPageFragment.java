/*
 * Shows a grid of faculties from the static srpFaculties list, which the caller fills before the
 * view is created. onCreateView inflates the layout, binds views with ButterKnife, records page 1
 * in Srp.fragmentNumber and attaches a GridViewAdapter that also gets the fragment manager.
 * onDestroyView releases the binding.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.adapter.GridViewAdapter;

import java.util.ArrayList;

public class srpFirstPageFragment extends Fragment{

    @BindView(R.id.grid_view)
    GridView gridView;

    Unbinder unbinder;
    public static ArrayList<srpFaculty>srpFaculties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.srp_first_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        Srp.fragmentNumber=1;
        // A null or empty list leaves the grid without an adapter, so the page shows no items.
        if(srpFaculties!=null && srpFaculties.size()>0){
            GridViewAdapter ap = new GridViewAdapter(view.getContext(),srpFaculties,getFragmentManager());
            gridView.setAdapter(ap);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference makes any later onDestroyView call skip unbind.
            unbinder = null;
        }
    }

}
