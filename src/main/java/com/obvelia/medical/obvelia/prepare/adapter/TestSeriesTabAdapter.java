/*
 * Supplies a tabbed pager with one TestSeriesFragment per PaperHeaders entry, each tab titled by
 * that entry's name. The pager calls getCount for the number of tabs, getPageTitle for each label,
 * and getItem whenever it needs a fragment for a position. Each getItem call builds a new fragment
 * and hands it that entry's paper info plus the headId and headTitle given to the constructor. The
 * list passed in is kept by reference, so the tab count and titles follow its current size and
 * contents.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.prepare.fragment.TestSeriesFragment;

import java.util.ArrayList;

public class TestSeriesTabAdapter extends FragmentStatePagerAdapter {
    int NumbOfTabs;
    ArrayList<PaperHeaders> tabNames;
    int headId;
    String headTitle;
    Context cs;
    /**
     * Stores the caller's header list itself. NumbOfTabs is its size at this moment, while
     * getCount reads the list again on each call.
     */
    public TestSeriesTabAdapter(Context cs,FragmentManager fm, ArrayList<PaperHeaders> tabNames, String headTitle, int headId ) {
        super(fm);
        this.tabNames=tabNames;
        this.NumbOfTabs = tabNames.size();
        this.headId=headId;
        this.headTitle=headTitle;
        this.cs = cs;
    }

    /**
     * Only hands the manager to the superclass; tabNames, headId, headTitle and cs keep their
     * default values.
     */
    public TestSeriesTabAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 to 9 have their own cases. getCount reports tabNames.size(), so with more
        // than ten headers the later positions reach the default branch.
        switch (position){
            case 0:

                // Every branch does the same work for its index: a new fragment, its hashMaps
                // field set to the header's getPaperInfos result, and the shared headId and
                // headTitle. The fields are assigned directly after construction, before the
                // fragment is returned.
                TestSeriesFragment tab0 = new TestSeriesFragment();
                tab0.hashMaps = tabNames.get(0).getPaperInfos();
                tab0.headId=headId;
                tab0.headTitle=headTitle;

                return tab0;
            case 1:
                TestSeriesFragment tab1 = new TestSeriesFragment();
                tab1.hashMaps = tabNames.get(1).getPaperInfos();
                tab1.headId=headId;
                tab1.headTitle=headTitle;
                return tab1;
            case 2:
                TestSeriesFragment tab2 = new TestSeriesFragment();
                tab2.hashMaps = tabNames.get(2).getPaperInfos();
                tab2.headId=headId;
                tab2.headTitle=headTitle;
                return tab2;
            case 3:
                TestSeriesFragment tab3 = new TestSeriesFragment();
                tab3.hashMaps = tabNames.get(3).getPaperInfos();
                tab3.headId=headId;
                tab3.headTitle=headTitle;

                return tab3;
            case 4:
                TestSeriesFragment tab4 = new TestSeriesFragment();
                tab4.hashMaps = tabNames.get(4).getPaperInfos();
                tab4.headId=headId;
                tab4.headTitle=headTitle;
                return tab4;
            case 5:
                TestSeriesFragment tab5 = new TestSeriesFragment();
                tab5.hashMaps = tabNames.get(5).getPaperInfos();
                tab5.headId=headId;
                tab5.headTitle=headTitle;
                return tab5;
            case 6:
                TestSeriesFragment tab6 = new TestSeriesFragment();
                tab6.hashMaps = tabNames.get(6).getPaperInfos();
                tab6.headId=headId;
                tab6.headTitle=headTitle;
                return tab6;
            case 7:
                TestSeriesFragment tab7 = new TestSeriesFragment();
                tab7.hashMaps = tabNames.get(7).getPaperInfos();
                tab7.headId=headId;
                tab7.headTitle=headTitle;
                return tab7;
            case 8:
                TestSeriesFragment tab8 = new TestSeriesFragment();
                tab8.hashMaps = tabNames.get(8).getPaperInfos();
                tab8.headId=headId;
                tab8.headTitle=headTitle;
                return tab8;
            case 9:
                TestSeriesFragment tab9 = new TestSeriesFragment();
                tab9.hashMaps = tabNames.get(9).getPaperInfos();
                tab9.headId=headId;
                tab9.headTitle=headTitle;
                return tab9;
            // Any position above 9 builds its fragment here.
            default:
                TestSeriesFragment tabN = new TestSeriesFragment();
                tabN.hashMaps = tabNames.get(position).getPaperInfos();
                tabN.headId=headId;
                tabN.headTitle=headTitle;
                return tabN;

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The label comes straight from the header at the same index, so tab 2 shows
        // tabNames.get(2).getName().
        return tabNames.get(position).getName();
    }
    @Override
    public int getCount() {
        // With three headers this returns 3, and the pager asks only for positions 0 to 2.
        return tabNames.size();
    }
}
