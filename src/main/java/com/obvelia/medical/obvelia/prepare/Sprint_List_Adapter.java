/*
 * Builds ListView rows from StudyyourselfDashboardBody items, using the same layout, bookmark
 * toggle and video launch as SprintRecyclerInnerAdapter. getView inflates a fresh row and Holder
 * on each call and never reuses the recycled view. A row's bookmark state therefore lives only in
 * its Holder until that view is discarded. The name passed to the constructor decides whether the
 * bookmark icon shows, and "target" hides it. The Context comes from the parent view in getView
 * and is shared by all listeners and request callbacks.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class Sprint_List_Adapter extends BaseAdapter {
    Context context;
    ArrayList<StudyyourselfDashboardBody> subjectsArrayList;
    String funcationname;

    /**
     * Stores the list by reference; a null list makes getCount report 0 rows.
     */
    public Sprint_List_Adapter(ArrayList<StudyyourselfDashboardBody> subjectsArrayList,String ss) {
        this.subjectsArrayList = subjectsArrayList;
        this.funcationname=ss;

    }

    @Override
    public int getCount() {
        if(subjectsArrayList!=null)
        {
            return subjectsArrayList.size();
        }
        else
        {
            return 0;
        }

    }


    @Override
    public Object getItem(int i) {
        // Returns null for every position, so getView reads subjectsArrayList directly instead of
        // going through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    /**
     * Filled anew on each getView and never stored on the row as a tag.
     */
    public class Holder {
        TextView textViewPackageName;
        ImageView imageView7,icon;
        RelativeLayout rl_playvideo;
        String bookmarkstatus;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
         // Overwrites the shared field on every call; the listeners read this field when they are
         // clicked, not the value it had when the row was built.
         context=parent.getContext();

        // A new row is inflated each time and the passed-in view is ignored, so no state carries
        // over between calls.
        rowView = inflater.inflate(R.layout.sprint_show_adapter, parent, false);

        final Holder holder = new Holder();


        holder.textViewPackageName = (TextView) rowView.findViewById(R.id.package_list_textView2);
        holder.imageView7 = (ImageView) rowView.findViewById(R.id.imageView7);
        holder.rl_playvideo = (RelativeLayout) rowView.findViewById(R.id.rl_playvideo);
        holder.icon = (ImageView) rowView.findViewById(R.id.icon);

        // Only the exact name "target" hides the icon; its click listener is still attached below.
        if (funcationname.equals("target"))
        {
            holder.icon.setVisibility(View.GONE);
        }
        else
        {
            holder.icon.setVisibility(View.VISIBLE);
        }

        // The info value is compared as it is, with no split, so only "1" shows bookmark and every
        // other value shows bookmark_icon.
        if (subjectsArrayList.get(position).getInfo().equals("1"))
        {
            holder.icon.setImageResource(R.drawable.bookmark);
        }
        else
        {
            holder.icon.setImageResource(R.drawable.bookmark_icon);
        }
        if (position % 2 == 0)
        {

        }
        else
        {

        }

        // The toggle below treats any value other than "0" as set, so the first tap on such a row
        // sends "0".
        holder.bookmarkstatus = subjectsArrayList.get(position).getInfo();
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Keeps the flag as it was before the flip, so an error restores that exact value.
                final String previousStatus = holder.bookmarkstatus;
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        // Draws the icon from the flag that was flipped before the request, e.g.
                        // "1" to "0" gives bookmark_icon.
                        if (holder.bookmarkstatus.equals("0")) {
                            holder.icon.setImageResource(R.drawable.bookmark_icon);
                        } else {
                            holder.icon.setImageResource(R.drawable.bookmark);
                        }

                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        holder.bookmarkstatus = previousStatus;
                    }
                };
                HelperVolley mHelperVolley = new HelperVolley(mResultCallback, context);
                try
                {
                    if(holder.bookmarkstatus.equals("0"))
                    {
                        holder.bookmarkstatus = "1";
                    }
                    else
                    {
                        holder.bookmarkstatus = "0";
                    }
                    String url = "https://api.coursehost.example/apis/v1/bookmarks/bookmarkVideos.php?";
                    // Sends the new flag as bookmarkStatus with the row's id as videoID; the user
                    // fields come from the static MainActivity.user.
                    mHelperVolley.postDataVolleyParamsEncrypted("POSTCALL", "version=39&email="+MainActivity.user.getEmail()+"&appName="+Constant.appName+"&platform=android&courseID="+MainActivity.user.getCourseId()+"&paperID=1&videoID="+ subjectsArrayList.get(position).getId() +"&bookmarkStatus=" + holder.bookmarkstatus+"&bookmarkType=sprintvideo", null, context, url);
                }
                catch (Exception e)
                {

                }
            }
        });

        holder.textViewPackageName.setText(subjectsArrayList.get(position).getName());

        holder.rl_playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(context, FreeVideoActivity.class);
                    // NEW_TASK lets the start work from the parent view's context whatever kind of
                    // Context it is.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("subjectId", subjectsArrayList.get(position).getId());
                    intent.putExtra("paper", "0");
                    context.startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });


        // An empty image string hides the thumbnail; otherwise it is shown again, with the same
        // icon used as placeholder and as the error image.
        if (subjectsArrayList.get(position).getImage().isEmpty()) {
            holder.imageView7.setVisibility(View.GONE);
        }
        else
        {
            holder.imageView7.setVisibility(View.VISIBLE);
            Picasso.with(context).load(subjectsArrayList.get(position).getImage()).placeholder(R.drawable.pack_adapter_icon).error(R.drawable.pack_adapter_icon).into(holder.imageView7);
        }


        return rowView;
    }
}
