/*
 * Shows a list of notifications in a RecyclerView, marking each row with a green circle when
 * unread and a grey one otherwise. Tapping a row marks it as read in the local database and sets
 * NotificationFragment.resumeFlag. It then hands the notification's function, board and value to
 * NotificationHelper.nextIntent, together with the key given to the constructor.
 */
package com.obvelia.medical.obvelia.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Notification;

import java.util.ArrayList;

public class SecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<Notification> notifications;
    /**
     * Key string, forwarded to NotificationHelper.nextIntent each time a row is tapped.
     */
    String aes;

    public SecondAdapter(Context context, ArrayList<Notification> notifications,String aes) {
        mContext = context;
        this.notifications = notifications;
        this.aes=aes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter_recycler_view_adapter2, parent, false);
        return new ViewHolder(v);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder maViewHolder = (ViewHolder) holder;
        // A getRead() of 0 means unread and gets the green circle; any other value gets grey. Both
        // branches set the background, so a recycled row never keeps the previous item's colour.
        if (notifications.get(position).getRead()==0){
        maViewHolder.circle.setBackgroundResource(R.drawable.background_green_circle);
        }else {
            maViewHolder.circle.setBackgroundResource(R.drawable.background_grey_circle);
        }
        maViewHolder.notification_time_txt.setText(notifications.get(position).getTime());
        maViewHolder.notification_tittle_txt.setText(notifications.get(position).getTitle());
        maViewHolder.discription.setText(notifications.get(position).getDiscription());
        // The holder keeps the bound Notification so that the click listener, set once in the
        // constructor, acts on the item currently shown in that row rather than the one it was
        // first created for.
        maViewHolder.notification=notifications.get(position);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_time_txt)
        TextView notification_time_txt;
        @BindView(R.id.notification_tittle_txt)
        TextView notification_tittle_txt;
        @BindView(R.id.notification_discription_txt)
        TextView discription;
        @BindView(R.id.circle_green_view)
        TextView circle;
        @BindView(R.id.notification_adapter_recycler_view_adapter2_relativelayout)
        RelativeLayout relativeLayout;

       Notification notification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the database update and navigation, so the flag is raised
                        // even if a later step throws.
                        NotificationFragment.resumeFlag=1;
                        DatabaseHandler databaseHandler=new DatabaseHandler(mContext);
                        // Marks this notification as read by its id; the adapter's list is not
                        // changed here, so the row keeps its green circle until it is bound again.
                        databaseHandler.updateNotification(notification.getId());
                        NotificationHelper notificationHelper=new NotificationHelper();
                        // Opens the screen selected by the notification's function, board and
                        // value, passing the adapter's context and key.
                        notificationHelper.nextIntent(notification.getFunction(),notification.getBoard(),notification.getValue(),mContext,aes,0);
                    }catch (Exception e){
                    }
                }
            });
        }
    }
}
