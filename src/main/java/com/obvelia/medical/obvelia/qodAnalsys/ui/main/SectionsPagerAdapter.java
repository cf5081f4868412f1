/*
 * Supplies the two tabs of the QOD analysis screen. Position 0 is a PlaceholderFragment chart and
 * every other position is a SolutionFragment, and the titles come from TAB_TITLES by position.
 */
package com.obvelia.medical.obvelia.qodAnalsys.ui.main;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelia.medical.obvelia.R;

import java.util.HashMap;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_qod_1, R.string.tab_qod_2};
    private final Context mContext;
    HashMap<Integer, PlaceholderFragment> mapFragment = new HashMap<>();


    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            // The chart tab receives section number 1.
            return PlaceholderFragment.newInstance(position + 1);
        } else {
            return new SolutionFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 and 1, the range getCount allows.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
