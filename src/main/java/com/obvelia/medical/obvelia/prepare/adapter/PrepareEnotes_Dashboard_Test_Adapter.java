/*
 * Shows one outer row per StudyyourselfHeads, with a title, a circle-cropped image and an inner
 * vertical list whose rows come from a PrepareEnotes_DashBoard_List_Adapter for that head.
 * onBindViewHolder colours any "Test Series /Video Pack" or "(Video Pack)" part of the title blue
 * through a ClickableSpan. It then builds a new LinearLayoutManager and a new inner adapter on
 * every bind. The context and fragment manager given to the constructor are passed unchanged to
 * each inner adapter.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Util.PicassoCircleTransformation;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PrepareEnotes_Dashboard_Test_Adapter extends RecyclerView.Adapter<PrepareEnotes_Dashboard_Test_Adapter.ViewHolder> {
    // define context
    private Context mContext;

    FragmentManager fragmentManager;

    ArrayList<StudyyourselfHeads> studyyourselfHeads;

    public PrepareEnotes_Dashboard_Test_Adapter(Context mContext,
                                                ArrayList<StudyyourselfHeads> studyyourselfHeads,
                                                FragmentManager fragmentManager) {

        this.mContext = mContext;
        this.studyyourselfHeads = studyyourselfHeads;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PrepareEnotes_Dashboard_Test_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies only the layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, parent, false);
        PrepareEnotes_Dashboard_Test_Adapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView mainText;

        ImageView image;

        RecyclerView recyclerView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);


        }

    }


    @Override
    public void onBindViewHolder(PrepareEnotes_Dashboard_Test_Adapter.ViewHolder holder, final int position) {


        holder.mainText.setText(studyyourselfHeads.get(position).getName());
        //set image
        Picasso.with(mContext).load(studyyourselfHeads.get(position).getImage()).transform(new PicassoCircleTransformation()).into(holder.image);
        // Only titles that contain one of the two phrases get a span, and the test reads back the
        // text just set from getName().
        if(holder.mainText.getText().toString().contains("Test Series /Video Pack")||holder.mainText.getText().toString().contains("(Video Pack)")) {
            SpannableString spanText = new SpannableString(holder.mainText.getText());
            String alltext = spanText.toString();
            int start = 0;
            int end = 0;
            // When both phrases are present the first branch wins; the outer test guarantees that
            // the chosen phrase exists, so indexOf never returns -1 here.
            if (holder.mainText.getText().toString().contains("Test Series /Video Pack")) {

                // Brackets are coloured too when present: for "Anatomy (Test Series /Video Pack)"
                // start is 8 and end is 8 + 25 = 33.
                String aText = alltext.contains("(Test Series /Video Pack)") ? "(Test Series /Video Pack)" : "Test Series /Video Pack";
                start = alltext.indexOf(aText);
                end = start + aText.length();
            } else if (holder.mainText.getText().toString().contains("(Video Pack)")) {
                String aText = "(Video Pack)";
                start = alltext.indexOf(aText);
                end = start + aText.length();
            }
            SpannableString ss = new SpannableString(spanText);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // end of the range.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.blue));
                }

                @Override
                public void onClick(View widget) {
                }

            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mainText.setText(ss);
            // LinkMovementMethod routes touches to the ClickableSpan; the transparent highlight
            // hides the press colour.
            holder.mainText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.mainText.setHighlightColor(Color.TRANSPARENT);
            holder.mainText.setEnabled(true);
        }
        // A new manager is made per bind because a LayoutManager can belong to only one
        // RecyclerView at a time, and rows are recycled.
        LinearLayoutManager reLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(reLayoutManager);
        //Creating Adapter

        if(studyyourselfHeads!=null){
            if(studyyourselfHeads.get(position)!=null) {
                PrepareEnotes_DashBoard_List_Adapter mAdapter = new PrepareEnotes_DashBoard_List_Adapter(mContext, studyyourselfHeads.get(position), fragmentManager);

                // With nested scrolling off, drags on the inner list scroll the outer one.
                holder.recyclerView.setHasFixedSize(true);
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setLayoutManager(reLayoutManager);
                //Loading Adapter

                holder.recyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One outer row per head in the list passed to the constructor.
        return studyyourselfHeads.size();
    }
}
