/*
 * Shows a row of filter chips from a list of strings for Tests_Activity. The selected chip is the
 * one equal to the static Tests_Activity.testFilter, and highlighting is applied only when test is
 * 1. Tapping a chip outside "testRecent" mode stores its label as the new filter, asks
 * tests_activity to filter and rebinds every chip so the highlight moves. ButterKnife.bind in the
 * ViewHolder fills mainText and icon through the generated binding class.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.tests.Tests_Activity;

import java.util.ArrayList;

public class FilterTestAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<String> strings;
    Tests_Activity tests_activity;
    Typeface font;
    String functionname;
    int test;

    public FilterTestAdpater(Context context, ArrayList<String> items, Tests_Activity tests_activity,int test,String functionname) {
        this.mContext = context;
        this.strings = items;
        this.tests_activity=tests_activity;
        this.functionname=functionname;
        this.test=test;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The icon font is read from assets each time a holder is created and kept in a field for
        // onBindViewHolder. A holder is always created before it is bound, so the field is set
        // before use.
        font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        // create a new view
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.filter_recycler, viewGroup, false);
        // create ViewHolder

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder view = (ViewHolder) viewHolder;
        view.mainText.setText(strings.get(i));
        // The label is stored on the holder so its click listener knows which filter to apply.
        view.text = strings.get(i);
        view.icon.setTypeface(font);
        try {
            // If Verdana fails to load, the error is swallowed and the text keeps its current
            // typeface.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "verdana.ttf");
            view.mainText.setTypeface(tf);
        } catch (Exception e) {

        }
        // When test is not 1, no styling is applied, so recycled views keep whatever style they
        // had before.
        if (test==1) {
            if (Tests_Activity.testFilter.equals(strings.get(i))) {
                // The padding is saved before the background changes and restored afterwards,
                // because setting a background drawable can replace the view's padding with the
                // drawable's own.
                int paddingLeft = view.mainText.getPaddingLeft();
                int paddingTop = view.mainText.getPaddingTop();
                int paddingRight = view.mainText.getPaddingRight();
                int paddingBottom = view.mainText.getPaddingBottom();
                // In "testRecent" mode the selected chip gets no highlight; only its padding is
                // restored.
                if (!functionname.equals("testRecent")) {
                    view.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
                    view.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                view.mainText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                int paddingLeft = view.mainText.getPaddingLeft();
                int paddingTop = view.mainText.getPaddingTop();
                int paddingRight = view.mainText.getPaddingRight();
                int paddingBottom = view.mainText.getPaddingBottom();

                if (functionname.equals("testRecent")) {
                    view.mainText.setBackgroundResource(R.drawable.topper_cell_background);
                    view.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
                } else {
                    view.mainText.setBackgroundResource(R.drawable.topper_cell_background);
                    view.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
                }

                view.mainText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    @Override
    public int getItemCount() {

        return strings.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mainText, icon;
        public String text;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing in "testRecent" mode. The static filter is set before
                    // filterData and notifyDataSetChanged, so the rebind highlights the tapped
                    // chip and clears the old one.
                    if (!functionname.equals("testRecent")) {
                        Tests_Activity.testFilter = text;
                        tests_activity.filterData(text);
                        notifyDataSetChanged();
                    }
                }
            });

        }

    }


}
