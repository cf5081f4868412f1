package com.obvelia.medical.obvelia.SidePannel.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * The two pages of the User's Voice screen: page 0 lists what students say, page 1 the success
 * stories. Both are PlaceholderFragments that receive the parsed userVoice response.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TAB_TITLES = new String[]{"Students Saying", "Success Stories"};
    private final Context mContext;
    /**
     * Created fragments by page position, so the activity can hand the response to a page.
     */
    HashMap<Integer, PlaceholderFragment> mapFragment = new HashMap<>();

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Section numbers start at 1.
        PlaceholderFragment placeholderFragment = PlaceholderFragment.newInstance(position + 1);
        mapFragment.put(position, placeholderFragment);
        return placeholderFragment;
    }

    /**
     * Returns null for a page whose fragment has not been created yet.
     */
    public PlaceholderFragment getFragment(int pos) {
        return mapFragment.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
