/*
 * Feeds a spinner in one of two modes, chosen once in the constructor by whether a solution map is
 * given. Without a map it lists section names, headed by a "By Subject" entry. With a map it lists
 * status labels, headed by a "By Status" entry, and shows each label with the number of solutions
 * filed under it. getCount, getItem and both view methods pick the mode by testing whether the
 * subject list is non-null, and each row view is built from scratch as white text on the spinner
 * background.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionLabel;
import com.obvelia.medical.obvelia.model.SolutionSubjects;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Read only in label mode; in subject mode it keeps the list as passed and is not used.
     */
    ArrayList<SolutionLabel> solutionLabels = null;
    private final Context activity;
    private ArrayList<SolutionSubjects> sectionSubjects = null;
    /**
     * Maps a label string to the solutions filed under it; null selects subject mode.
     */
    private HashMap<String, ArrayList<Solution>> solutionList;

    public CustomSpinnerAdapter(Context context, ArrayList<SolutionSubjects> solutionSubjects,
                                HashMap<String, ArrayList<Solution>> solutionList, ArrayList<SolutionLabel> solutionLabels) {
        this.solutionList = solutionList;
        activity = context;
        this.solutionLabels = solutionLabels;
        // Subject mode: the header entry goes in first, so position 0 is the header and the given
        // subjects shift down by one.
        if (solutionList == null) {
            sectionSubjects = new ArrayList<>();
            SolutionSubjects solutionSubjects1 = new SolutionSubjects();
            solutionSubjects1.setSectionName("By Subject");
            sectionSubjects.add(solutionSubjects1);
            sectionSubjects.addAll(solutionSubjects);

        } else {
            // Label mode: the field is replaced by a new list with the header first, so the
            // caller's list is copied into it rather than changed; with three given labels,
            // getCount returns 4.
            this.solutionLabels = new ArrayList<>();
            SolutionLabel solutionLabel = new SolutionLabel();
            solutionLabel.setLabel("By Status");
            this.solutionLabels.add(solutionLabel);
            this.solutionLabels.addAll(solutionLabels);
        }
    }

    @Override
    public int getCount() {
        if (sectionSubjects != null)
            return sectionSubjects.size();
        else
            return solutionLabels.size();
    }

    /**
     * Returns the section name String in subject mode but the SolutionLabel object itself in label
     * mode, so callers must handle both types.
     */
    @Override
    public Object getItem(int position) {
        if (sectionSubjects != null)
            return sectionSubjects.get(position).getSectionName();
        else
            return solutionLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The recycled view passed in is ignored; each call builds a new row of an icon followed by
     * text.
     */
    @Override
    public View getDropDownView(int position, View spinner, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.spinner_background);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundResource(R.drawable.ic_cloud_circle_white_24dp);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding given here are raw pixels, not density-scaled values.
        layoutParams.setMargins(5, 5, 0, 5);
        imageView.setLayoutParams(layoutParams);

        linearLayout.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(5, 0, 0, 0);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(14);
        if (sectionSubjects != null)
            textView.setText(sectionSubjects.get(position).getSectionName());
        else {
            // Each label except the header must be a key of solutionList, because the size of its
            // list is read for the count; a label "Correct" with 12 solutions shows as
            // "Correct(12)". The header row shows fixed text instead.
            if (!solutionLabels.get(position).getLabel().equals("By Status")) {
                textView.setText(solutionLabels.get(position).getLabel() + "(" +
                        solutionList.get(solutionLabels.get(position).getLabel()).size() + ")");
            } else {
                textView.setText("By status");
            }
        }
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT);
        return linearLayout;
    }


    /**
     * Closed-spinner view: the same text as the drop-down row, centred between a clock icon on
     * each side.
     */
    @Override
    public View getView(int position, View spinner, ViewGroup parent) {

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.spinner_background);

        ImageView imageViewLeft = new ImageView(activity);
        imageViewLeft.setBackgroundResource(R.drawable.ic_access_time_white_24dp);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 0, 0, 0);
        imageViewLeft.setLayoutParams(layoutParams);
        linearLayout.addView(imageViewLeft, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts 30 pixels between the text and the right-hand icon.
        layoutParams1.setMargins(5, 0, 30, 0);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(14);
        if (sectionSubjects != null)
            textView.setText(sectionSubjects.get(position).getSectionName());
        else {
            // Same label text rule as the drop-down row.
            if (!solutionLabels.get(position).getLabel().equals("By Status")) {
                textView.setText(solutionLabels.get(position).getLabel() + "(" +
                        solutionList.get(solutionLabels.get(position).getLabel()).size() + ")");
            } else {
                textView.setText("By status");
            }
        }
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageViewRight = new ImageView(activity);
        imageViewRight.setBackgroundResource(R.drawable.ic_access_time_white_24dp);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, 5, 0);
        imageViewRight.setLayoutParams(layoutParams2);
        linearLayout.addView(imageViewRight, ViewGroup.LayoutParams.WRAP_CONTENT);

        return linearLayout;
    }

}
