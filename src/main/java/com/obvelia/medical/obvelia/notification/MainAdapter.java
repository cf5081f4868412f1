/*
 * Shows a list of Notification records in a RecyclerView, one row per record, with the date, a
 * title in a custom font and an image. Tapping a row does three things: it calls
 * updateNotification on the local database with the row's id, it sets
 * NotificationFragment.resumeFlag so that the next commonfunction() call skips its network fetch,
 * and it passes the row's function name and value to NotificationHelper, which opens the matching
 * screen.
 */
package com.obvelia.medical.obvelia.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Notification;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private Context mContext;
    ArrayList<Notification> stringArrayListHashMap;
    String aesKey;
    /**
     * The list is held by reference, so changes to it show up in getItemCount and
     * onBindViewHolder. The key is only passed on to NotificationHelper.
     */
    public MainAdapter(Context context, ArrayList<Notification> notifications, String aeKey) {
        this.mContext = context;
        this.aesKey=aeKey;
        this.stringArrayListHashMap = notifications;

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // infalte the item Layout
        View view = LayoutInflater.from(mContext).inflate(R.layout.notification_recycler_view_adapter1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        @BindView(R.id.linear)
        LinearLayout linearLayout;

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.discription)
        TextView discription;

        @BindView(R.id.date)
        TextView date;
        /**
         * Set in onBindViewHolder and read by the click listener, which is created once per
         * holder. Holders are recycled, so this points to the row the holder last showed.
         */
        Notification notification;

        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        NotificationFragment.resumeFlag=1;
                        DatabaseHandler databaseHandler=new DatabaseHandler(mContext);
                        databaseHandler.updateNotification(notification.getId());
                        NotificationHelper notificationHelper=new NotificationHelper();
                        // startNow 0 makes nextIntent start the activity itself rather than return
                        // the Intent. Any exception, such as a malformed function value, is
                        // caught, and the tap then does nothing.
                        notificationHelper.nextIntent(notification.getFunction(),String.valueOf(notification.getId()),notification.getValue(),mContext,aesKey,0);

                    }catch (Exception e){}
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            Notification notification=stringArrayListHashMap.get(position);
            holder.notification=notification;
            holder.date.setText(notification.getDate());
            try {
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "Now-Bold_0.otf");
                holder.title.setTypeface(tf);
            }catch (Exception e){}
            // The launcher icon shows while the image loads, again if loading fails, and for an
            // empty path. fit() scales the image to the ImageView's size.
            Picasso.with(mContext).load("".equals(notification.getImage()) ? null : notification.getImage()).placeholder(R.mipmap.ic_launcher).fit().error( R.mipmap.ic_launcher).into(holder.imageView);
            holder.title.setText(notification.getTitle());
            // The description is hidden for every row, so only the title, date and image appear.
            holder.discription.setVisibility(View.GONE);
            // Only a read value of exactly 1 counts as read and gets white. Example: 0, or any
            // other value, gets the light red background.
            if(notification.getRead()==1){
                holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
            }

        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        return stringArrayListHashMap.size();
    }

}
