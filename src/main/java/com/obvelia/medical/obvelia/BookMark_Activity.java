/*
 * Shows the bookmarks screen as five tabs over a ViewPager. onCreate binds views, reads the AES
 * key, fills the tab titles and calls commonFunction. That builds a BookMarkActivityTabAdapter
 * from the titles, links it to the tabs, gives each tab the adapter's custom view and restyles
 * tabs as the selection changes. Back handling depends on the static VideoBank.filteredOn: while
 * it is 1, back only flips a stored preference and the screen stays open.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.bookMarkedQuestions.BookMarkActivityTabAdapter;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;

import java.util.ArrayList;

public class BookMark_Activity extends CommonActivity {

    Unbinder unbinder = null;

    ImageView back;

    TextView headerText;

    TabLayout tabLayout;

    ViewPager pager;

    RelativeLayout rl_viewpager;

    LinearLayout linr_wordoftheday;
    LinearLayout linr_factoftheday;
    LinearLayout linr_videos;
    LinearLayout linr_Tests;
    LinearLayout linr_blogs;
    LinearLayout linr_enotes;
    LinearLayout linr_reviewques;
    LinearLayout linr_practiceques;
    LinearLayout linr_ibq;
    LinearLayout linr_pdf;


    /**
     * Tab titles in display order; the adapter is built from this list and the offscreen limit
     * equals its size.
     */
    ArrayList<String> tabArrayList = new ArrayList<String>();

    SharedPreferences sharedPreferences;
    String aes;
    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        fm = getSupportFragmentManager();

        headerText.setText("Bookmarks");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so it obeys the same filter rule as the
                // system back key.
                onBackPressed();
            }
        });

        tabArrayList.add("Videos");
        tabArrayList.add("Q Bank");
        tabArrayList.add("E-Notes");
        tabArrayList.add("Others");
        tabArrayList.add("Target High");
        commonFunction();

    }


    public void commonFunction() {
        try {
            if (tabArrayList != null && tabArrayList.size() > 0) {
                final BookMarkActivityTabAdapter tabAdapter = new BookMarkActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList, rl_viewpager);
                pager.setAdapter(tabAdapter);
                // With five titles the limit is 5, so every page stays created while the user
                // switches tabs.
                pager.setOffscreenPageLimit(tabArrayList.size());
                tabLayout.setupWithViewPager(pager);
                // Custom views are set after setupWithViewPager, because that call rebuilds the
                // tabs from the adapter and would drop views set earlier.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    tab.setCustomView(tabAdapter.getTabView(i));
                }

                // Registered after setup, so it fires only for later selection changes, not for
                // the tab selected during setup.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int selectedPosition = tab.getPosition();
                        tabAdapter.SetOnSelectView(tabLayout, selectedPosition);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        int unselectedPosition = tab.getPosition();
                        tabAdapter.SetUnSelectView(tabLayout, unselectedPosition);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        if (VideoBank.filteredOn == 1) {
            int pos = sharedPreferences.getInt("backPrepareFilter", 0);
            if (pos != 0) {
                SharedPreferences.Editor prepareFilterClick = sharedPreferences.edit();
                // Example: stored 1 becomes 2 and stored 2 becomes 1, any other non-zero value
                // also becomes 2, and 0 is left unchanged. commit writes synchronously.
                prepareFilterClick.putInt("backPrepareFilter", (pos != 2) ? 2 : 1);
                prepareFilterClick.commit();
            }
        } else {
            super.onBackPressed();
        }
    }
}
