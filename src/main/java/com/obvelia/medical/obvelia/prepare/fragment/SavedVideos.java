/*
 * Shows the user's downloaded videos in a vertical RecyclerView and can fill a dialog with a
 * scrollable index of the same entries. onCreateView binds the view, reads the stored key from the
 * "nursing" preferences, and loads the user and the downloaded-video list through the database
 * helpers. It then passes both to MCQRecyclerListAdapter. filter reuses the list loaded there, so
 * it only shows anything after onCreateView has run. Static flags on Prepare_Second_Page_Fragment
 * and VideoActivity decide whether the list opens at a saved position.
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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecyclerListAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter;

import java.util.ArrayList;

public class SavedVideos extends Fragment {

    public static int outside;
    /**
     * Assigned by SavedVideos_ViewBinding during ButterKnife.bind, so it is null until
     * onCreateView has bound the inflated view.
     */
    public RecyclerView recyclerViewMain;
    SharedPreferences sharedPreferences;
    String aes;
    DatabaseHandler databaseHandler;
    User user;
    /**
     * Loaded once per onCreateView; filter builds its index from this same list, so both show the
     * same entries in the same order.
     */
    ArrayList<McqTabValues> mcqTabValues;
    Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepare_dashbared_saved, container, false);

        // Must run before recyclerViewMain is touched below, because binding is what assigns it.
        unbinder = ButterKnife.bind(this, view);
        databaseHandler = new DatabaseHandler(getContext());
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        user = dataHandlerUser.getUser(databaseHandler,aes);
        DatabaseHandlerPrepare databaseHandlerPrepare = new DatabaseHandlerPrepare();
        mcqTabValues = databaseHandlerPrepare.getDownloadedVidoes(databaseHandler,aes);



        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The positional integer and null arguments are passed as they stand; their meaning is
        // defined by MCQRecyclerListAdapter.
        MCQRecyclerListAdapter mcqRecyclerListAdapter = new MCQRecyclerListAdapter(
                getContext(),
                mcqTabValues,
                getFragmentManager(),
                1,
                user,
                0,
                3,
                null,
                null,
                0,
                null);
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(layoutManager);
        recyclerViewMain.setAdapter(mcqRecyclerListAdapter);

        // The list is scrolled to VideoActivity.inside_postion only when refresh_from_video is 1
        // and fromvideobank is 3; in every other case it opens at the top.
        if(Prepare_Second_Page_Fragment.refresh_from_video==1 && VideoActivity.fromvideobank ==3){
            recyclerViewMain.scrollToPosition(VideoActivity.inside_postion);
        }

        return view;
    }


    /**
     * Fills the given dialog with an index of the loaded videos and shows it. If the list is null
     * or empty nothing happens and the dialog stays hidden. The dialog's layout must contain a
     * ListView with id recycler_view.
     */
    public void filter(Dialog dialog){
        if(mcqTabValues!=null && mcqTabValues.size()>0) {
            // Each entry is "name.::.duration"
            ArrayList<String> strings = new ArrayList<>();
            for(int i=0;i<mcqTabValues.size();i++){
                // For example, name "Intro" with duration "05:10" gives the entry
                // "Intro.::.05:10", which the adapter receives as one string.
                strings.add(mcqTabValues.get(i).getName()+".::."+mcqTabValues.get(i).getDuration());
            }
            McqVideoSmothScrollAdapter mcqVideoSmothScrollAdapter = new McqVideoSmothScrollAdapter(strings, getContext(), null, dialog, null,4, this,null);

            final ListView listView = (ListView) dialog.findViewById(R.id.recycler_view);
            listView.setAdapter(mcqVideoSmothScrollAdapter);
            // Dims the screen behind the dialog to 60 percent and sets a grey window background
            // before showing it.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }


}
