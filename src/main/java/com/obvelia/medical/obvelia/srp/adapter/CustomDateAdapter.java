package com.obvelia.medical.obvelia.srp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;

import java.util.ArrayList;

/**
 * Spinner adapter for the SRP dates of the chosen city, in the same row layout as the city
 * spinner (CustomAdapter) but without images. Row 0 is the "Select Date" header; row i (i >= 1)
 * is date i - 1 of the city.
 */
public class CustomDateAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> dateNames;
    LayoutInflater inflter;

    public CustomDateAdapter(Context applicationContext, ArrayList<String> dateNames) {
        this.context = applicationContext;
        this.dateNames = dateNames;
        inflter = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return dateNames.size();
    }

    @Override
    public Object getItem(int i) {
        return dateNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner shows white text on the selected date, like the city spinner.
        return row(i, viewGroup, R.color.white);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return row(i, viewGroup, R.color.black);
    }

    private View row(int i, ViewGroup viewGroup, int dateColor) {
        View view = inflter.inflate(R.layout.custom_spinner_layout, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.city_image);
        TextView textView = (TextView) view.findViewById(R.id.city_name_txt);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear);
        textView.setText(dateNames.get(i));
        imageView.setVisibility(View.GONE);
        try {
            if (i == 0) {
                // The header keeps the layout's text colour.
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                textView.setTextColor(context.getResources().getColor(dateColor));
            }
        } catch (Exception e) {

        }
        return view;
    }
}
