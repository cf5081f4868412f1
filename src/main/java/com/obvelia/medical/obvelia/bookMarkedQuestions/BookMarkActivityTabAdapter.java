/*
 * Supplies the bookmark screen's pager with one fragment per tab, and builds and recolours the
 * custom tab views. The full constructor records the tab titles and context. getCount reports the
 * title count, and getItem maps positions 0 to 4 to the video, QBank, QuestionsFirst, Others and
 * TargertHigh fragments. getTabView inflates a tab's view, and SetOnSelectView and SetUnSelectView
 * later recolour that view by looking up the same ids, so tabs need these custom views first. The
 * static selectedpos holds the last tab styled as selected.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedOthersFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQBankFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQuestionsFirstFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedTargertHighFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedVideoFragment;

import java.util.ArrayList;

public class BookMarkActivityTabAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> tabNames;
    int NumbOfTabs;
    Context cs;
    BookMarkedVideoFragment fragment;
    BookMarkedQBankFragment fragment1;
    BookMarkedQuestionsFirstFragment fragment2;
    BookMarkedOthersFragment fragment3;
    BookMarkedTargertHighFragment fragment4;
    /**
     * Set from the title list size by the full constructor. With the FragmentManager-only
     * constructor it stays 0, so the pager shows no pages.
     */
    int count;
    public static String selectedfrom = "";
    public static int selectedpos = 0;

    /**
     * Keeps the title list and context that getTabView and the recolouring methods read. The page
     * count is fixed here, so titles added to the list later add no pages.
     */
    public BookMarkActivityTabAdapter(Context cs, FragmentManager fm, ArrayList<String> tabNames, RelativeLayout relativeLayout) {
        super(fm);
        this.tabNames = tabNames;
        NumbOfTabs = tabNames.size();
        count = tabNames.size();
        this.cs = cs;

    }

    public BookMarkActivityTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are only created when titles are present. A new fragment is built on every call,
        // and the latest one of each kind is kept in its field.
        if (tabNames != null && tabNames.size() > 0) {
            if (position == 0) {
                fragment = new BookMarkedVideoFragment();
                return fragment;
            } else if (position == 1) {

                fragment1 = new BookMarkedQBankFragment();
                return fragment1;
            } else if (position == 2) {
                fragment2 = new BookMarkedQuestionsFirstFragment();
                // Gives this instance the function name "enotes", the same value BookMarkAdapter
                // sets on the e-notes detail screen.
                fragment2.functionname = "enotes";
                return fragment2;
            } else if (position == 3) {
                fragment3 = new BookMarkedOthersFragment();
                return fragment3;
            } else if (position == 4) {
                fragment4 = new BookMarkedTargertHighFragment();
                return fragment4;
            }

        }
        // Reached for an empty or absent title list, or for a position past 4, e.g. a sixth title
        // at position 5.
        return null;

    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Inflates without a parent, so the MATCH_PARENT params set below decide the size. Any
     * exception is swallowed and the method then returns whatever view was built, possibly null.
     */
    public View getTabView(int position) {
        View view = null;
        try {
            view = LayoutInflater.from(cs).inflate(R.layout.filtered_custom_tab_adapter, null);
            TextView textView = (TextView) view.findViewById(R.id.text_custom_adapter);

            Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");


            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

            // A title containing "Videos" starts in the selected look, accent text on white. Other
            // titles keep the layout's defaults until SetUnSelectView runs.
            if (tabNames.get(position).contains("Videos")) {
                textView.setTextColor(cs.getResources().getColor(R.color.accent));
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.White));

            } else if (tabNames.get(position).contains("Q Bank")) {

            }
            textView.setText(tabNames.get(position));
            view.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Tabs without a custom view are skipped by the null check. A missing tab throws, and the
     * exception is ignored.
     */
    public void SetOnSelectView(TabLayout tabLayout, int position) {
        try {
            View view = tabLayout.getTabAt(position).getCustomView();
            if (view != null) {

                TextView textView = (TextView) view.findViewById(R.id.text_custom_adapter);

                textView.setTextColor(cs.getResources().getColor(R.color.accent));
                ImageView imageView = (ImageView) view.findViewById(R.id.icon_custom_adpater);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.White));

                // Only updated here, so it holds the last position that was successfully styled as
                // selected.
                selectedpos = position;

            }
        } catch (Exception e) {
        }

    }


    /**
     * Reverses SetOnSelectView's look, giving white text on grey. selectedpos is left unchanged.
     */
    public void SetUnSelectView(TabLayout tabLayout, int position) {

        try {
            View view = tabLayout.getTabAt(position).getCustomView();
            if (view != null) {

                TextView textView = (TextView) view.findViewById(R.id.text_custom_adapter);

                textView.setTextColor(cs.getResources().getColor(R.color.white));
                ImageView imageView = (ImageView) view.findViewById(R.id.icon_custom_adpater);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_custom_adapter);

                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));

            }
        } catch (Exception e) {
        }

    }


}
