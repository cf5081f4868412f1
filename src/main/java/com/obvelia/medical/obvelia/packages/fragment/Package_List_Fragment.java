/*
 * Shows the package list from the static packagesArrayList, which must be filled before the view
 * is created. A tap, routed by the list binding to onItemClick, stores the chosen package in
 * Package_Detail_Fragment.packages and swaps in that fragment on the back stack. In "renewpackage"
 * mode it also shows a banner with a flashing renew label. It shows the shared footer and sets
 * fragmentNumber to 1.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.packages.adapter.Package_List_Adapter;

import java.util.ArrayList;

public class Package_List_Fragment extends Fragment {

    /**
     * The last tapped package.
     */
    public static Packages packages;
    ListView package_list;
    Unbinder unbinder;
    /**
     * If this is null, the adapter reports zero rows.
     */
    public static ArrayList<Packages> packagesArrayList;
    FragmentManager fragmentManager;
    Package_List_Adapter adapter;
    RelativeLayout banner;
    TextView renew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        fragmentManager = getActivity().getSupportFragmentManager();
        adapter = new Package_List_Adapter(packagesArrayList);
        package_list.setAdapter(adapter);
        // In renew mode the banner is shown and the renew label animated; otherwise both keep
        // their layout state.
        if(com.obvelia.medical.obvelia.packages.Packages.functionName.equals("renewpackage")){
            banner.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.flash_leave);
            renew.setAnimation(animation);
        }

        com.obvelia.medical.obvelia.packages.Packages.fragmentNumber = 1;
        com.obvelia.medical.obvelia.packages.Packages.footer.setVisibility(View.VISIBLE);
        return view;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            packages = packagesArrayList.get(position);
            Package_Detail_Fragment fragment = new Package_Detail_Fragment();
            // Must be set before the commit, because the detail fragment reads it in onCreateView.
            Package_Detail_Fragment.packages = packagesArrayList.get(position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.mainFragmentContainer, fragment, Package_Detail_Fragment.class.getName())
                    .addToBackStack("packagesBack");
            transaction.commit();
        } catch (Exception e) {

        }

    }

}
