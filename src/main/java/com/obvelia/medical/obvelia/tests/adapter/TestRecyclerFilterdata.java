/*
 * Renders filtered test papers as an outer list with one row per key of a LinkedHashMap. Each row
 * hosts a nested vertical list that TestSeriesRecycler2FilterData builds from that key's PaperInfo
 * entries. The constructor copies the keys once, in insertion order, and each bind looks them up
 * by row index. The host FilteredDataListFragment, the row index and the constructor arguments are
 * passed down to the inner adapter. A static innerPosition on FilteredDataListFragment requests a
 * single scroll inside a nested list.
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
import com.obvelia.medical.obvelia.tests.FilteredDataListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TestRecyclerFilterdata extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LinkedHashMap<String,ArrayList<PaperInfo>> hashMap;
    ArrayList<String> strings;
    private Context mContext;
    User user;
    FragmentManager fragmentManager;
    String functionname;
    FilteredDataListFragment prepare_activity;
    int number,fromFilter;

    public TestRecyclerFilterdata(Context mContext, LinkedHashMap<String, ArrayList<PaperInfo>>  hashMap, FragmentManager fragmentManager, User user, FilteredDataListFragment prepare_activity, String functionname,int number,int fromFilter) {
        this.mContext = mContext;
        this.hashMap=hashMap;
        this.fragmentManager = fragmentManager;
        this.functionname=functionname;
        this.user = user;
        this.number=number;
        this.prepare_activity=prepare_activity;
        this.fromFilter=fromFilter;
        // The keys are copied here while getItemCount reads the live map, so the map must keep the
        // same keys after construction or rows and groups fall out of step.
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


            // The group key is always set as header text, but the next lines hide the header, and
            // the top list, for every row.
            itemHolder.mainText.setText(strings.get(i));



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
            TestSeriesRecycler2FilterData recyclerViewAdapter
                    = new TestSeriesRecycler2FilterData(mContext, hashMap.get(strings.get(i)), fragmentManager, user,i,prepare_activity,functionname,number,fromFilter);
            itemHolder.recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the outer list scrolls the row's inner list as part of
            // its own content.
            itemHolder.recyclerView.setNestedScrollingEnabled(false);

            // A fresh layout manager is needed on each bind because a LayoutManager can belong to
            // only one RecyclerView, and recycled rows rebind here.
            itemHolder.recyclerView.setLayoutManager(recyclerViewLayoutManager);
            itemHolder.recyclerView.setAdapter(recyclerViewAdapter);



            // The first row bound after innerPosition is set uses it. With innerPosition 7, that
            // row's inner list scrolls to item 7 and the value resets to 0, so no later bind
            // scrolls.
            if(FilteredDataListFragment.innerPosition!=0) {
                itemHolder.recyclerView.scrollToPosition(FilteredDataListFragment.innerPosition);
                FilteredDataListFragment.innerPosition=0;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the live map, which must hold the same keys as strings for each row to find its
        // group.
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
