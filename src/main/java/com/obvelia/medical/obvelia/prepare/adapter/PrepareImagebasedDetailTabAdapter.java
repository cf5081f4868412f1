/*
 * Supplies the pages of a ViewPager and the custom views of its TabLayout tabs, with tab titles
 * taken from the constructor's list. getItem builds a PrepareimagebaseddetailListFragment for
 * position 0 or 1 and fills it with the activity's static subject id, the function name and tab id
 * "1" or "2". getTabView inflates each tab's title view. SetOnSelectView and SetUnSelectView
 * recolour that view when the caller reports a selection change, and SetOnSelectView also stores
 * the position in the static selectedpos, which is shared across all instances.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.PrepareImageBased_Detail_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareImageBasedListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareimagebaseddetailListFragment;

import java.util.ArrayList;

public class PrepareImagebasedDetailTabAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> tabNames;
    int NumbOfTabs;
    Context cs;
    String functionname;
    /**
     * Static, so it holds the last tab passed to SetOnSelectView across every instance of this
     * class.
     */
    public static int selectedpos;
    public static String selectedfrom = "";

    PrepareimagebaseddetailListFragment fragment;

    PrepareImageBasedListFragment imageBasedListFragment;

    /**
     * Page count, fixed at construction; it stays 0 with the FragmentManager-only constructor,
     * which also leaves tabNames null.
     */
    int count;

    public PrepareImagebasedDetailTabAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * tabNames must be non-null, because its size is read at once into both NumbOfTabs and count.
     */
    public PrepareImagebasedDetailTabAdapter(Context cs, FragmentManager fmm, ArrayList<String> tabNames, String functionname) {
        super(fmm);
        this.tabNames = tabNames;
        NumbOfTabs = tabNames.size();
        count = tabNames.size();
        this.cs = cs;

        this.functionname = functionname;
    }


    @Override
    public Fragment getItem(int position) {

        // Only positions 0 and 1 produce a page; any other position, or an empty or null tab list,
        // returns null.
        if (tabNames != null && tabNames.size() > 0)
        {
            {
                switch (position) {
                    case 0:
                        // The fragment field keeps only the most recently created page.
                        fragment = new PrepareimagebaseddetailListFragment();
                        // subjectId is copied from the activity's static field when the pager asks
                        // for the page, so it must already be set by then.
                        fragment.subjectId = PrepareImageBased_Detail_Activity.subjectid;
                        fragment.functionname = functionname;
                        fragment.tabid = "1";
                        return fragment;
                    case 1:
                        fragment = new PrepareimagebaseddetailListFragment();
                        fragment.subjectId = PrepareImageBased_Detail_Activity.subjectid;
                        fragment.functionname = functionname;
                        fragment.tabid = "2";
                        return fragment;
                }
            }

        }
        return null;
    }

    public View getTabView(int position) {

        View view = null;
        try {
            // Inflating with a null parent drops the XML root's layout params; the params set
            // below replace them.
            view = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView tv = (TextView) view.findViewById(R.id.text_custom_adapter);

            Typeface iconFont = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");

            LinearLayout ll = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

            // A tab titled with "Free" starts in the selected colours (accent text on white);
            // other tabs keep the layout's own colours until SetUnSelectView runs.
            if (tabNames.get(position).contains("Free")) {
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                ll.setBackgroundColor(cs.getResources().getColor(R.color.White));
            } else if (tabNames.get(position).contains("Paid")) {

            }
            tv.setText(tabNames.get(position));
            view.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Gives the tab at position accent text on a white background and records it in selectedpos; a
     * tab with no custom view is skipped, and a missing tab's exception is swallowed.
     */
    public void SetOnSelectView(TabLayout tabLayout, int position) {

        try {
            View view = tabLayout.getTabAt(position).getCustomView();
            if (view != null) {
                TextView tv = (TextView) view.findViewById(R.id.text_custom_adapter);

                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                LinearLayout ll = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

                ll.setBackgroundColor(cs.getResources().getColor(R.color.White));
                selectedpos = position;
                if (tabNames.get(position).contains("Free")) {

                } else if (tabNames.get(position).contains("Paid")) {

                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Applies the unselected colours, white text on colorgrey, and leaves selectedpos unchanged.
     */
    public void SetUnSelectView(TabLayout tabLayout, int position) {
        try {
            View view = tabLayout.getTabAt(position).getCustomView();

            if (view != null) {

                TextView tv = (TextView) view.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.white));

                LinearLayout ll = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

                ll.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));

                if (tabNames.get(position).contains("Free")) {

                } else if (tabNames.get(position).contains("Paid")) {

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        // Returns the size captured at construction, so changes made to tabNames later do not
        // change the page count.
        return count;
    }
}
