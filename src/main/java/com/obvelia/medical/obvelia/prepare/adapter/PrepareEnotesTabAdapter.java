/*
 * Supplies three fixed pages and their tab headers: position 0 an e-notes list, 1 an image-based
 * list and 2 a question-bank list. Pages are chosen by position only, not by the titles. getItem
 * configures the target fragments mostly through static fields on PrepareImageBasedListFragment
 * before returning them. The titles serve as header labels and give any title containing "E-Notes"
 * the selected look when its header is built. SetOnSelectView records the chosen position in the
 * static selectedpos.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareEnotesListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareImageBasedListFragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBanknewListFragment;

import java.util.ArrayList;

public class PrepareEnotesTabAdapter extends FragmentStatePagerAdapter {
    ArrayList<String> tabNames;
    int NumbOfTabs, count;
    Context cs;
    String functionname;
    public static String selectedfrom = "";
    /**
     * Static, so it is shared by every adapter instance and outlives any one of them.
     */
    public static int selectedpos;
    PrepareEnotesListFragment fragment;
    PrepareImageBasedListFragment fragment1;

    public PrepareEnotesTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * count is fixed here, so later changes to the tabTitles list do not change the page count
     * reported by getCount.
     */
    public PrepareEnotesTabAdapter(Context context, FragmentManager fm, ArrayList<String> tabTitles, String pref_functionname) {
        super(fm);
        this.tabNames = tabTitles;
        this.NumbOfTabs = tabTitles.size();
        this.count =tabTitles.size();
        this.cs = context;
        this.functionname = pref_functionname;

    }

    /**
     * Returns null when tabNames is null or empty, and for any position above 2.
     */
    @Override
    public Fragment getItem(int i) {
        if (tabNames != null)
            if (tabNames.size() > 0)
                switch (i) {
                    case 0:
                        // Position 0 also sets PrepareImageBasedListFragment's static subjectId to
                        // "0" and functionname to "enotes". Since these statics are shared,
                        // whichever of case 0 or case 1 runs last decides their values.
                        fragment = new PrepareEnotesListFragment();
                        PrepareImageBasedListFragment.subjectId ="0";
                        PrepareImageBasedListFragment.functionname ="enotes";
                        return fragment;
                    case 1:

                        fragment1 = new PrepareImageBasedListFragment();
                        PrepareImageBasedListFragment.subjectId = "0";
                        PrepareImageBasedListFragment.functionname = "subjects";
                        PrepareImageBasedListFragment.selectedfrom = "prepareimagebased";
                        return fragment1;
                    case 2:

                        // This fragment is kept only in a local variable that shadows the
                        // fragment1 field, so the field still holds the image-based page.
                        QBanknewListFragment fragment1 = new QBanknewListFragment();
                        fragment1.functionname = "videoQs";
                        return fragment1;
                    default:
                        return null;
                }
        else return null;
        else return null;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Builds a header from filtered_custom_tab_adapter labelled with the title. A title containing
     * "E-Notes" starts with accent text on a white background, while others keep the layout's
     * default colours. Exceptions are swallowed, returning null or a partly built view.
     */
    public View getTabView(int position) {

        View v = null;
        try {
            v = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);

            Typeface icon = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");


            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);

            if (tabNames.get(position).contains("E-Notes")) {
                tv.setTextColor(cs.getResources().getColor(R.color.accent));
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.White));

            } else if (tabNames.get(position).contains("Image Based Qs")) {
            }
            tv.setText(tabNames.get(position));
            v.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            v.setLayoutParams(params);
        } catch (Exception e) {

        }
        return v;

    }

    /**
     * Gives the header at position the selected look, accent text on white, and stores position in
     * selectedpos. An out-of-range position throws inside the try and is swallowed before
     * selectedpos changes.
     */
    public void SetOnSelectView(TabLayout tempListExerciseTabLayout, int position) {

        View tabView = null;
        try {
            tabView = tempListExerciseTabLayout.getTabAt(position).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.accent));

                LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.White));
                selectedpos = position;
                if (tabNames.get(position).contains("E-Notes")) {

                } else if (tabNames.get(position).contains("Image Based Qs")) {
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Restores the unselected look, white text on grey; selectedpos is left unchanged, so it keeps
     * the last selected position.
     */
    public void SetUnSelectView(TabLayout tempListExerciseTabLayout, int pos) {

        View tabView = null;
        try {
            tabView = tempListExerciseTabLayout.getTabAt(pos).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.white));

                LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));

                if (tabNames.get(pos).contains("E-Notes")) {

                } else if (tabNames.get(pos).contains("Image Based Qs")) {
                }

            }
        } catch (Exception e) {

        }


    }

}
