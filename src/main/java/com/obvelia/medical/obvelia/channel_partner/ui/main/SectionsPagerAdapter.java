/*
 * Supplies the two tab pages, each a new PlaceholderFragment numbered position + 1, and records
 * every fragment it creates by position so the host can reach it later through getFragment.
 */
package com.obvelia.medical.obvelia.channel_partner.ui.main;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelia.medical.obvelia.R;

import java.util.HashMap;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Two titles, matching getCount, so getPageTitle accepts only positions 0 and 1.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_channel_1, R.string.tab_channel_2};
    private final Context mContext;
    HashMap<Integer, PlaceholderFragment> mapFragment = new HashMap<>();

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        PlaceholderFragment placeholderFragment = PlaceholderFragment.newInstance(position + 1);
        mapFragment.put(position, placeholderFragment);
        return placeholderFragment;
    }

    /**
     * Returns null for a position that getItem has not built in this adapter instance, such as a
     * fragment the FragmentManager restored without calling getItem.
     */
    public PlaceholderFragment getFragment(int pos) {
        return mapFragment.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
