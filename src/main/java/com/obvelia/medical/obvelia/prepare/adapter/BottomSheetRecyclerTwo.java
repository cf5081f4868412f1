/*
 * Lists subject sections, one row per SolutionSubjects entry, showing the section name and a check
 * icon. The icon shows whether the section's ID is in the static SolutionFragment.selectedSubject
 * list. Tapping a row toggles the icon and adds or removes that ID as a string in the shared list.
 * The selection therefore lives in SolutionFragment, and getView reads it back whenever rows are
 * redrawn.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;

public class BottomSheetRecyclerTwo extends BaseAdapter{
    private Context mContext;

    ArrayList<SolutionSubjects> solutionSubjectses;

    public BottomSheetRecyclerTwo(Context mContext, ArrayList<SolutionSubjects> solutionSubjectses) {
        this.mContext = mContext;
        this.solutionSubjectses=solutionSubjectses;
    }

    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        // A fresh row is inflated on every call and the recycled view arg1 is ignored, so each row
        // starts with the icon visibility set by the layout.
        LayoutInflater inflater = (LayoutInflater) arg2.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listItem= inflater.inflate(R.layout.bottom_sheet_recycler_view_two, arg2, false);
        final ViewHolder holder = new ViewHolder(listItem);

        // A font or text failure is swallowed; the section ID and selection below are still
        // applied.
        try {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            holder.icon.setTypeface(font);
            holder.header.setText(solutionSubjectses.get(position).getSectionName());
            Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "GOTHIC.TTF");
            holder.header.setTypeface(font1);
        } catch (Exception e) {
        }
        // Stored as text so it matches the string entries in selectedSubject; for example, ID 12
        // becomes "12".
        holder.sectionID= solutionSubjectses.get(position).getSectionID()+"";

        // This only shows the icon, so a row that is not selected keeps the layout's own
        // visibility.
        if(SolutionFragment.selectedSubject.contains(solutionSubjectses.get(position).getSectionID()+"")){
            holder.icon.setVisibility(View.VISIBLE);
        }

        return listItem;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return solutionSubjectses!=null ? solutionSubjectses.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers must index the list themselves to reach a section.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold bound views and the section ID; this
     * BaseAdapter does not reuse it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) TextView icon;
        @BindView(R.id.text) TextView header;
        int position;
        String sectionID;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon's visibility is the toggle state: INVISIBLE means unselected, and
                    // any other state is treated as selected and removed.
                    if (icon.getVisibility()==View.INVISIBLE) {
                        icon.setVisibility(View.VISIBLE);
                        // The contains check keeps an ID from being added twice.
                        if(!SolutionFragment.selectedSubject.contains(sectionID))
                            SolutionFragment.selectedSubject.add(sectionID);
                    } else {
                        SolutionFragment.selectedSubject.remove(sectionID);
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

}
