/*
 * Supplies a two-page ViewPager adapter and builds its custom tab views. getItem returns the same
 * two fragment instances the caller passed in, for positions 0 and 1, instead of creating new
 * ones. getTabView uses the stored context to inflate one tab per position, label it and apply a
 * font loaded from assets.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

public class AnalysisTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Context used by getTabView for both the inflater and the asset manager.
     */
    Context cs;

    int NumbOfTabs;

    AnaysisFragment anaysisFragment;
    SolutionFragment solutionFragment;
    FragmentManager fragmentManager;

    public AnalysisTabAdapter(AnaysisFragment fragment1, SolutionFragment fragment2, Context context,  FragmentManager fm) {

        super(fm);
        this.fragmentManager = fm;
        this.cs = context;
        this.anaysisFragment=fragment1;
        this.solutionFragment=fragment2;
    }

    @Override
    public Fragment getItem(int position) {

/*
 * position is simply the order i.e position of the tab
 */
        switch (position) {

            case 0:
                return anaysisFragment;
            case 1:
                return solutionFragment;

        }
        // Any position other than 0 or 1 yields null; getCount keeps the pager to those two
        // positions.
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two to match the two cases in getItem.
        return 2;
    }

    public View getTabView(int position) {
        View v = null;
        try {
        v = LayoutInflater.from(cs).inflate(R.layout.analysis_tab_layout, null);

        TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);
            // Position 0 is labelled Analysis; every other position, including out-of-range ones,
            // gets Solution.
            if(position == 0)
        tv.setText("Analysis");
            else
                tv.setText("Solution");
        tv.setTypeface(Typeface.createFromAsset(cs.getAssets(), "verdana.ttf"));


        v.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        v.setLayoutParams(params);
        }catch (Exception e) {

        }
            // Returns null if inflation fails before v is set; if a later step throws, the
            // exception is swallowed and the partly configured view is still returned.
            return v;
    }
}
