/*
 * Shows one image cell per entry of the caller's data list in a RecyclerView. Each cell inflates
 * channel_adapter and loads that entry's image URL with Picasso. The launcher icon shows while the
 * image loads, when loading fails, or when building the request throws. The adapter keeps the
 * caller's list itself, so later changes to it appear once the caller notifies the adapter.
 */
package com.obvelia.medical.obvelia.channel_partner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.channel_partner.Model.ResponseChannelPartnerChannel_partnersData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Horizontal list of partner images, one image per entry of the channel partners' data.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    Context context;
    ArrayList<ResponseChannelPartnerChannel_partnersData> data;

    public ChannelAdapter(Context context, ArrayList<ResponseChannelPartnerChannel_partnersData> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the parent supply only layout params, because
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            Picasso.with(viewHolder.itemView.getContext()).load(data.get(i).getImageURL())
                    .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(viewHolder.imageView);
        } catch (Exception e) {
            // An empty url leaves the placeholder.
            viewHolder.imageView.setImageResource(R.drawable.ic_launcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reaches data.get on it.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not search the view
            // tree again.
            imageView = itemView.findViewById(R.id.channel_partner_image);
        }
    }
}
