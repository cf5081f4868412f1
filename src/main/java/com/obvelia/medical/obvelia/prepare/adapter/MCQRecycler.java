/*
 * Lists one row per section of an ordered map from section name to McqTabValues lists, each row
 * holding a nested vertical list run by an MCQRecyclerListAdapter. The constructor records keys in
 * map order and each section's offset, which is the number of items before it. Binding hands the
 * inner adapter the video flag, user, row position, fromvideobank, both layouts, the offset and
 * the row's mainText1 view. When static flags show a return from the video screen, the inner list
 * scrolls to the saved FreeVideoActivity.inside_postion.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MCQRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LinkedHashMap<String,ArrayList<McqTabValues>> hashMap;
    FragmentManager fragmentManager;
    private Context mContext;
/**
 * Compared with 1 during binding to decide whether to restore the scroll position.
 */
int video;
    ArrayList<Integer> numbers = new ArrayList<>();
    User user;
    /**
     * Not used here; both layouts are handed to each inner adapter.
     */
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    public MCQRecycler(Context mContext, LinkedHashMap<String,ArrayList<McqTabValues>> hashMap, FragmentManager fragmentManager, int video, User user , int fromvideobank,RelativeLayout relativeLayout,LinearLayout linearLayout) {
        this.mContext = mContext;
        this.hashMap=hashMap;
        // The field's initializer of 0, declared further down, runs before this constructor body,
        // so the value passed in here is the one kept.
        this.fromvideobank=fromvideobank;
        this.fragmentManager=fragmentManager;
        strings=new ArrayList<String>();
        this.video=video;
        this.user=user;
        // Offsets as running sums of earlier section sizes; sections of sizes 4 and 6 give 0 and
        // 4.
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
                for(int j=0;j<ch;j++){
                    sum+=this.hashMap.get(strings.get(j)).size();

                }
                numbers.add(sum);


            }
            ch++;

        }
        this.relativeLayout=relativeLayout;
        this.linearLayout=linearLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An empty section name hides the header, so an unnamed section's items run on with no
        // label.
        if(strings.get(position).isEmpty())
            viewHolder.mainText.setVisibility(View.GONE);
        else
            viewHolder.mainText.setVisibility(View.VISIBLE);
        viewHolder.mainText.setText(strings.get(position));

        // mainText1 shows only on the last row, and only when fromvideobank is 2; with three
        // sections, only position 2 shows it.
        if(fromvideobank==2 && hashMap.size()-1==position){

        viewHolder.mainText1.setVisibility(View.VISIBLE);

    }
        else
            viewHolder.mainText1.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        if(hashMap!=null) {

            // A new inner adapter is built on every bind and also receives this row's mainText1
            // view.
            MCQRecyclerListAdapter mcqRecyclerListAdapter = new MCQRecyclerListAdapter(mContext, hashMap.get(strings.get(position)), fragmentManager,video,user,position, fromvideobank,relativeLayout,linearLayout , numbers.get(position) , viewHolder.mainText1);
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(mcqRecyclerListAdapter);
            // All three must hold: the static refresh flag is 1, this is the video list, and this
            // adapter's fromvideobank matches the static one; then the inner list scrolls to the
            // saved position.
            if(Prepare_Second_Page_Fragment.refresh_from_video ==1  && video==1 && fromvideobank== FreeVideoActivity.fromvideobank){

                viewHolder.recyclerView.scrollToPosition(FreeVideoActivity.inside_postion);

            }
        }
    }
    /**
     * The constructor always overwrites this initial 0.
     */
    int fromvideobank=0;

    ArrayList<String> strings;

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
