/*
 * Shows one study-yourself head's body items as RecyclerView rows, one row per body in the head's
 * list. Each row is inflated as a ViewHolder2, filled from the body at its position, and given two
 * click handlers, one on the whole row and one on the tv_more link. Each handler opens a different
 * screen depending on whether the body's isSubject value is "0". Every lookup goes through
 * studyyourselfHeads.getStudyyourselfDashboardBodies(), so that list must be non-null whenever the
 * adapter is asked for rows.
 */
package com.obvelia.medical.obvelia.studyyourself;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.squareup.picasso.Picasso;

public class Studyyourself_DashBoard_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    StudyyourselfHeads studyyourselfHeads;
    FragmentManager fragmentManager;

    public Studyyourself_DashBoard_List_Adapter(Context context, StudyyourselfHeads
            studyyourselfHeads1, FragmentManager fragmentManager1) {
        mContext = context;
        studyyourselfHeads = studyyourselfHeads1;
        fragmentManager = fragmentManager1;
    }

    /**
     * There is only one row type: every holder is a ViewHolder2 built from
     * studyyourself_list_adapter_2, and the cast in onBindViewHolder depends on that. The
     * ViewHolder class below is never returned here.
     */
    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.studyyourself_list_adapter_2, parent, false);
        return new Studyyourself_DashBoard_List_Adapter.ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Studyyourself_DashBoard_List_Adapter.ViewHolder2 viewHolder = (Studyyourself_DashBoard_List_Adapter.ViewHolder2) holder;

        try {
            // Picasso throws on an empty image path. The catch shows the launcher icon and lets
            // the rest of the row bind.
            Picasso.with(mContext).load(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getImage()).placeholder(R.drawable.ic_launcher).fit().error
                    (R.drawable.ic_launcher).into(viewHolder.imageView);
        } catch (RuntimeException e) {
            // Cancelling any pending load stops a later Picasso result from replacing the fallback
            // icon.
            Picasso.with(mContext).cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.ic_launcher);
        }
        // The font file from assets is applied to video_star_txt so that its characters draw with
        // that font's glyphs.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        viewHolder.video_star_txt.setTypeface(tf);
        viewHolder.mainText.setText(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getName());
        // Body ids must be numeric strings; any other value throws NumberFormatException out of
        // the bind.
        viewHolder.subjectId = Integer.parseInt(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId());
        viewHolder.rating_txt.setText(studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getInfo());

        // Position 1 shows tv_more and every other position hides it.
        if (position == 1) {
            viewHolder.tv_more.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tv_more.setVisibility(View.GONE);
        }
        // Reads the body at the position given at bind time, and getIsSubject must be non-null or
        // equals throws. For "0" it opens the subject detail screen with the head id as both
        // sectionid and headid. Otherwise it sets Prepare_Second_Page_Fragment.refresh to 1 and
        // opens that screen for the head.
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getIsSubject().equals("0")) {
                    Intent intent = new Intent(mContext, Prepare_Subect_Detail_Activtiy.class);
                    intent.putExtra("functionName", "video");
                    intent.putExtra("sectionid", studyyourselfHeads.getId());
                    intent.putExtra("issubject", studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getIsSubject());
                    intent.putExtra("headid", studyyourselfHeads.getId());
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext can be any Context, and
                    // Android starts an activity from a non-Activity context only in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Prepare_Second_Page_Fragment.class);
                    Prepare_Second_Page_Fragment.refresh = 1;
                    intent.putExtra("mcqvalue", "0");
                    intent.putExtra("function", "video");
                    intent.putExtra("headid", studyyourselfHeads.getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        // Row clicks branch on the same isSubject value as tv_more but send different ids. "0"
        // opens FreeVideoActivity for this body's id with paper "0". Any other value opens the
        // subject detail screen with this body's id as sectionid, so body "7" under head "3" gives
        // sectionid 7 and headid 3.
        viewHolder.rl_listitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getIsSubject().equals("0")) {
                    // Only this branch guards startActivity; on failure the stack trace is printed
                    // and the click does nothing.
                    try {
                        Intent intent = new Intent(mContext, FreeVideoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("subjectId", studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId());
                        intent.putExtra("paper", "0");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(mContext, Prepare_Subect_Detail_Activtiy.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("functionName", "video");
                    intent.putExtra("sectionid", studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getId());
                    intent.putExtra("issubject", studyyourselfHeads.getStudyyourselfDashboardBodies().get(position).getIsSubject());
                    intent.putExtra("headid", studyyourselfHeads.getId());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * The row count is the size of the body list, so a head whose bodies were set to null cannot
     * be shown.
     */
    @Override
    public int getItemCount() {
        return studyyourselfHeads.
                getStudyyourselfDashboardBodies().size();
    }


    /**
     * Title-and-image holder bound by ButterKnife. Its click listener does nothing, and headID and
     * headTitle are never assigned in this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        int headID;
        String headTitle;
        @BindView(R.id.title1)
        TextView mainText;
        @BindView(R.id.cardview_layout_testseries_adapter_imageview)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Holder for every row this adapter creates. ButterKnife.bind fills the six annotated fields
     * by id, and subjectId is set from the body id on each bind.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.prepare_list_adapter_imageView)
        ImageView imageView;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rating_txt)
        TextView rating_txt;
        @BindView(R.id.rl_listitem)
        RelativeLayout rl_listitem;
        @BindView(R.id.video_star_txt)
        TextView video_star_txt;
        int subjectId;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
