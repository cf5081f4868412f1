/*
 * Shows the detail screen for the package picked in the list, read from the static packages field
 * that Package_List_Fragment sets before it creates this fragment. onCreateView splits the package
 * details into sections, hands them to Package_Detail_Adapter through its static list, and wires
 * the FAQ link. The enroll view, bound to textClick, loads the user when needed and replaces the
 * main container with the payment fragment. It hides the shared footer and sets fragmentNumber to
 * 2 on the packages screen.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Faq_activity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.packages.adapter.Package_Detail_Adapter;

import java.util.ArrayList;

public class Package_Detail_Fragment extends Fragment {

    ListView pack_detail_list;
    TextView enroll;
    TextView validity;
    TextView querylink_txt;
    Unbinder unbinder;
    FragmentManager fragmentManager;
    Package_Detail_Adapter adapter;
    /**
     * Static, set by the list fragment. When null, no adapter is built and enroll is hidden.
     */
    public static  Packages packages;
    String aesKey;
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_detail_fragment, container, false);
        // Fills the view fields and the enroll click through Package_Detail_Fragment_ViewBinding;
        // the fields are null until this runs.
        unbinder = ButterKnife.bind(this, view);
        com.obvelia.medical.obvelia.packages.Packages.footer.setVisibility(View.GONE);
        fragmentManager = getActivity().getSupportFragmentManager();
        com.obvelia.medical.obvelia.packages.Packages.fragmentNumber = 2;

        if(packages != null) {
            // The static list has to be set before the adapter exists, because the adapter's
            // getCount reads it.
            Package_Detail_Adapter.stringArrayList = getPackageDetail(packages.getDetails());
            adapter = new Package_Detail_Adapter(packages);
            pack_detail_list.setAdapter(adapter);
            sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            // This key is later passed to the user lookup in textClick.
            aesKey = sharedPreferences.getString("AESKey", "");

            querylink_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), Faq_activity.class);
                    startActivity(intent);
                }
            });
                // A font that fails to load is ignored, and the texts keep the layout's typeface.
                try {
                    Typeface ubuntuRegular = Typeface.createFromAsset(getContext().getAssets(), "GOTHIC.TTF");
                    enroll.setTypeface(ubuntuRegular);
                    querylink_txt.setTypeface(ubuntuRegular);
                }catch (Exception e){

                }
        }else {
            // With no package, enroll is hidden, so textClick can't be reached through it.
            enroll.setVisibility(View.GONE);
        }
        return view;
    }

    public void textClick() {
        try {
            // The user is read from the local database once and cached in the packages screen's
            // static field; later clicks reuse it.
            if(com.obvelia.medical.obvelia.packages.Packages.user == null)
            com.obvelia.medical.obvelia.packages.Packages.user = new DataHandlerUser().getUser(new DatabaseHandler(getContext()),aesKey);

            package_payment fragment = new package_payment();
            fragment.packName = packages.getName();
            // A non-numeric id throws NumberFormatException, which the generic handler catches, so
            // no navigation happens.
            fragment.packID = Integer.parseInt(packages.getId());
            fragment.email = com.obvelia.medical.obvelia.packages.Packages.user.getEmail();
            fragment.phone = com.obvelia.medical.obvelia.packages.Packages.user.getPhone();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The payment fragment is added to the back stack, so Back returns to this detail
            // screen.
            transaction.replace(R.id.mainFragmentContainer, fragment, package_payment.class.getName())
                    .addToBackStack(null);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.d("exp",e.getMessage());
        } catch (NullPointerException e) {
            Log.d("exp",e.getMessage());
        } catch (IllegalArgumentException e){

        }catch (Exception e){
            Log.d("exp",e.getMessage());
        }
    }


    /**
     * Splits the details on the separator and drops empty pieces. For example, "A.::..::.B" gives
     * ["A", "B"]. Empty details give an empty list, so the adapter shows only the header row.
     */
    public ArrayList<String> getPackageDetail(String string){
        String [] strings = string.split(".::.");
        ArrayList<String>stringArrayList = new ArrayList<>();
        for(int i=0;i<strings.length;i++){
            if(!strings[i].equals("")){
                stringArrayList.add(strings[i]);
            }
        }
        return stringArrayList;
    }
}
