/*
 * Supplies a tab pager of Errata_Fragment pages and builds and restyles the custom view shown in
 * each tab. The constructor fixes the page count from the tab-name list. getItem maps position 0
 * to a fragment whose function is "errdata" and position 1 to one whose function is "doubtful".
 * The hosting screen calls SetOnSelectView and SetUnSelectView as tabs change: they swap a label
 * between accent text on white and white text on grey. SetOnSelectView also records the index in
 * the static selectedpos. The view methods swallow their exceptions, so a failure leaves a tab
 * unstyled instead of crashing.
 */
package com.obvelia.medical.obvelia.targethigh.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.targethigh.fragments.Errata_Fragment;

import java.util.ArrayList;

public class ErrataActivityTabAdapter extends FragmentStatePagerAdapter {
    int NumbOfTabs;
    ArrayList<String> tabNames;
    /**
     * Static, so every adapter instance shares these values; selectedpos is rewritten on each
     * successful tab selection.
     */
    public static String selectedfrom = "";
    public static int selectedpos = 0;
    int count;
    Context cs;
    ImageView tv_comingsoon;
    RelativeLayout rl_viewpager;

    /**
     * tabNames must not be null, because its size is read here. With three names, count is 3,
     * although getItem builds pages only for positions 0 and 1.
     */
    public ErrataActivityTabAdapter(Context cs, FragmentManager fm, ArrayList<String> tabNames,RelativeLayout rl_viewpager) {
        super(fm);
        this.tabNames = tabNames;
        this.rl_viewpager=rl_viewpager;
        tv_comingsoon=tv_comingsoon;
        this.NumbOfTabs = this.tabNames.size();
        count = this.tabNames.size();
        this.cs = cs;
    }

    /**
     * Leaves tabNames null and count 0, so the pager reports no pages and getItem returns null.
     */
    public ErrataActivityTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (tabNames != null && tabNames.size() > 0) {
            if (position == 0) {
                Errata_Fragment myJobsFragment = new Errata_Fragment();
                myJobsFragment.function ="errdata";
                return myJobsFragment;
            } else if (position == 1) {
                Errata_Fragment myJobsFragment = new Errata_Fragment();
                myJobsFragment.function ="doubtful";
                return myJobsFragment;
            }
        }
        // Reached for any position past 1, and for an empty or null name list.
        return null;
    }

    /**
     * Names containing "Errata" start with the selected colours, so that tab looks selected before
     * any selection callback runs. Returns null if inflation fails, or a partly styled view if a
     * later step throws.
     */
    public View getTabView(int position) {
        View v = null;
        try {
            v = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
            Typeface typeface = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");
            LinearLayout linear_bg = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
            if (tabNames.get(position).toString().contains("Errata")) {
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                linear_bg.setBackgroundColor(cs.getResources().getColor(R.color.White));
            } else if (tabNames.get(position).toString().contains("Incorrect")) {

            }
            tv.setText(tabNames.get(position));
            // Padding and margins are zeroed and the view fills its parent, so the background
            // colour covers the whole tab.
            v.setPadding(0,0,0,0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );

            params.setMargins(0,0,0,0);
            v.setLayoutParams(params);

        } catch (Exception ex) {

        }
        return v;
    }

    public void SetOnSelectView(TabLayout mTabLayout, int position) {
        try {
            View v =null;
            try {
                // An index with no tab throws here, and the inner catch turns that into v staying
                // null, so neither the colours nor selectedpos change.
                v=mTabLayout.getTabAt(position).getCustomView();
            }catch (Exception ex)
            {

            }
            if(v!=null) {
                TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.accent));

                ImageView icon_custom_adpater = (ImageView) v.findViewById(R.id.icon_custom_adpater);
                LinearLayout linear_custom_adapter = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                linear_custom_adapter.setBackgroundColor(cs.getResources().getColor(R.color.White));
                selectedpos = position;
                // Positions 0, 1 and 2 all make the pager container visible; any other index
                // leaves its visibility unchanged.
                if (position == 2) {
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);
                } else if (position == 0) {
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);
                } else if (position == 1) {
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Reverses SetOnSelectView's colours for the tab being left. It does not change selectedpos,
     * and a missing tab throws into the outer catch.
     */
    public void SetUnSelectView(TabLayout mTabLayout, int position) {
        try {
            View v = mTabLayout.getTabAt(position).getCustomView();
            if(v!=null) {
                TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.white));

                ImageView icon_custom_adpater = (ImageView) v.findViewById(R.id.icon_custom_adpater);
                LinearLayout linear_custom_adapter = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                linear_custom_adapter.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));
                if (tabNames.get(position).toString().contains("Doubtful")) {
                } else if (tabNames.get(position).toString().contains("Errata")) {
                }
            }
        } catch (Exception ex) {
        }
    }

        /**
         * Fixed at construction, so names added to the list later do not change the page count.
         */
        @Override
        public int getCount () {
            return count;
        }

    }
