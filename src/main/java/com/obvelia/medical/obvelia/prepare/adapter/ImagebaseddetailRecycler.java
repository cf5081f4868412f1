/*
 * Renders one row per section of an ordered map from section name to McqTabValues lists, each row
 * holding a nested vertical list run by a QbankRecyclerListAdapter. The constructor records
 * section names in map order and each section's starting offset, which is the number of items in
 * all sections before it. onBindViewHolder passes the section's list, row position and offset to
 * the inner adapter. The header text is hidden, and a second text shows a note unless the tab ID
 * is "2", worded by the static PrepareimagebaseddetailListFragment.functionname.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.QBank.QbankRecyclerListAdapter;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareimagebaseddetailListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagebaseddetailRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LinkedHashMap<String,ArrayList<McqTabValues>> hashMap;
    private Context mContext;
    FragmentManager fragmentManager;
    User user;
/**
 * Section keys in map iteration order, so position n refers to the nth key.
 */
ArrayList<String> strings;
ArrayList<Integer> numbers = new ArrayList<>();
    String tabid ;
    public ImagebaseddetailRecycler(Context mContext,LinkedHashMap<String,ArrayList<McqTabValues>> hashMap,FragmentManager fragmentManager,User user,String tabID) {
        this.mContext = mContext;
        this.hashMap=hashMap;
        this.fragmentManager=fragmentManager;
        this.user=user;
        this.tabid=tabID;
        strings=new ArrayList<String>();
        // ch is the index of the section being processed.
        int ch=0;
        // numbers holds, for each section, the count of items in all earlier sections
        for(Map.Entry<String,ArrayList<McqTabValues>> entry:this.hashMap.entrySet()){
            String key=entry.getKey();
            strings.add(key);
            if(ch==0){
                numbers.add(0);
            }
            else{
                int sum=0;
                // Sums the sizes of all earlier sections; sections of sizes 3, 5 and 2 give
                // offsets 0, 3 and 8.
                for(int j=0;j<ch;j++){
                    sum+=this.hashMap.get(strings.get(j)).size();

                }
                numbers.add(sum);


            }
            ch++;

        }

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label is set and then hidden, so it never shows in this list.
        viewHolder.mainText.setText(strings.get(position));
        viewHolder.mainText.setVisibility(View.GONE);
        // The tab ID is compared as text, and only "2" hides the note.
        if(tabid.equals("2")) {
            viewHolder.mainText1.setVisibility(View.GONE);
        }
        else{
            viewHolder.mainText1.setVisibility(View.VISIBLE);
            // A functionname containing "video" selects the VBQ wording; anything else gets the
            // IBQ wording.
            if(PrepareimagebaseddetailListFragment.functionname.contains("video"))
                viewHolder.mainText1.setText("To know about the total number of VBQs covered, kindly click on Paid Tab");
            else
                viewHolder.mainText1.setText("To know about the total number of IBQs covered, kindly click on Paid Tab");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // A new inner adapter and layout manager are built on every bind; the constant 0 and the
        // offset from numbers go to the inner adapter along with this row's list and position.
        if(hashMap!=null) {
            QbankRecyclerListAdapter qbankRecyclerListAdapter = new QbankRecyclerListAdapter(mContext, hashMap.get(strings.get(position)), fragmentManager,user,position,0,numbers.get(position));
            viewHolder.recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the inner list does not take scroll gestures itself, and
            // the outer list scrolls it.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(qbankRecyclerListAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // One row per map entry.
        return hashMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainText) TextView mainText;
        @BindView(R.id.mainText1) TextView mainText1;
        @BindView(R.id.recycler_view_main) RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
