/*
 * Supplies one pager page and one tab view for each solution in the list, with positions indexing
 * the list directly. getItem hands each page its solution's HTML through
 * PlaceholderFragment.newInstance. getTabView labels a tab with its 1-based number and colours it
 * by the result of getUserAnswerStatus.
 */
package com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution.ui.main;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTenQodSolutions;

import java.util.ArrayList;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;
    /**
     * The list is kept by reference, so getCount and getItem read whatever it contains when they
     * are called.
     */
    ArrayList<ResponseQODTenQodSolutions> solutions;

    public SectionsPagerAdapter(Context context, FragmentManager fm, ArrayList<ResponseQODTenQodSolutions> solutions) {
        super(fm);
        mContext = context;
        this.solutions = solutions;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for a position, so
        // later edits to a solution's HTML do not reach a page that has already been built.
        return PlaceholderFragment.newInstance(position + 1, solutions.get(position).getHtml());
    }

    /**
     * Any exception, such as a non-numeric answer, is swallowed. The tab then comes back partly
     * styled, or null if inflation itself failed.
     */
    public View getTabView(final int position) {
        View v = null;
        try {
            v = LayoutInflater.from(mContext).inflate(R.layout.custom_solution_tab_adapter, null);
            TextView tv = (TextView) v.findViewById(R.id.icon_custom_adpater_text);
            tv.setText(position + 1 + "");
            int temp = getUserAnswerStatus(solutions.get(position));
            if (temp == 1) {
                tv.setBackgroundResource(R.drawable.butenrolgreen);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (temp == 2) {
                tv.setBackgroundResource(R.drawable.butred);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.butwhite);
                tv.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } catch (Exception e) {
        }
        return v;
    }

    // it is used for getting user answer is correct, wrong or unanswered
    public int getUserAnswerStatus(ResponseQODTenQodSolutions solution) {
        // Compares the parsed answer string with markedAns, and correctness is tested first.
        // Answer "3" with marked 3 gives 1, marked 0 gives 0, and marked 2 gives 2. A non-numeric
        // answer throws NumberFormatException.
        if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns())
            return 1;//answer is correct
        else if (solution.getMarkedAns() == 0)
            return 0;//answer is unanswered
        else if (Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns())
            return 2;//answer is wrong
        else
            return -1;
    }

    //for update margin dynamically for each tab
    public void settingMargin(ViewGroup.MarginLayoutParams p, int start, int end) {
        // setMarginStart and setMarginEnd exist from API 17; older devices fall back to left and
        // right margins, which do not follow right-to-left layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            p.setMarginStart(start);
            p.setMarginEnd(end);
        } else {
            p.leftMargin = start;
            p.rightMargin = end;
        }
    }

    @Override
    public int getCount() {
        return solutions.size();
    }
}
