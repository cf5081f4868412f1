/*
 * Shows the bodies of one PrepareHeads as a list of tappable cards. The head's cell name, "first"
 * or "second", picks a single layout and holder class for every row of the adapter. Each bind
 * loads the body's image with Picasso, with the launcher icon as fallback, and stores the body's
 * id in the holder. The click listener, fixed once per holder, reads that stored id at tap time
 * and starts a screen with it as an intent extra.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_TestSeries_Fragment;
import com.squareup.picasso.Picasso;

public class Prepare_DashBoard_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The single head whose cell name picks the layout for all rows and whose body list supplies
     * the rows.
     */
    PrepareHeads prepareHeads;

    FragmentManager fragmentManager;

    public Prepare_DashBoard_List_Adapter(Context applicationContext, PrepareHeads prepareHeads, FragmentManager fragmentManager) {
        this.mContext = applicationContext;
        this.prepareHeads = prepareHeads;
        this.fragmentManager = fragmentManager;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // viewType is ignored, so every holder this adapter creates is the same class. Any cell
        // name other than "first" or "second" gets a holder around an empty View.
        if (prepareHeads.getCellName().equals("first")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview_layout_testseries_adapter, parent, false);

            return new ViewHolder(itemView);
        } else if (prepareHeads.getCellName().equals("second")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepare_list_adapter_2, parent, false);
            return new ViewHolder2(itemView);
        } else
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These checks must match the ones in onCreateViewHolder, or the cast below throws
        // ClassCastException.
        if (prepareHeads.getCellName().equals("first")) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // If building the request throws, any pending load into this recycled view is
            // cancelled, so an earlier row's image cannot arrive late. The icon is then set
            // directly.
            try {
                Picasso.with(mContext).load(prepareHeads.getPrepareDashboardBodies().get(position).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder.imageView);
            } catch (RuntimeException e) {
                Picasso.with(mContext).cancelRequest(viewHolder.imageView);
                viewHolder.imageView.setImageResource(R.drawable.ic_launcher);
            }
            viewHolder.mainText.setText(prepareHeads.getPrepareDashboardBodies().get(position).getName());
            // Held in the holder because the click listener is created once and must see the
            // currently bound row. The id must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            viewHolder.headID = Integer.parseInt(prepareHeads.getPrepareDashboardBodies().get(position).getId());
            viewHolder.headTitle = prepareHeads.getPrepareDashboardBodies().get(position).getName();


        }
        if (prepareHeads.getCellName().equals("second")) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            try {
                Picasso.with(mContext).load(prepareHeads.getPrepareDashboardBodies().get(position).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder2.imageView);
            } catch (RuntimeException e) {
                Picasso.with(mContext).cancelRequest(viewHolder2.imageView);
                viewHolder2.imageView.setImageResource(R.drawable.ic_launcher);
            }
            viewHolder2.mainText.setText(prepareHeads.getPrepareDashboardBodies().get(position).getName());
            // Only the "second" layout has this extra text view, which shows the doctor name.
            viewHolder2.mainText1.setText(prepareHeads.getPrepareDashboardBodies().get(position).getDoctorName());
            // Read by ViewHolder2's click listener when the row is tapped.
            viewHolder2.subjectId = Integer.parseInt(prepareHeads.getPrepareDashboardBodies().get(position).getId());
        }
    }

    @Override
    public int getItemCount() {
        // One row per body of the head.
        return prepareHeads.getPrepareDashboardBodies().size();
    }

    /**
     * Holder for the "second" layout.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.prepare_list_adapter_2_image)
        ImageView imageView;
        @BindView(R.id.name)
        TextView mainText;
        @BindView(R.id.from)
        TextView mainText1;
        int subjectId;

        public ViewHolder2(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The listener reads subjectId at click time, so it follows whatever row the holder
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, Prepare_Second_Page_Fragment.class);
                    // These are static fields of the target class, so the values are shared by all
                    // its instances and outlive this click.
                    Prepare_Second_Page_Fragment.outside = 0;
                    Prepare_Second_Page_Fragment.refresh = 1;
                    in.putExtra("subjectId", subjectId);
                    // Starting an activity from a non-Activity context, such as an application
                    // context, requires this flag.
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(in);
                }
            });


        }
    }

    /**
     * Holder for the "first" layout. headID and headTitle are filled on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        int headID;
        String headTitle;

        @BindView(R.id.cardview_adapter_image)
        ImageView imageView;
        @BindView(R.id.cardview_adapter_text)
        TextView mainText;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent in = new Intent(mContext, Prepare_Second_TestSeries_Fragment.class);
                        in.putExtra("headId", headID);
                        in.putExtra("headTitle", headTitle);
                        // Here "outside" travels as an intent extra rather than through a static
                        // field as in ViewHolder2.
                        in.putExtra("outside", 0);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(in);


                    } catch (Exception e) {

                    }

                }
            });


        }


    }
}
