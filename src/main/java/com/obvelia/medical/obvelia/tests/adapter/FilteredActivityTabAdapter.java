/*
 * Supplies the pages and custom tab views for a pager of filtered test lists. The number of pages
 * comes from the tab name list given at construction. getItem maps positions 0 and 1 to
 * FilteredDataListFragment instances numbered 0 and 1, and maps position 2 to an e-notes list
 * after setting static fields on PrepareImageBasedListFragment. getTabView builds each tab's label
 * view and, depending on functionname, starts one tab highlighted. SetOnSelectView and
 * SetUnSelectView later restyle that same view, found through the same view ids. All three view
 * methods catch every exception and stop quietly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareEnotesListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareImageBasedListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank1;
import com.obvelia.medical.obvelia.tests.FilteredDataListFragment;

import java.util.ArrayList;

public class FilteredActivityTabAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabNames;
    int NumbOfTabs;
    /**
     * Page count reported by getCount, taken from the size of the tab name list. The
     * single-argument constructor leaves it 0, so the pager then shows no pages.
     */
    int count;
    /**
     * Holds only the most recent list fragment; each getItem call for position 0 or 1 replaces it.
     */
    FilteredDataListFragment fragment;
    PrepareEnotesListFragment fragment1;
    Context cs;
    VideoBank1 videoBank1;
    String functionname;
    public static String selectedfrom="";
    public FilteredActivityTabAdapter(Context context, FragmentManager fm,  ArrayList<String> tabNames,String functionname) {

        super(fm);
        this.tabNames = tabNames;
        this.NumbOfTabs = tabNames.size();

        this.count = tabNames.size();
        cs=context;
        this.functionname=functionname;

    }
    /**
     * Leaves tabNames, cs and functionname null and count 0. getItem then returns null, and
     * getTabView fails inside its try block and returns null.
     */
    public FilteredActivityTabAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {

        // A null or empty name list gives null for every position, and so does any position above
        // 2. A fragment therefore exists for each page only when count is at most 3.
        if(tabNames!=null && tabNames.size()>0){
            if (position == 0) {
                fragment=new FilteredDataListFragment();
                fragment.number=0;
                return fragment;

            } else if (position == 1) {
                fragment=new FilteredDataListFragment();
                fragment.number=1;
                return fragment;

            } else if(position==2){


                fragment1=new PrepareEnotesListFragment();
                // These are static fields on another fragment class, not on the returned instance,
                // so every reader of that class sees "0" and "enotes" from here on.
                PrepareImageBasedListFragment.subjectId = "0";
                PrepareImageBasedListFragment.functionname = "enotes";
                return fragment1;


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
            // functionname decides which label starts with accent text on White: a name containing
            // "Free" under "testRecent", a name containing "Subject Wise Tests" under
            // "testCrashCourse", and a name containing "Attempt" otherwise. For example, with
            // "testRecent" and the names "Free Tests" and "Paid Tests", position 0 is highlighted
            // and position 1 keeps the layout's own colors. A null functionname throws here, and
            // the view is returned without its label.
            if(functionname.equals("testRecent")){
                if (tabNames.get(position).contains("Free")) {
                    tv.setTextColor(cs.getResources().getColor(R.color.accent));
                    ll.setBackgroundColor(cs.getResources().getColor(R.color.White));

                } else if (tabNames.get(position).contains("Paid")) {


                }
            }else  if(functionname.equals("testCrashCourse")){
                if (tabNames.get(position).contains("Model Tests")) {


                } else if (tabNames.get(position).contains("Subject Wise Tests")) {
                    tv.setTextColor(cs.getResources().getColor(R.color.accent));
                    ll.setBackgroundColor(cs.getResources().getColor(R.color.White));

                }

            } else {
                if (tabNames.get(position).contains("Attempt")) {
                    tv.setTextColor(cs.getResources().getColor(R.color.accent));
                    ll.setBackgroundColor(cs.getResources().getColor(R.color.White));

                } else if (tabNames.get(position).contains("est")) {


                }
            }

            tv.setText(tabNames.get(position));




            // Zero padding, zero margins and MATCH_PARENT in both directions let the custom view
            // fill its whole tab.
            v.setPadding(0,0,0,0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT

            );
            params.setMargins(0, 0, 0, 0);

            v.setLayoutParams(params);
        }catch (Exception ex){
            return v;
        }
        return  v;
    }
    public void SetOnSelectView(TabLayout tabLayout, int position) {
        try {

            View v = null;

            // getTabAt returns null for a position outside the tab layout; the resulting exception
            // is caught and nothing is restyled.
            v = tabLayout.getTabAt(position).getCustomView();
            if (v != null) {
                TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);

                // Selected style: accent text on White, the same look getTabView gives the tab
                // that starts highlighted.
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                ll.setBackgroundColor(cs.getResources().getColor(R.color.White));


                if (tabNames.get(position).contains("earn")) {


                } else if (tabNames.get(position).contains("est")) {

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
                // Unselected style: white text on colorgrey.
                tv.setTextColor(cs.getResources().getColor(R.color.white));
                LinearLayout ll = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                ll.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));


                if (tabNames.get(position).contains("Attempt")) {

                } else if (tabNames.get(position).contains("View Paper")) {

                }
            }

        } catch (Exception ex) {
            return;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
