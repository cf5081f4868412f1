/*
 * Supplies a ViewPager with two question-bank list fragments and styles the custom tab views that
 * go with them. getItem creates a new QBanknewListFragment for each position and tells it which
 * list to load through its functionname field. getTabView builds each tab's view from tabNames.
 * SetOnSelectView and SetUnSelectView restyle that view when the TabLayout selection changes, so
 * they rely on tab views made by getTabView. The page count comes from the tab name list given to
 * the four-argument constructor.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.fragment.QBanknewListFragment;

import java.util.ArrayList;

public class TargetIBQActivityTabAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabNames;
    int NumbOfTabs;
    RelativeLayout rl_viewpager;
    ImageView tv_comingsoon;
    /**
     * Static, so the last selected position is shared by every instance and outlives any one
     * adapter.
     */
    public static int selectedpos = 0;
    /**
     * Set only by the four-argument constructor. With the FragmentManager-only constructor it
     * stays 0, so the pager shows no pages.
     */
    int count;
    public static String selectedfrom ="";
    Context cs;

    public TargetIBQActivityTabAdapter( Context c ,FragmentManager fm, ArrayList<String> tabNames,RelativeLayout rellayout) {
        super(fm);
        this.tabNames = tabNames;
        this.rl_viewpager = rellayout;
        this.tv_comingsoon = tv_comingsoon;
        this.NumbOfTabs = tabNames.size();
        count = tabNames.size();
        cs = c;

    }
    public TargetIBQActivityTabAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {

        // Position 0 maps to the "targetHighIBQ" list and position 1 to "targetHighVideoQs". Any
        // other position, or a null or empty name list, returns null.
        if (tabNames!=null) {
            if (tabNames.size()>0) {

                if (position == 0) {
                    QBanknewListFragment int_qBankListFragments = new QBanknewListFragment();
                    int_qBankListFragments.functionname = "targetHighIBQ";
                    return int_qBankListFragments;
                } else if (position == 1) {
                    QBanknewListFragment int_qBankListFragments = new QBanknewListFragment();
                    int_qBankListFragments.functionname = "targetHighVideoQs";
                    return int_qBankListFragments;
                }
            }}

        return null;
    }

    public View getTabView(int position) {
            View v = null;
            try {
                    // Inflated with no parent, so explicit MATCH_PARENT params are set below. Any
                    // exception leaves v null, and null is returned.
                    v = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
                    TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
                    Typeface font = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");

                    LinearLayout ll_main = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                    // A name containing "Image Based " starts in selected colours (accent text on
                    // white); other names keep the layout's default style.
                    if (tabNames.get(position).contains("Image Based ")) {
                        tv.setTextColor(cs.getResources().getColor(R.color.accent));
                        ll_main.setBackgroundColor(cs.getResources().getColor(R.color.White));

                    }else if ( tabNames.get(position).contains("Video")) {

                    }
                    tv.setText(tabNames.get(position));

                    v.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    v.setLayoutParams(layoutParams);

            } catch (Exception e) {
            }
            return v;

    }
    public void SetOnSelectView(TabLayout tabLayout, int selectedpos) {
        try {
            // The selected tab gets accent text on white, and its index is stored in the static
            // selectedpos. For positions 0, 1 and 2 the pager container is shown. A missing tab is
            // handled by the caught exception, and a missing custom view by the null check.
            View selected = tabLayout.getTabAt(selectedpos).getCustomView();
            if (selected != null) {
                    TextView tv = (TextView) selected.findViewById(R.id.text_custom_adapter);
                    LinearLayout ll_main = (LinearLayout) selected.findViewById(R.id.linear_custom_adapter);

                        tv.setTextColor(cs.getResources().getColor(R.color.accent));
                        ll_main.setBackgroundColor(cs.getResources().getColor(R.color.White));

                    this.selectedpos = selectedpos;

                    if (selectedpos == 2) {
                        rl_viewpager.setVisibility(View.VISIBLE);
                        tv_comingsoon.setVisibility(View.GONE);
                    } else if (selectedpos == 0) {
                        rl_viewpager.setVisibility(View.VISIBLE);
                        tv_comingsoon.setVisibility(View.GONE);
                    } else if (selectedpos == 1) {
                        rl_viewpager.setVisibility(View.VISIBLE);
                        tv_comingsoon.setVisibility(View.GONE);

                    }
            }
        } catch (Exception e) {
        }
    }


    public void SetUnSelectView(TabLayout tabLayout, int pos) {
        try {
            View tab = tabLayout.getTabAt(pos).getCustomView();
            if (tab != null) {
                TextView tv = (TextView) tab.findViewById(R.id.text_custom_adapter);
                LinearLayout ll_main = (LinearLayout) tab.findViewById(R.id.linear_custom_adapter);

                // An unselected tab gets white text on grey, the reverse of the selected style.
                tv.setTextColor(cs.getResources().getColor(R.color.white));
                ll_main.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));
                if (tabNames.get(pos).contains("Doubtful")) {
                } else if (tabNames.get(pos).contains("Errata")) {
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // Fixed at construction from the number of tab names.
        return count ;
    }
}
