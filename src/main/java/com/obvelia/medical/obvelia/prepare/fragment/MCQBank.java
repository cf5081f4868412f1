/*
 * Shows one group of MCQ tab values from the static hashMaps in a vertical RecyclerView and can
 * open a dialog listing the same items. The list is filled either when the view is created while
 * Prepare_Second_Page_Fragment.showData is 1, or later when the fragment becomes visible to the
 * user; the visible flag keeps the visibility path from starting another load. Both paths go
 * through checkData, which dereferences recyclerViewMain and so needs it already bound. The user
 * passed to the adapter is read from the local database with a key taken from shared preferences.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesRecycler1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MCQBank extends Fragment {

    Unbinder unbinder = null;
    public static LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    DatabaseHandler databaseHandler;
    User user;
    SharedPreferences sharedPreferences;
    TestSeriesRecycler1 mcqRecycler;
    String aes;
    Context context;

    ArrayList<McqTabValues> mcqTabValues;
    public RecyclerView recyclerViewMain;
    /**
     * 0 until a load has been started from onCreateView or setUserVisibleHint, then 1.
     */
    int visible = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepare_dashboard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        databaseHandler = new DatabaseHandler(getContext());
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = dataHandlerUser.getUser(databaseHandler, aes);


        if (Prepare_Second_Page_Fragment.showData == 1) {
            visible = 1;
            checkData();
        }
        return view;
    }

    public void checkData() {
        if (hashMaps != null && hashMaps.size() > 0) {
            // Each entry overwrites mcqTabValues, so the list shown is the value of the last entry
            // in insertion order; with keys "A" then "B", B's list is used.
            for (Map.Entry<String, ArrayList<McqTabValues>> entry : hashMaps.entrySet()) {
                System.out.println(entry.getKey() + " = " + entry.getValue());
                mcqTabValues = entry.getValue();
            }

            mcqRecycler = new TestSeriesRecycler1(getContext(), mcqTabValues, getFragmentManager(), user, 0, "");
            LinearLayoutManager linearLayouManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // Nested scrolling is turned off so the RecyclerView does not take part in nested
            // scrolling with an enclosing scrolling parent.
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayouManager);
            recyclerViewMain.setAdapter(mcqRecycler);
        }
    }


    /**
     * Does nothing when mcqTabValues has not been filled by checkData or is empty, so the dialog
     * is then never shown. The dialog must contain a ListView with id recycler_view.
     */
    public void filter(Dialog dialog) {
        if (mcqTabValues != null && mcqTabValues.size() > 0) {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (int i = 0; i < mcqTabValues.size(); i++) {
                // Each row is the name and duration joined by ".::.", e.g. name "Cardiology" and
                // duration "20" give "Cardiology.::.20".
                stringArrayList.add(mcqTabValues.get(i).getName() + ".::." + mcqTabValues.get(i).getDuration());
            }
            McqVideoSmothScrollAdapter videoSmothScrollAdapter = new McqVideoSmothScrollAdapter(stringArrayList, getContext(), this, dialog, null, 1, null, null);
            ListView listView = (ListView) dialog.findViewById(R.id.recycler_view);
            listView.setAdapter(videoSmothScrollAdapter);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // Dims the screen behind the dialog by a factor of 0.6 before it is shown.
            wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wlp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(wlp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (context == null) {
                context = getContext();

            }
            // context is cached from the first visible call where getContext returned a value; if
            // the fragment is not yet attached, nothing loads and a later visible call can try
            // again. Setting showData to 1 also makes instances whose view is created afterwards
            // load in onCreateView.
            if (context != null && visible == 0) {
                visible = 1;
                Prepare_Second_Page_Fragment.showData = 1;
                checkData();
            }


        }
    }
}
