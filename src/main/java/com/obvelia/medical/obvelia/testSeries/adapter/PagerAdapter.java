/*
 * Pages through a list of solutions with one content fragment per solution, and builds the
 * numbered tab view for each page. Each tab is coloured by whether the user's marked answer
 * matches the solution's answer: green for correct, red for wrong, white for unanswered. The list
 * and context given to the first constructor are read by getCount, getItem and getTabView.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.prepare.fragment.SolutionContentFragment;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Solution> solutionArrayList;
    Context context;

    public PagerAdapter(Context context, FragmentManager fm, ArrayList<Solution> solutionArrayList) {
        super(fm);
        this.context = context;
        this.solutionArrayList = solutionArrayList;
    }

    /**
     * Sets neither the list nor the context, which getCount, getItem and getTabView read.
     */
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets the HTML and the solution through fields, not arguments, so they are
        // not restored if the system recreates the fragment; instantiateItem replaces such a one.
        String html = solutionArrayList.get(position).getHtml();
        SolutionContentFragment solutionContentFragment = new SolutionContentFragment();
        solutionContentFragment.content = html;
        solutionContentFragment.solution = solutionArrayList.get(position);
        return solutionContentFragment;
    }

    /**
     * A fragment that already has its view was restored with a recreated activity, without its
     * fields, so it is swapped for a new one from getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (((Fragment) fragment).getView() != null) {
            destroyItem(container, position, fragment);
            fragment = super.instantiateItem(container, position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return solutionArrayList.size();
    }


    /**
     * Inflates a tab showing the 1-based page number, so position 0 shows "1". Any exception, such
     * as one from a non-numeric answer string, is swallowed; the view comes back as far as it was
     * built, or null if inflation itself failed.
     */
    public View getTabView(int position) {
        View view = null;
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.custom_solution_tab_adapter, null);
            TextView text = (TextView) view.findViewById(R.id.icon_custom_adpater_text);

            text.setText((position + 1) + "");
            int result = getUserAnswerStatus(solutionArrayList.get(position));
            if (result == 1) {
                text.setBackgroundResource(R.drawable.butenrolgreen);
                text.setTextColor(context.getResources().getColor(R.color.white));
            } else if (result == 2) {
                text.setBackgroundResource(R.drawable.butred);
                text.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                text.setBackgroundResource(R.drawable.butwhite);
                text.setTextColor(context.getResources().getColor(R.color.black));
            }

        } catch (Exception e) {
        }
        return view;
    }


    /**
     * Parses the stored answer as an int and compares it with the marked answer: 1 if they are
     * equal, 2 if something was marked and differs, else 0. Equality is tested first, so answer
     * "3" marked 3 gives 1, marked 2 gives 2 and marked 0 gives 0, while an answer of "0" with
     * nothing marked counts as 1.
     */
    public int getUserAnswerStatus(Solution solution) {
        if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {
            return 1;
        } else if (solution.getMarkedAns() != 0 &&
                Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()) {
            return 2;
        } else
            return 0;
    }

    /**
     * On API 17 and later this sets start and end margins, which follow layout direction; earlier
     * versions only have left and right, so start maps to left and end to right.
     */
    public void settingMargin(ViewGroup.MarginLayoutParams params, int startMargin, int endMargin) {
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginStart(startMargin);
            params.setMarginEnd(endMargin);
        } else {
            params.leftMargin = startMargin;
            params.rightMargin = endMargin;
        }
    }
}
