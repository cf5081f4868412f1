/*
 * Drives an outer list with one row per section key of a LinkedHashMap. Each row holds a nested
 * vertical RecyclerView, filled by SprintRecyclerInnerAdapter with that section's items. The
 * constructor records the keys in map order so that a row position maps to a key, and stores each
 * section's starting offset in the flattened item sequence. When the user returns from a video,
 * rows scroll their inner list to a saved position.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class SprintRecyclerAdapter extends RecyclerView.Adapter<SprintRecyclerAdapter.ViewHolder> {

    Context mContext;
    int video;

    LinkedHashMap<String, ArrayList<McqTabValues>> hashMap;
    ArrayList<String> strings;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_main)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    FragmentManager fragmentManager;
    User user;
    int fromvideobank=0;
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    // running start offset of each section
    ArrayList<Integer> numbers=new ArrayList<Integer>();
    /**
     * hashMap must be non-null, because its entries are iterated here and getItemCount calls size
     * on it.
     */
    public SprintRecyclerAdapter(Context context, LinkedHashMap<String, ArrayList<McqTabValues>> hashMap,
                                 FragmentManager fragmentManager1, int video, User user1, int fromvideobank1, RelativeLayout relativeLayout, LinearLayout linearLayout)
    {
        int x=0;

        mContext=context;

        this.hashMap=hashMap;
        fromvideobank = fromvideobank1;
        fragmentManager=fragmentManager1;
        strings=new ArrayList<>();
        this.video = video;
        this.user = user1;
        for (Map.Entry<String, ArrayList<McqTabValues>> entry : this.hashMap.entrySet()) {

            String key = entry.getKey();
            strings.add(key);
            if (x==0)
            {
                numbers.add(0);
            }
            else
            {
                int c=0;


                // Sums the sizes of all earlier sections: with section sizes 3, 5 and 2, the
                // offsets become 0, 3 and 8.
                for(int z=0;z<x;z++)
                {
                    c=c+this.hashMap.get(strings.get(z)).size();
                }
                numbers.add(c);
            }

            x++;
        }
    this.relativeLayout=relativeLayout;
     this.linearLayout=linearLayout;

    }
    @Override
    public SprintRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView.Adapter adapter;

        if(hashMap!=null) {
            // Each bind creates a new inner adapter and layout manager for the section at this
            // position, replacing whatever a recycled holder showed.
            adapter = new SprintRecyclerInnerAdapter(this.hashMap.get(strings.get(position)), mContext);
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setLayoutManager(verticalLayoutManager);
            holder.recyclerView.setAdapter(adapter);
            // Scrolling happens only when the second page has flagged a video refresh, this
            // adapter shows videos and its source matches FreeVideoActivity's. The same saved
            // position then applies to every row bound.
            if (Prepare_Second_Page_Fragment.refresh_from_video == 1 && video == 1 && fromvideobank == FreeVideoActivity.fromvideobank) {
                holder.recyclerView.scrollToPosition(FreeVideoActivity.inside_postion);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is one outer row per section, not per item.
        return hashMap.size();
    }

}
