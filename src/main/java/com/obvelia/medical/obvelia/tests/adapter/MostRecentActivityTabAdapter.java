/*
 * Supplies three pages of a most-recent-tests pager and the custom tab views that label them.
 * getItem gives positions 0 and 1 MostRecentExamListFragment instances and position 2 a
 * MockTestFragment, each tagged with a tabID one greater than its position. getTabView inflates
 * each label and starts the tab whose name contains "Grand Test" highlighted. SetOnSelectView and
 * SetUnSelectView then switch a tab's view between the selected and unselected colors.
 * SetOnSelectView also records the selected position in a static field and, for positions 0 to 2,
 * shows the pager container and hides the coming-soon image passed in at construction.
 */
package com.obvelia.medical.obvelia.tests.adapter;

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
import com.obvelia.medical.obvelia.tests.MockTestFragment;
import com.obvelia.medical.obvelia.tests.MostRecentExamListFragment;

import java.util.ArrayList;

public class MostRecentActivityTabAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabNames;
    int NumbOfTabs;
    int count;
    Context cs;
    /**
     * Static, so it holds the last selected position across every instance of this adapter; within
     * this code only SetOnSelectView writes it.
     */
    public static int selectedpos;
    /**
     * Views owned by the hosting screen, passed in at construction; SetOnSelectView changes their
     * visibility.
     */
    ImageView tv_comingsoon;
    RelativeLayout rl_viewpager;
    public static String selectedfrom="";
    public MostRecentActivityTabAdapter(Context context, FragmentManager fm, ArrayList<String> tabNames,RelativeLayout rl_viewpager,ImageView tv_comingsoon) {

        super(fm);
        this.tabNames = tabNames;
        this.rl_viewpager=rl_viewpager;
        this.tv_comingsoon=tv_comingsoon;
        this.NumbOfTabs = tabNames.size();

        this.count = tabNames.size();
        cs=context;

    }
    /**
     * Leaves tabNames, the context and both toggled views null with count 0, so the pager has no
     * pages.
     */
    public MostRecentActivityTabAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {

        // A null or empty name list gives null, as does any position other than 0 to 2, so this
        // covers at most three tabs.
        if(tabNames!=null && tabNames.size()>0){
            if (position == 0) {

                MostRecentExamListFragment fragment = new MostRecentExamListFragment();
                // tabID is the position plus one, as a string: position 0 gives "1", position 1
                // gives "2" and position 2 gives "3".
                fragment.tabID = "1";
                return fragment;

            } else if (position == 1) {
                MostRecentExamListFragment fragment = new MostRecentExamListFragment();
                fragment.tabID = "2";
                return fragment;

            } else if (position == 2) {
                MockTestFragment fragment = new MockTestFragment();
                fragment.tabID = "3";
                return fragment;

            }
        }


        return null;
    }

    public View getTabView(int position) {
        View v = null;
        try {
            LayoutInflater mInflater = LayoutInflater.from(cs);
            v = mInflater.inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
            Typeface font = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);

            // Only a name containing "Grand Test" starts with accent text on White. Every other
            // tab keeps the inflated layout's colors until SetOnSelectView or SetUnSelectView
            // restyles it.
            if (tabNames.get(position).contains("Grand Test")) {
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                ll.setBackgroundColor(cs.getResources().getColor(R.color.White));

            } else if (tabNames.get(position).contains("Subject Test")) {


            }


            tv.setText(tabNames.get(position));




            v.setPadding(0,0,0,0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT

            );
            params.setMargins(0, 0, 0, 0);

            v.setLayoutParams(params);
        }catch (Exception ex){
            // On any failure the view is returned as far as it was built, or null if inflation
            // itself failed.
            return v;
        }
        return  v;
    }
    public void SetOnSelectView(TabLayout tabLayout, int position) {
        try {

            View v = null;
            v = tabLayout.getTabAt(position).getCustomView();
            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
                ImageView iv = (ImageView) v.findViewById(R.id.icon_custom_adpater);
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                ll.setBackgroundColor(cs.getResources().getColor(R.color.White));
                // Written only when the tab has a custom view, and after the colors change, so an
                // earlier failure leaves the previous value in place.
                MostRecentActivityTabAdapter.selectedpos=position;

                // Each of the three positions shows the pager container and hides the coming-soon
                // image; a position beyond 2 leaves both views as they were. With the
                // single-argument constructor these views are null, so the exception is caught
                // after selectedpos has already been written.
                if(position==2){
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);

                }  else    if (position==0) {
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);


                } else if(position==1) {
                    rl_viewpager.setVisibility(View.VISIBLE);
                    tv_comingsoon.setVisibility(View.GONE);
                }

            }
        } catch (Exception ex) {
            return;
        }
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        try {

            View v = null;

            v = tabLayout.getTabAt(position).getCustomView();
            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
                // Unselected style: white text on colorgrey, reversing the accent-on-White look of
                // a selected tab.
                tv.setTextColor(cs.getResources().getColor(R.color.white));
                ImageView iv = (ImageView) v.findViewById(R.id.icon_custom_adpater);

                LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                ll.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));


                if (tabNames.get(position).contains("Subject Test")) {

                } else if (tabNames.get(position).contains("Grand Test")) {

                }
            }

        } catch (Exception ex) {
            return;
        }
    }
    @Override
    public int getCount() {
        // Equals the number of tab names, one page per name.
        return count;
    }
}
