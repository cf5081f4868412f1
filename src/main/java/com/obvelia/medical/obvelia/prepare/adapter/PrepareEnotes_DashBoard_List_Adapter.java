/*
 * Fills an inner RecyclerView with the note entries of one StudyyourselfHeads, one row per element
 * of getStudyyourselfDashboardBodies(). Every row uses ViewHolder2, and onBindViewHolder sets its
 * image, title, info text and two click handlers from the entry at that position. Tapping a row
 * posts a request for that entry's notes through HelperVolley. The success callback passes the
 * returned HTML on through the static WebViewNotes.html rather than the intent, then starts
 * WebViewNotes with the entry id. The tv_more handler starts QBank_Fragment with the id of the
 * whole head.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class PrepareEnotes_DashBoard_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // define context
    private Context mContext;

    FragmentManager fragmentManager;

    /**
     * The single head whose body list backs every row; getItemCount and each bind index into it by
     * adapter position.
     */
    StudyyourselfHeads studyyourselfHeads;

    public PrepareEnotes_DashBoard_List_Adapter(Context mContext,
                                                StudyyourselfHeads studyyourselfHeads,
                                                FragmentManager fragmentManager) {

        this.mContext = mContext;
        this.studyyourselfHeads = studyyourselfHeads;
        this.fragmentManager = fragmentManager;
    }




    /**
     * viewType is ignored: every row inflates prepareenotes_list_adapter_2 into a ViewHolder2,
     * which is why onBindViewHolder can cast the holder without checking.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepareenotes_list_adapter_2, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder2(v);
        return vh;
    }

    /**
     * ButterKnife.bind fills the view fields through the generated ViewHolder2 binding; subjectId
     * is set on each bind from the entry's id.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView mainText;

        ImageView imageView;

        int subjectId;
        TextView tv_more;

        TextView rating_txt;


        RelativeLayout rl_listitem;

        TextView video_star_txt;
        public ViewHolder2(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder2 viewHolder2 = (ViewHolder2) holder;
        try {
            // A RuntimeException from the image load shows the launcher icon, and the text of the
            // row still binds.
            Picasso.with(mContext)
                    .load(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getImage())
                    .placeholder(R.drawable.ic_launcher)
                    .fit()
                    .error(R.drawable.ic_launcher)
                    .into(viewHolder2.imageView);
        } catch (RuntimeException e) {
            Picasso.with(mContext).cancelRequest(viewHolder2.imageView);
            viewHolder2.imageView.setImageResource(R.drawable.ic_launcher);
        }
        // The font is loaded from assets on every bind; createFromAsset throws if
        // fontawesome-webfont.ttf is absent, which would end the bind.
        Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");

        viewHolder2.video_star_txt.setTypeface(iconFont);
        // contains tests for the literal text ".::.", but split reads it as a regular expression
        // in which each dot matches any character; the title shown is a[0], the text before the
        // first match, so "Anatomy.::.12" shows "Anatomy".
        if (studyyourselfHeads.getStudyyourselfDashboardBodies().get(position). getName().contains(".::.")) {
            String[] a = studyyourselfHeads.getStudyyourselfDashboardBodies().get(position). getName().split(".::.");
            viewHolder2.mainText.setText(a[0]);

        } else {
            viewHolder2.mainText.setText(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position). getName());
        }

        // A null or non-numeric id makes parseInt throw NumberFormatException out of
        // onBindViewHolder, leaving the rest of the row unbound.
        viewHolder2.subjectId = Integer.parseInt(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId());
        viewHolder2.rating_txt.setText(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getInfo());
        // Position 1 shows tv_more and every other position hides it.
        if(position==1)
        {
            viewHolder2.tv_more.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder2.tv_more.setVisibility(View.GONE);
        }
        // The listener is attached on every bind even when tv_more is hidden, and it sends the
        // head's id as subjectid, not the id of the row's entry.
        viewHolder2.tv_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = null;

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                intent = new Intent(mContext, QBank_Fragment.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("functionname","enotes");
                intent.putExtra("subjectid",studyyourselfHeads.getId());
                mContext.startActivity(intent);
            }



        });


        // position is captured at bind time and used again inside the callback to pick the entry
        // id for both the request and the intent.
        viewHolder2.rl_listitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IResult mResultCallback = null;
                //Initialize Listener
                mResultCallback = new IResult() {

                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {

                        try {


                            // getString throws if the response has no "html" key; the catch then
                            // shows the toast, and WebViewNotes is not started.
                            WebViewNotes.html=response.getString("html");
                            Intent intent = new Intent(mContext, WebViewNotes.class);
                            intent.putExtra("notesid",studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId());
                            mContext.startActivity(intent);



                        } catch (Exception e) {
                            Toast.makeText(mContext, "Unable to load notes", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        // Volley errors show the same message as a response without "html".
                        Toast.makeText(mContext, "Unable to load notes", Toast.LENGTH_SHORT).show();


                    }
                };

                HelperVolley volleyCall = new HelperVolley(mResultCallback, mContext);

                try {

                    if (QBank_Fragment.user == null)
                    {
                        DatabaseHandler database = new DatabaseHandler(mContext);
                        DataHandlerUser dataBaseInstance = new DataHandlerUser();
                    }

                    // The form body is built by hand from MainActivity.user, the app name, a fixed
                    // platform and version, and the entry id; if MainActivity.user is null, the
                    // NullPointerException goes to the catch below and no request is sent.
                    volleyCall.postDataVolleyParamsEncrypted("POSTCALL",  "courseID=" + MainActivity.user.getCourseId()
                            + "&email=" + MainActivity.user.getEmail()
                            + "&appName=" + Constant.appName
                            + "&platform=android"+"&version=39"+"&id="+studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId(), null, mContext, "https://api.example/apis/v1/prepare/get-notes.php?");

                } catch (Exception e) {

                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // Row count is the size of the same body list that onBindViewHolder indexes.
        return studyyourselfHeads.getStudyyourselfDashboardBodies().size();
    }

    /**
     * Fills mainText and imageView from the title1 and image ids through the generated ViewHolder
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mainText;

        ImageView imageView;

        int headID;
        String headTitle;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }


            });
        }

    }


}
