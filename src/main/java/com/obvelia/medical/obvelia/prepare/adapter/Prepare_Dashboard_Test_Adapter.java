/*
 * Builds the outer dashboard list with one row per PrepareHeads. Each row shows the head's name
 * and hosts a nested RecyclerView driven by a Prepare_DashBoard_List_Adapter for that head. The
 * head's cell name sets the scroll direction: horizontal for "first", vertical otherwise. The
 * FragmentManager is passed unchanged to every inner adapter.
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

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PrepareHeads;

import java.util.ArrayList;

public class Prepare_Dashboard_Test_Adapter extends RecyclerView.Adapter<Prepare_Dashboard_Test_Adapter.ViewHolder> {
    private Context mContext;
    ArrayList<PrepareHeads> prepareHeadses;

    FragmentManager fragmentManager;

    public Prepare_Dashboard_Test_Adapter(Context applicationContext, ArrayList<PrepareHeads> prepareHeadses, FragmentManager fragmentManager) {
        this.mContext = applicationContext;
        this.prepareHeadses = prepareHeadses;
        this.fragmentManager = fragmentManager;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.prepare_main_recycler_view, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mainText.setText(prepareHeadses.get(position).getName());

        LinearLayoutManager layoutManager;
        // For example, a head with cell name "first" scrolls sideways as cards, while "second" or
        // any other value stacks its rows vertically.
        if (prepareHeadses.get(position).getCellName().equals("first"))
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        else
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);


        if (prepareHeadses != null && prepareHeadses.get(position) != null) {
            // A fresh inner adapter and layout manager are set on every bind, so a recycled row
            // shows only the new head's bodies.
            Prepare_DashBoard_List_Adapter adapter = new Prepare_DashBoard_List_Adapter(mContext, prepareHeadses.get(position), fragmentManager);


            // Fixed size skips relayout when the inner data changes. Disabling nested scrolling
            // keeps the inner list from joining in the outer list's scrolling.
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);


        }
    }

    @Override
    public int getItemCount() {
        // One row per head.
        return prepareHeadses.size();
    }

    /**
     * Its fields are assigned by Prepare_Dashboard_Test_Adapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainText)
        TextView mainText;
        @BindView(R.id.recycler_view_main)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }


    }
}
