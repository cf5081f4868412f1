/*
 * Supplies the pages and custom tab headers for a TabLayout-driven pager of FAQ sections, with one
 * tab per string in the list given to the constructor. getItem builds an FAQ_Fragment tagged "1"
 * or "2" for the first two positions, getCount reports the list size, and getTabView inflates a
 * header whose label is the matching list entry. SetOnSelectView and SetUnSelectView restyle an
 * existing tab's custom view when the selection changes. The select path records the chosen index
 * in the static selectedpos, which every instance shares. Use the Context-taking constructor,
 * because getTabView and both restyling methods read cs and tabNames.
 */
package com.obvelia.medical.obvelia.adapters;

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
import com.obvelia.medical.obvelia.faq.FAQ_Fragment;

import java.util.ArrayList;

public class FAQActivityTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab titles in display order; getTabView reads the entry at the tab's position, while getItem
     * only checks that the list is non-null and non-empty.
     */
    ArrayList<String> tabNames;

    // Count number of tabs
    int NumbOfTabs;
    Context cs;
    /**
     * Index last passed to SetOnSelectView; it is static, so every adapter instance reads and
     * writes the same value.
     */
    public static int selectedpos;
    ImageView tv_comingsoon;
    public static String selectedfrom = "";
    RelativeLayout rl_viewpager;

    /**
     * Leaves tabNames, cs and count unset, so getCount returns 0 and the tab-view methods have no
     * context or titles to work with.
     */
    public FAQActivityTabAdapter(FragmentManager fm) {
        super(fm);
    }

    // Build a Constructor and assign the passed Values to appropriate values in the class
    int count;

    /**
     * mWeeks must be non-null, because size() is called on it; its size is copied into count here,
     * so later additions to the list do not change getCount.
     */
    public FAQActivityTabAdapter(Context cs, FragmentManager fm, ArrayList<String> mWeeks, RelativeLayout rl_viewpager) {

        super(fm);
        this.tabNames = mWeeks;
        this.rl_viewpager = rl_viewpager;
        this.tv_comingsoon = tv_comingsoon;
        this.NumbOfTabs = mWeeks.size();
        count = mWeeks.size();
        this.cs = cs;
    }

    /**
     * Returns a new fragment on each call: position 0 gets fromtab "1" and position 1 gets fromtab
     * "2". Any other position, or a null or empty tabNames, returns null.
     */
    @Override
    public Fragment getItem(int position) {

        if (tabNames != null && tabNames.size() > 0) {
            if (position == 0) {
                FAQ_Fragment fragment = new FAQ_Fragment();
                fragment.fromtab = "1";
                return fragment;
            } else if (position == 1) {
                FAQ_Fragment fragment = new FAQ_Fragment();
                fragment.fromtab = "2";
                return fragment;
            }
        }

        return null;
    }

    /**
     * Inflates R.layout.filtered_custom_tab_adapter with no parent and labels it with
     * tabNames.get(position). Any exception, such as a position past the end of the list, is
     * caught, and v is returned as it stands at that point, which is null if inflation itself
     * failed.
     */
    public View getTabView(int position) {

        View v = null;
        try {
            v = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView text_custom_adapter = (TextView) v.findViewById(R.id.text_custom_adapter);

            Typeface iconFont = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");
            final LinearLayout linr = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);

            // Only an exact, case-sensitive match on this title gets the accent text colour and
            // white background at creation; every other title keeps the layout's default colours.
            if (tabNames.get(position).equals("CBS Nursing Next")) {
                text_custom_adapter.setTextColor(cs.getResources().getColor(R.color.accent));
                linr.setBackgroundColor(cs.getResources().getColor(R.color.White));
            } else if (tabNames.get(position).equals("CBS Nursing Next/Target High Extra Edge")) {

            }
            text_custom_adapter.setText(tabNames.get(position));
            v.setPadding(0, 0, 0, 0);


            // MATCH_PARENT in both directions with zero margins lets the custom view fill its tab
            // cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, 0, 0, 0);

            v.setLayoutParams(params);

        } catch (Exception e) {

        }

        return v;
    }

    /**
     * Marks the tab at position as selected, with accent text on a white background, and stores
     * position in selectedpos. It does nothing when the tab has no custom view. Any exception is
     * swallowed, including one from a null tab that getTabAt returns for an out-of-range position.
     */
    public void SetOnSelectView(TabLayout tabHost, int position) {
        try {
            View tabView = tabHost.getTabAt(position).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                final ImageView iv = (ImageView) tabView.findViewById(R.id.icon_custom_adpater);
                LinearLayout linr7 = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linr7.setBackgroundColor(cs.getResources().getColor(R.color.White));
                FAQActivityTabAdapter.selectedpos = position;


                // Positions 0, 1 and 2 all make rl_viewpager visible; any other position leaves
                // its visibility as it was.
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
        } catch (Exception e) {

        }
    }

    /**
     * Restores the unselected look with white text on colorgrey; selectedpos is not touched, so it
     * still holds the tab that was selected last.
     */
    public void SetUnSelectView(TabLayout tabHost, int position) {
        try {
            View tabView = tabHost.getTabAt(position).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.white));
                final ImageView iv = (ImageView) tabView.findViewById(R.id.icon_custom_adpater);
                LinearLayout linr7 = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linr7.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fixed at construction from the list size.
     */
    @Override
    public int getCount() {
        return count;
    }
}
