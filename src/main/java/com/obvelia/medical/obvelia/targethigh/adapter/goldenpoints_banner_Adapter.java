/*
 * Shows banner thumbnails in a RecyclerView, one row per TargetBanner in the given list.
 * onCreateViewHolder inflates a row, and the ViewHolder fills its view fields through ButterKnife.
 * onBindViewHolder then loads that banner's icon URL into the row image with rounded corners. The
 * list is held by reference, so the RecyclerView sees changes to it only after the adapter is
 * notified.
 */
package com.obvelia.medical.obvelia.targethigh.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.TargetBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class goldenpoints_banner_Adapter extends RecyclerView.Adapter<goldenpoints_banner_Adapter.ViewHolder> {
    ArrayList<TargetBanner> targetvideo;
    private Context mContext;
    FragmentManager fragmentManager;

    public goldenpoints_banner_Adapter(Context context, ArrayList<TargetBanner> targetvideo,FragmentManager fragmentManager) {
        mContext = context;
        this.targetvideo = targetvideo;
        this.fragmentManager=fragmentManager;
    }

    @Override
    public goldenpoints_banner_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The parent is passed so the row gets its layout params, while attachToRoot false leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_cell_adapter, viewGroup, false);
        return new goldenpoints_banner_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(goldenpoints_banner_Adapter.ViewHolder viewHolder, int i) {
        try {
            // The icon URL is trimmed before loading. RoundedCornersTransformation(10, 10) sets a
            // 10-pixel corner radius and a 10-pixel margin. If the load throws, the recycled row
            // has its previous image cleared.
            Picasso.with(mContext).load(targetvideo.get(i).getIcon().trim()).transform(new RoundedCornersTransformation(10, 10)).into(viewHolder.imgThumbnail);

        } catch (Exception ex) {
            Picasso.with(mContext).cancelRequest(viewHolder.imgThumbnail);
            viewHolder.imgThumbnail.setImageDrawable(null);

        }

    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so a null list passed to the constructor throws here.
        return targetvideo.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        // widgets
        public ImageView imgThumbnail;
        public TextView textViewSalesText;
        public LinearLayout linearLayout;
        public ViewHolder(View view) {
            super(view);
            // Fills linearLayout and the other fields through
            // goldenpoints_banner_Adapter$ViewHolder_ViewBinding, so it must run before the
            // listener below is attached.
            ButterKnife.bind(this, view);


            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }
    }
}
