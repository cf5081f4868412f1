/*
 * Lists free videos in a RecyclerView and opens FreeVideoActivity for the one tapped.
 * onBindViewHolder loads each TargetVideo's icon, splits its name into a title and a subtitle, and
 * stores its URL on the row's ViewHolder. The click listener, created once in the ViewHolder
 * constructor, later reads that stored URL, so each row opens the video most recently bound to it.
 * The chosen title travels through the static Constant.videoTitle, while the subject id goes in
 * the intent.
 */
package com.obvelia.medical.obvelia.targethigh.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class goldenpoints_video_Adapter extends RecyclerView.Adapter<goldenpoints_video_Adapter.ViewHolder> {
    ArrayList<TargetVideo> targetvideo;
    private Context mContext;
    FragmentManager fragmentManager;

    public goldenpoints_video_Adapter(Context context, ArrayList<TargetVideo> targetvideo, FragmentManager fragmentManager) {
        mContext = context;
        this.targetvideo = targetvideo;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public goldenpoints_video_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.home_top_cell, viewGroup, false);
        return new goldenpoints_video_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(goldenpoints_video_Adapter.ViewHolder viewHolder, int position) {
        try {
            // Only IllegalArgumentException is caught here, which clears the recycled image; any
            // other exception from the load leaves this method.
            Picasso.with(mContext).load(targetvideo.get(position).getIcon()).into(viewHolder.image);


        } catch (IllegalArgumentException ex) {
            Picasso.with(mContext).cancelRequest(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }
        // split takes a regex, so each dot matches any character. A name with only one
        // part gets an empty subtitle. For example, "A.::.B" gives title "A" and subtitle "B".
        String strarr[]=targetvideo.get(position).getName().split(".::.");
        viewHolder.textView.setText(strarr[0]);
        viewHolder.text2.setText(strarr.length > 1 ? strarr[1] : "");
        // Stored on the holder because the listener is made once per row view, not once per bind.
        viewHolder.url = targetvideo.get(position).getUrl();
    }

    @Override
    public int getItemCount() {
        return targetvideo.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text2;
        public TextView textView;
        public ImageView image;
        public LinearLayout main;
        String url;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills main and the text and image fields; it must precede the setOnClickListener
            // call on main.
            ButterKnife.bind(this, itemView);

            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // third part of the url holds "subjectId,title"
                    String strvideoId[]=url.split(".::.");
                    // For the url "a.::.b.::.12,Anatomy", strvideoId[2] is "12,Anatomy", which
                    // gives subjectId "12" and the title "Anatomy". A url with fewer than three
                    // parts, or with no comma in the third part, throws
                    // ArrayIndexOutOfBoundsException, which is not caught.
                    String strarr[]=strvideoId[2].split(",");
                    Intent intent = new Intent(mContext, FreeVideoActivity.class);
                    intent.putExtra("subjectId", strarr[0]);
                    // Set before startActivity so the opened screen can read it; the next tap
                    // overwrites it.
                    Constant.videoTitle=strarr[1];

                    intent.putExtra("paper","0");
                    // mContext may not be an Activity, and starting an activity from a
                    // non-Activity context requires this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);



                }
            });
        }


    }
}
