/*
 * Lists subject choices for a bottom sheet filter, one row per entry of a map from section id to
 * display name. It keeps BookMarkedQuestionsFirstFragment.selectedSubject in step with the rows
 * the user ticks. The key list built in the constructor fixes the row order. getView shows a row's
 * tick icon when its id is already in selectedSubject, and tapping a row toggles the icon and adds
 * or removes its id.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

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
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQuestionsFirstFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomSheetRecyclerFilter extends BaseAdapter {
    private Context mContext;
    HashMap<Integer,String> hashMap;
    ArrayList<Integer> integers;

    /**
     * Keys are copied once, in the map's iteration order. getCount reads the map size directly, so
     * it matches this key list only while the map is unchanged.
     */
    public BottomSheetRecyclerFilter(Context mContext, HashMap<Integer,String> hashMap) {
        this.mContext = mContext;
        this.hashMap = hashMap;
        integers = new ArrayList<>();
        for (Integer name: hashMap.keySet()){
            integers.add(name);
        }
    }
    @Override
    public int getCount() {
        return hashMap.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.bottom_sheet_recycler_view_two, parent, false);
        BottomSheetRecyclerFilter.ViewHolder bottomSheetRecyclerViewHolder = new BottomSheetRecyclerFilter.ViewHolder(v);
        Typeface font2 = Typeface.createFromAsset(mContext.getAssets(),"fontawesome-webfont.ttf");
        bottomSheetRecyclerViewHolder.icon.setTypeface(font2);
        bottomSheetRecyclerViewHolder.header.setText(hashMap.get(integers.get(position)));
        // The id is kept as a decimal string, e.g. key 7 becomes "7", to match the strings held in
        // selectedSubject.
        bottomSheetRecyclerViewHolder.sectionID=""+String.valueOf(integers.get(position));
        // This can only make the tick visible. Otherwise the icon keeps the layout's own
        // visibility.
        if(BookMarkedQuestionsFirstFragment.selectedSubject.contains(""+String.valueOf(integers.get(position)))){
            bottomSheetRecyclerViewHolder.icon.setVisibility(View.VISIBLE);
        }
        return v;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        TextView icon;
        @BindView(R.id.text)
        TextView header;
        int position;
        String sectionID;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an INVISIBLE icon counts as unticked. From any other state, including
                    // GONE, a tap removes the id and hides the icon.
                    if(icon.getVisibility() == View.INVISIBLE){
                        icon.setVisibility(View.VISIBLE);
                        // Prevents duplicate ids in the shared selection.
                        if(!BookMarkedQuestionsFirstFragment.selectedSubject.contains(sectionID)){
                            BookMarkedQuestionsFirstFragment.selectedSubject.add(sectionID);
                        }
                    }else{
                        BookMarkedQuestionsFirstFragment.selectedSubject.remove(sectionID);
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }
}
