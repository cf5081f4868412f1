/*
 * Shows a list of McqTabValues as recycler rows, each with a name, an optional thumbnail and a
 * bookmark icon. onBindViewHolder copies each row's bookmark flag into its ViewHolder, and from
 * then on that holder field is the row's live state. Tapping the icon flips the flag and posts it
 * through HelperVolley. The IResult callback then redraws the icon on success or flips the flag
 * back on error. Tapping the play area opens FreeVideoActivity for the row's id.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class SprintRecyclerInnerAdapter extends RecyclerView.Adapter<SprintRecyclerInnerAdapter.ViewHolder>
{
    Context context;
    /**
     * Backs getItemCount and every bind; the click listeners look the item up again by the
     * position captured when the row was bound.
     */
    ArrayList<McqTabValues> mcqTabValues;

    public SprintRecyclerInnerAdapter(ArrayList<McqTabValues> mcqTabValues,Context context)
    {
        this.mcqTabValues = mcqTabValues;
        this.context = context;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself;
        // Sprint_List_Adapter inflates the same sprint_show_adapter layout.
        View v = LayoutInflater.from(context).inflate(R.layout.sprint_show_adapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The flag is reset on every bind, so a recycled holder drops the state of the row it
        // showed before.
        holder.bookmarkstatus = mcqTabValues.get(position).getInfo();
        // Video rows carry "rating.::.flag"; the flag is the bookmark status.
        if (holder.bookmarkstatus.contains(".::.")) {
            holder.bookmarkstatus = holder.bookmarkstatus.split(".::.")[1];
        }
        // Only the exact string "0" shows bookmark_icon; any other value, such as "1", shows
        // bookmark.
        if ("0".equals(holder.bookmarkstatus)) {
            holder.icon.setImageResource(R.drawable.bookmark_icon);
        } else {
            holder.icon.setImageResource(R.drawable.bookmark);
        }
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // A new callback is made for each tap and bound to this holder, so the response
                // updates the row that was tapped.
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        // Reads the flag that was already flipped before the request went out,
                        // e.g. "0" became "1" on tap, so success draws bookmark.
                        if (holder.bookmarkstatus.equals("0")) {
                            holder.icon.setImageResource(R.drawable.bookmark_icon);
                        } else {
                            holder.icon.setImageResource(R.drawable.bookmark);
                        }

                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        // The icon was never changed for this tap, so after the flag is restored
                        // it still matches the icon.
                        holder.bookmarkstatus = holder.bookmarkstatus.equals("0") ? "1" : "0";
                    }
                };
                HelperVolley mHelperVolley = new HelperVolley(mResultCallback, context);
                try
                {
                    // The status flips before the request goes out, so bookmarkStatus carries the
                    // new value. The icon only changes in notifySuccess, and after an error the
                    // holder flips back to the previous value.
                    if(holder.bookmarkstatus.equals("0"))
                    {
                        holder.bookmarkstatus = "1";
                    }
                    else
                    {
                        holder.bookmarkstatus = "0";
                    }
                    String url = "https://api.coursehost.example/apis/v1/bookmarks/bookmarkVideos.php?";
                    // bookmarkStatus carries the new flag and videoID the row's id; email and
                    // course come from the static MainActivity.user.
                    mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39&email="+MainActivity.user.getEmail()+"&appName="+Constant.appName+"&platform=android&courseID="+MainActivity.user.getCourseId()+"&paperID=1&videoID="+ mcqTabValues.get(position).getId() +"&bookmarkStatus=" + holder.bookmarkstatus+"&bookmarkType=sprintvideo", null, context, url);
                }
                catch (Exception e)
                {

                }
            }
        });

        holder.textViewPackageName.setText(mcqTabValues.get(position).getName());

        holder.rl_playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(context, FreeVideoActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the adapter's
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("subjectId", mcqTabValues.get(position).getId());
                    intent.putExtra("paper", "0");
                    context.startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });


        // An empty image string hides the thumbnail and frees its space with GONE; the other
        // branch sets VISIBLE again because a recycled holder may have been hidden.
        if (mcqTabValues.get(position).getImage().isEmpty()) {
            holder.imageView7.setVisibility(View.GONE);
        }
        else
        {
            holder.imageView7.setVisibility(View.VISIBLE);
            // The same pack_adapter_icon shows while loading and replaces a failed load.
            Picasso.with(context).load(mcqTabValues.get(position).getImage()).placeholder(R.drawable.pack_adapter_icon).error(R.drawable.pack_adapter_icon).into(holder.imageView7);
        }


    }

    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    /**
     * Caches the row's views together with bookmarkstatus, the flag that the icon listener and its
     * callbacks read and write.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewPackageName;
        ImageView imageView7, icon;

        RelativeLayout rl_playvideo;
        String bookmarkstatus;
        public ViewHolder(View itemView)
        {
            super(itemView);

            textViewPackageName = (TextView) itemView.findViewById(R.id.package_list_textView2);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            imageView7 = (ImageView) itemView.findViewById(R.id.imageView7);
            rl_playvideo = (RelativeLayout) itemView.findViewById(R.id.rl_playvideo);
        }
    }
}
