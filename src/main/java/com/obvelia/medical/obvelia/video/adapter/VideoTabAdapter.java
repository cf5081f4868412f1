/*
 * Supplies the video screen's pager with up to three tab pages and their tab header views. Each
 * page is picked by matching its title in strings: a title with "Trans" gives a
 * MicroTopicsFragment that gets the video and activity; otherwise a title with "next" gives a
 * RelatedVideoFragment; any other title gives an InfoFragment. Every fragment gets the activity
 * reference through fields, so instantiateItem discards restored fragments that already have a
 * view. The tab helpers inflate each header and recolour it when it is selected or unselected.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.Video;

import java.util.ArrayList;

public class VideoTabAdapter extends FragmentStatePagerAdapter {

    Context cs;
    int NumbOfTabs;
    Video video;

    ArrayList<String> strings;
    VideoActivity videoActivity;
    /**
     * The page count comes from the caller. getItem reads strings at each position, so count must
     * not exceed strings' size. The one-argument constructor leaves count at 0, strings null and
     * cs null.
     */
    int count=0;
    public VideoTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public VideoTabAdapter(Context context,FragmentManager fm, int count,VideoActivity videoActivity,Video video,ArrayList<String> strings) {
        super(fm);
        this.cs = context;
        this.videoActivity=videoActivity;
        this.count = count;
        this.video=video;
        this.strings=strings;
    }

    @Override
    public Fragment getItem(int position) {

        // All three cases use the same rule. With titles ["Info", "Transcript", "Up next"],
        // position 0 gives an InfoFragment, position 1 matches "Trans" and gives micro topics, and
        // position 2 matches "next" and gives related videos. The match is case-sensitive and
        // "Trans" is checked first.
        switch (position) {
            case 0:
                if(strings.get(position).contains("Trans")||strings.get(position).contains("next")) {
                    if (strings.get(position).contains("Trans")) {
                        MicroTopicsFragment microTopicsFragment = new MicroTopicsFragment();
                        microTopicsFragment.video = video;
                        microTopicsFragment.videoActivity = videoActivity;
                        return microTopicsFragment;
                    } else {
                        RelatedVideoFragment relatedVideoFragment = new RelatedVideoFragment();
                        relatedVideoFragment.videoActivity = videoActivity;
                        return relatedVideoFragment;
                    }
                }
                else
                {
                    InfoFragment infoFragment=new InfoFragment();
                    infoFragment.videoActivity=videoActivity;
                    return infoFragment;

                }
            case 1:
                if(strings.get(position).contains("Trans")||strings.get(position).contains("next")) {
                    if (strings.get(position).contains("Trans")) {
                        MicroTopicsFragment microTopicsFragment = new MicroTopicsFragment();
                        microTopicsFragment.video = video;
                        microTopicsFragment.videoActivity = videoActivity;
                        return microTopicsFragment;
                    } else {
                        RelatedVideoFragment relatedVideoFragment = new RelatedVideoFragment();
                        relatedVideoFragment.videoActivity = videoActivity;
                        return relatedVideoFragment;
                    }
                }
                else
                {
                    InfoFragment infoFragment=new InfoFragment();
                    infoFragment.videoActivity=videoActivity;
                    return infoFragment;

                }

            case 2:
                if(strings.get(position).contains("Trans")||strings.get(position).contains("next")) {
                    if (strings.get(position).contains("Trans")) {
                        MicroTopicsFragment microTopicsFragment = new MicroTopicsFragment();
                        microTopicsFragment.video = video;
                        microTopicsFragment.videoActivity = videoActivity;
                        return microTopicsFragment;
                    } else {
                        RelatedVideoFragment relatedVideoFragment = new RelatedVideoFragment();
                        relatedVideoFragment.videoActivity = videoActivity;
                        return relatedVideoFragment;
                    }
                }
                else
                {
                    InfoFragment infoFragment=new InfoFragment();
                    infoFragment.videoActivity=videoActivity;
                    return infoFragment;

                }

            default:
                // Positions 3 and above get no fragment, so count should stay at 3 or below.
                return null;
        }
    }


    /**
     * A fragment that already has its view was restored with a recreated activity, without its
     * fields, so it is swapped for a new one from getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (((Fragment) fragment).getView() != null) {
            // destroyItem removes the stale fragment from the adapter's list, so the second super
            // call finds that slot empty and builds a new fragment through getItem, with its
            // fields set. A fragment created fresh in the first call has no view yet, so it is
            // kept.
            destroyItem(container, position, fragment);
            fragment = super.instantiateItem(container, position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns the count given to the constructor, not the length of strings.
        return count;
    }
    /**
     * Builds one tab header with its title in the bold font. If anything throws, such as a
     * position beyond strings, null is returned and the caller has to handle it.
     */
    public View getTabView(int position) {
        View v = null;
        try {
            v = LayoutInflater.from(cs).inflate(R.layout.custom_tab_video, null);
            TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
            tv.setText(strings.get(position));
            Typeface font = Typeface.createFromAsset(cs.getAssets(), "Now-Bold_0.otf");
            tv.setTypeface(font);
            // Zero padding and margins with match-parent size let the header fill the whole tab.
            v.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            v.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
        return v;
    }

    /**
     * Shows the tab at position as selected: red title on a black strip. If there is no tab at
     * that position, the exception is swallowed; if the tab has no custom view, nothing changes.
     */
    public void SetOnSelectView(TabLayout tabLayout, int position) {
        try {
        View selected = tabLayout.getTabAt(position).getCustomView();
        if (selected != null) {
            TextView tv = (TextView) selected.findViewById(R.id.text_custom_adapter);
            LinearLayout image = (LinearLayout) selected.findViewById(R.id.linear_custom_adapter);
            tv.setTextColor(cs.getResources().getColor(R.color.colorred));
            image.setBackgroundColor(cs.getResources().getColor(R.color.black));
        }}catch (Exception e){}
    }

    //The "unselect" method sets the unselected (unfocused) layout
    public void SetUnSelectView(TabLayout tabLayout, int position) {
        try{
        // A tab without a custom view, such as one never given getTabView's result, is left as it
        // is.
        View selected = tabLayout.getTabAt(position).getCustomView();
        if (selected != null) {
            TextView tv = (TextView) selected.findViewById(R.id.text_custom_adapter);
            LinearLayout image = (LinearLayout) selected.findViewById(R.id.linear_custom_adapter);
            tv.setTextColor(cs.getResources().getColor(R.color.black));
            image.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));
        }}catch (Exception e){}
    }
}
