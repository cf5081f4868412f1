/*
 * Shows filter chips for Tests_Activity without an icon view or a mode flag. The chip equal to the
 * static Tests_Activity.testFilter is always highlighted. Any tap stores the chip's label in that
 * static field, calls prepare_activity.filterData and rebinds every chip so the highlight moves to
 * the tapped one. ButterKnife.bind fills mainText through the generated binding class.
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

public class FilterTestSSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ArrayList<String> strings;
    Tests_Activity prepare_activity;

    public FilterTestSSAdapter(Context context, ArrayList<String> items, Tests_Activity prepare_activity) {
        this.mContext = context;
        this.strings = items;
        this.prepare_activity = prepare_activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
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
        // The label is kept on the holder so the click listener can pass it on as the filter.
        view.text = strings.get(i);
        // The typeface is loaded on each bind; if loading fails, the exception is swallowed and
        // the default face stays.
        try {
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "verdana.ttf");
            view.mainText.setTypeface(tf);
        } catch (Exception e) {

        }

        // Unlike the other filter adapters, there is no test flag here, so every bind sets either
        // the highlighted or the plain style and recycled views never keep a stale look.
        if (Tests_Activity.testFilter.equals(strings.get(i))) {
            // The padding is captured before and reapplied after setBackgroundResource, because
            // the new drawable can replace the view's padding.
            int paddingLeft = view.mainText.getPaddingLeft();
            int paddingTop = view.mainText.getPaddingTop();
            int paddingRight = view.mainText.getPaddingRight();
            int paddingBottom = view.mainText.getPaddingBottom();
            view.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
            view.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
            view.mainText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            int paddingLeft = view.mainText.getPaddingLeft();
            int paddingTop = view.mainText.getPaddingTop();
            int paddingRight = view.mainText.getPaddingRight();
            int paddingBottom = view.mainText.getPaddingBottom();

            {
                view.mainText.setBackgroundResource(R.drawable.topper_cell_background);
                view.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
            }

            view.mainText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public int getItemCount() {

        return strings.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mainText;
        public String text;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static filter must change before notifyDataSetChanged, because the
                    // rebind compares each chip against it to choose the highlight.
                    Tests_Activity.testFilter = text;
                    prepare_activity.filterData(text);
                    notifyDataSetChanged();

                }
            });

        }

    }


}
