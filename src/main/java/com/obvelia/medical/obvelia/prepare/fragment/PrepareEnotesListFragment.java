/*
 * Lists the enotes heads, preferring the local database and refreshing them from the server.
 * firstFunction picks the path. With stored heads it shows them at once and sets isBackground so
 * that commonFunction starts a background fetch. With none, it fetches while the spinner shows, or
 * opens a retry dialog when offline. The fetch runs through PrepareEnotesHelper, which calls
 * commonFunction again with the stored result; isBackground is cleared first, so each load
 * triggers at most one refresh.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepareEnotes;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.PrepareEnotes_Dashboard_Test_Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PrepareEnotesListFragment extends Fragment {

    NetworkConnection nw;

    /**
     * Bound to progressBar2 by the generated binding; public so that the helper can hide it when a
     * response or an error arrives.
     */
    public ProgressBar progressBar;

    RecyclerView recyclerView;
    DatabaseHandler databaseHandler;
    String aes;
    SharedPreferences sharedPreferences;
    Unbinder unbinder = null;
    DatabaseHandlerPrepareEnotes databaseHandlerStudyyourself;

    PrepareEnotesHelper studyyourselfHelper;
    public static String functionname;
    /**
     * True only between showing cached heads and starting their refresh; commonFunction reads it
     * and clears it.
     */
    public boolean isBackground = false;
    public static int refresh = 1;
    public static int refresh_from_video;
    public static int flag;
    public static int outside;
    int colorPrimary, defaultColor;
    public String first = "", second = "";
    public static int showData;

    public static User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.prepare_enotes_activity, container, false);
        // The binding fills progressBar, recyclerView and the two colors, so it must run before
        // firstFunction uses them.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            databaseHandler = new DatabaseHandler(getActivity());
            databaseHandlerStudyyourself = new DatabaseHandlerPrepareEnotes();
            // The key is read with an empty default and passed on to each database read and fetch.
            sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
            aes = sharedPreferences.getString("AESKey", "");
            studyyourselfHelper = new PrepareEnotesHelper();
            nw = new NetworkConnection(getActivity());
            user = new DataHandlerUser().getUser(databaseHandler, aes);

            firstFunction();

        } catch (Exception e) {
            Log.e("PrepareEnotesList", "Failed to load enotes heads", e);
        }
        return rootView;
    }


    public void firstFunction() {


        showData = 0;
        ArrayList<StudyyourselfHeads> heads = databaseHandlerStudyyourself.getAllHeads(databaseHandler, aes, "enotes");
        // If the query returns null, the else branch runs: nothing is listed, but a background
        // fetch still starts.
        if (heads != null && heads.size() == 0) {
            // With no stored heads and a connection, the first load is a foreground fetch with the
            // spinner visible.
            if (nw.isConnectingToInternet()) {
                progressBar.setVisibility(View.VISIBLE);
                isBackground = false;
                studyyourselfHelper.volleyInitialPrepare(getActivity(), databaseHandler, databaseHandlerStudyyourself,
                        getActivity().getSupportFragmentManager(), aes, this);
            } else {
                Connection_Dialog();
            }
        } else {
            isBackground = true;
            commonFunction(heads);
        }
    }

    /**
     * Orders heads by ascending orderBy: for 2 and 5, compare returns -3, so 2 comes first, and
     * equal values keep their input order because Collections.sort is stable.
     */
    class SortbyOrder implements Comparator<StudyyourselfHeads> {

        @Override
        public int compare(StudyyourselfHeads a, StudyyourselfHeads b) {
            return a.getOrderBy() - b.getOrderBy();
        }
    }



    public void commonFunction(ArrayList<StudyyourselfHeads> heads) {
        // Hidden even when the list is empty, so a failed first fetch does not leave the spinner
        // running.
        progressBar.setVisibility(View.GONE);
        if (heads != null && heads.size() > 0) {
            Collections.sort(heads, new SortbyOrder());
            // A new adapter and layout manager replace any previous ones, so a refresh redraws the
            // whole list.
            PrepareEnotes_Dashboard_Test_Adapter adapter1 = new PrepareEnotes_Dashboard_Test_Adapter(getActivity(),
                    heads, getActivity().getSupportFragmentManager());

            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter1);

        }

        // Cached heads were shown; refresh them from the server in the background
        if (isBackground) {
            // Cleared before the fetch; the helper clears it again, so its reload does not start
            // another fetch.
            isBackground = false;

            studyyourselfHelper.volleyInitialPrepare(getActivity(), databaseHandler, databaseHandlerStudyyourself,
                    getActivity().getSupportFragmentManager(), aes, this);
        }
    }

    /**
     * Builds an offline dialog that cannot be cancelled: try again reruns firstFunction only once
     * a connection is present, and dismiss closes the dialog without loading anything.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView tryagain = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the device is still offline, the tap does nothing and the dialog stays
                // open.
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    firstFunction();

                }
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }



}
