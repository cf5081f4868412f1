/*
 * Renders grouped test papers as an outer list with one row per key of a LinkedHashMap. Each row
 * hosts a nested vertical list of that key's PaperInfo entries. The constructor copies the keys
 * into strings once, in the map's insertion order. onBindViewHolder uses that copy to look up each
 * row's papers and passes them, with the row index and the constructor arguments, to a
 * TestSeriesRecycler2. A static innerPosition on Tests_Activity lets the screen request a single
 * scroll inside a nested list.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.tests.Tests_Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TestRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LinkedHashMap<String,ArrayList<PaperInfo>> hashMap;
    ArrayList<String> strings;
    private Context mContext;
    User user;
    FragmentManager fragmentManager;
    String functionname;
    Tests_Activity prepare_activity;
    int number,fromFilter;

    public TestRecycler(Context mContext, LinkedHashMap<String, ArrayList<PaperInfo>>  hashMap, FragmentManager fragmentManager, User user, Tests_Activity prepare_activity, String functionname,int number,int fromFilter) {
        this.mContext = mContext;
        this.hashMap=hashMap;
        this.fragmentManager = fragmentManager;
        this.functionname=functionname;
        this.user = user;
        this.number=number;
        this.prepare_activity=prepare_activity;
        this.fromFilter=fromFilter;
        // The keys are copied here while getItemCount reads the live map. If the map gains or
        // loses keys after construction, strings.get(i) can go out of range or pick the wrong
        // group.
        strings =new ArrayList<>();

        for (Map.Entry<String, ArrayList<PaperInfo>> entry : hashMap.entrySet()) {
            strings.add(entry.getKey());
        }

    }



    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent to get layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.prepare_lessions_next_recycler, viewGroup, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {

        final ViewHolder itemHolder = (ViewHolder) viewHolder;

        // For "pq" the header text is not set; for any other functionname it gets the group key.
        // In both cases the next lines hide the header and the top list for every row.
        if(functionname.equals("pq")){
            itemHolder.mainText.setVisibility(View.GONE);
        }else {
            itemHolder.mainText.setVisibility(View.VISIBLE);
            itemHolder.mainText.setText(strings.get(i));

        }
        itemHolder.recyclerViewTop.setVisibility(View.GONE);
        itemHolder.mainText.setVisibility(View.GONE);
        try {
            // createFromAsset throws when the font asset is missing; the exception is swallowed
            // and the default typeface stays.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "verdana.ttf");

            itemHolder.mainText.setTypeface(font);
        }catch (Exception ex){

        }
        // creates a vertical layout Manager
        final LinearLayoutManager recyclerViewLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);





        if(hashMap!=null) {
            TestSeriesRecycler2 recyclerViewAdapter
                    = new TestSeriesRecycler2(mContext, hashMap.get(strings.get(i)), fragmentManager, user,i,prepare_activity,functionname,number,fromFilter);
            itemHolder.recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the outer list scrolls the row's inner list as part of
            // its own content.
            itemHolder.recyclerView.setNestedScrollingEnabled(false);

            // A new layout manager is made on each bind because a LayoutManager can belong to only
            // one RecyclerView at a time, and recycled rows come back through here.
            itemHolder.recyclerView.setLayoutManager(recyclerViewLayoutManager);
            itemHolder.recyclerView.setAdapter(recyclerViewAdapter);



            // innerPosition is used by the first row bound after it is set. With innerPosition 4,
            // that row's inner list scrolls to item 4 and the value resets to 0, so later binds do
            // not scroll. A value of 0 means no scroll is pending.
            if(Tests_Activity.innerPosition!=0) {
                itemHolder.recyclerView.scrollToPosition(Tests_Activity.innerPosition);
                Tests_Activity.innerPosition=0;
            }
        }

    }

    @Override
    public int getItemCount() {
        return hashMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainText)TextView mainText;
        @BindView(R.id.recycler_view_main)RecyclerView recyclerView;
        @BindView(R.id.recycler_view_main1) RecyclerView recyclerViewTop;
        public ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);


        }
    }
}
