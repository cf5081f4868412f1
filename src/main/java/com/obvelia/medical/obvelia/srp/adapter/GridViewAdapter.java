/*
 * Fills a grid with one cell per srpFaculty. Each cell shows the faculty's image loaded by
 * Picasso, its name and subject, and the names of up to four of its cities. Tapping a cell stores
 * the chosen faculty in static fields on this adapter and on srpSecondFragment, then swaps a new
 * srpSecondFragment into mainFragmentContainer. The next screen therefore gets its faculty from
 * static state rather than from fragment arguments.
 */
package com.obvelia.medical.obvelia.srp.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {
    /**
     * The last faculty tapped in any grid. Being static, it is shared by every adapter instance
     * and outlives the adapter.
     */
    public static srpFaculty srpFaculty1;
    Context context;
    ArrayList<srpFaculty> srpFaculties;
    FragmentManager fragmentManager;
    /**
     * This static inflater is replaced on every constructor call, so all instances use the one
     * from the most recently created adapter's context.
     */
    private static LayoutInflater inflater = null;

    public GridViewAdapter(Context mainActivity, ArrayList<srpFaculty> srpFaculties, FragmentManager fragmentManager) {
        this.context = mainActivity;
        this.fragmentManager = fragmentManager;
        this.srpFaculties = srpFaculties;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return srpFaculties.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the position itself, not the srpFaculty, so a caller that needs the
        // faculty has to index srpFaculties.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view parameter is never reused, so each cell
        // is built from scratch.
        Holder holder = new Holder();
        View rowView;

        rowView = inflater.inflate(R.layout.srp_first_page_grid_items, null);
        holder.imageView = (CircleImageView) rowView.findViewById(R.id.srp_first_page_grid_view_faculty_image);
        // Picasso shows nursingnext while the image loads and also if the load fails. fit() scales
        // the image to the measured size of the image view.
        Picasso.with(context).load(srpFaculties.get(i).getImage())
                .placeholder(R.drawable.nursingnext) //this is optional the image to display while the url image is downloading
                .fit()
                .error(R.drawable.nursingnext)         //this is also optional if some error has occurred in downloading the image this image would be displayed
                .into(holder.imageView);
        holder.textView1 = (TextView) rowView.findViewById(R.id.srp_first_page_grid_view_title1);
        holder.textView1.setText(srpFaculties.get(i).getName());
        holder.textView2 = (TextView) rowView.findViewById(R.id.srp_first_page_grid_view_title2);
        holder.textView2.setText(srpFaculties.get(i).getSubject());
        holder.textView3 = rowView.findViewById(R.id.srp_first_page_grid_view_title4_first_city);
        holder.textView4 = rowView.findViewById(R.id.srp_first_page_grid_view_title4_second_city);
        holder.textView5 = rowView.findViewById(R.id.srp_first_page_grid_view_title4_third_city);
        holder.textView6 = rowView.findViewById(R.id.srp_first_page_grid_view_title4_fourth_city);

        String cities = "";
        ArrayList<srpCity> srpCities = srpFaculties.get(i).getSrpCities();
        // Only the first four cities are shown: indexes 0 to 3 fill textView3 to textView6 and
        // make them visible. For a faculty with cities A, B and C, textView3 to textView5 show A,
        // B and C, and textView6 keeps the visibility set by the layout. A fifth city is never
        // displayed.
        for (int j = 0; j < srpCities.size(); j++) {
            cities = cities + srpCities.get(j).getName() + ",";
            if (j == 0) {
                holder.textView3.setText(srpCities.get(j).getName());
                holder.textView3.setVisibility(View.VISIBLE);
            }

            if (j == 1) {
                holder.textView4.setText(srpCities.get(j).getName());
                holder.textView4.setVisibility(View.VISIBLE);
            }
            if (j == 2) {
                holder.textView5.setText(srpCities.get(j).getName());
                holder.textView5.setVisibility(View.VISIBLE);
            }
            if (j == 3) {
                holder.textView6.setText(srpCities.get(j).getName());
                holder.textView6.setVisibility(View.VISIBLE);
            }
        }
        if (cities.length() > 0) {
            cities.substring(0, cities.length() - 1);
        }

        // Position i is final and captured here, so each cell's listener opens the faculty of that
        // cell.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srpSecondFragment fragment = new srpSecondFragment();
                // The faculty is handed over through static fields before the transaction runs, so
                // srpSecondFragment can read it when it starts.
                srpSecondFragment.srpFaculty1 = srpFaculties.get(i);
                srpFaculty1 = srpFaculties.get(i);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment is tagged with its class name, so a later findFragmentByTag call
                // using that name can locate it.
                transaction.replace(R.id.mainFragmentContainer, fragment, fragment.getClass().getName());

                transaction.commit();
                transaction.addToBackStack(null);
            }
        });
        return rowView;
    }

    /**
     * Groups one row's views while getView fills them; it is never attached to the row, so nothing
     * reads it after getView returns.
     */
    public class Holder {
        CircleImageView imageView;
        TextView textView1, textView2, textView3, textView4, textView5, textView6;
        srpFaculty srpFaculty1;
    }
}
