package com.obvelia.medical.obvelia.doubts.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsFirstFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subject filter sheet of the doubts list, one row per subject (section id to name). Chosen
 * section ids are kept as strings in DoubtsFirstFragment.selectedSubject, which its applyFilters
 * reads. (The bookmarks twin writes to BookMarkedQuestionsFirstFragment.selectedSubject instead.)
 */
public class BottomSheetRecyclerFilter extends BaseAdapter {
    private Context mContext;
    HashMap<Integer, String> hashMap;
    ArrayList<Integer> integers;

    public BottomSheetRecyclerFilter(Context mContext, HashMap<Integer, String> hashMap) {
        this.mContext = mContext;
        this.hashMap = hashMap;
        // Keys are copied once so a position can be turned into a section id.
        integers = new ArrayList<>(hashMap.keySet());
    }

    @Override
    public int getCount() {
        return integers.size();
    }

    @Override
    public Object getItem(int position) {
        return hashMap.get(integers.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_recycler_view_two, parent, false);
        final TextView icon = (TextView) v.findViewById(R.id.icon);
        TextView header = (TextView) v.findViewById(R.id.text);
        try {
            icon.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf"));
        } catch (Exception e) {

        }
        header.setText(hashMap.get(integers.get(position)));
        final String sectionID = String.valueOf(integers.get(position));
        // The tick shows for subjects already chosen.
        icon.setVisibility(DoubtsFirstFragment.selectedSubject.contains(sectionID) ? View.VISIBLE : View.INVISIBLE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap toggles the tick and keeps selectedSubject in step with it.
                if (icon.getVisibility() == View.VISIBLE) {
                    icon.setVisibility(View.INVISIBLE);
                    DoubtsFirstFragment.selectedSubject.remove(sectionID);
                } else {
                    icon.setVisibility(View.VISIBLE);
                    if (!DoubtsFirstFragment.selectedSubject.contains(sectionID)) {
                        DoubtsFirstFragment.selectedSubject.add(sectionID);
                    }
                }
            }
        });
        return v;
    }
}
