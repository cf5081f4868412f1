/*
 * Shows a swipeable page per solution, with a tab strip whose tabs use the adapter's own tab views
 * and tight spacing. Solutions and the start index come from the intent extras. The pager adapter
 * is built over that list, tabs are linked to the pager, and each tab's view is replaced with the
 * adapter's custom view. The tab views then lose their minimum width and side padding, and margins
 * are set through the adapter. The toolbar back arrow goes back, and the header gets its text and
 * font. With no extras bundle, only the layout is shown.
 */
package com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution.ui.main.SectionsPagerAdapter;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTenQodSolutions;

import java.util.ArrayList;

/**
 * Pages through the solutions passed in under "solution", with one custom tab view per page,
 * opening at the one under "position".
 */
public class QodDisplaySolution extends AppCompatActivity {
    ArrayList<ResponseQODTenQodSolutions> solutions;
    ImageView back;
    TextView header;
    Typeface font1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qod_display_solution);
             Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This may be null if the key is absent; the adapter receives whatever is read here
            // unchanged.
            solutions = bundle.getParcelableArrayList("solution");
            SectionsPagerAdapter sectionsPagerAdaptersectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), solutions);
            ViewPager viewPager = findViewById(R.id.view_pager);
            TabLayout tabs = findViewById(R.id.tabs);
            // The custom-view loop below runs after setAdapter, because the tabs exist only once
            // the linked pager has an adapter.
            tabs.setupWithViewPager(viewPager);
            viewPager.setAdapter(sectionsPagerAdaptersectionsPagerAdapter);
            // Bundle.getInt returns 0 when "position" is missing, so the first page opens by
            // default.
            viewPager.setCurrentItem(bundle.getInt("position"));
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                tab.setCustomView(sectionsPagerAdaptersectionsPagerAdapter.getTabView(i));
            }
            // Drop the tab strip's minimum width and horizontal padding, then set each tab's margins
            View firstTab = tabs.getChildAt(0);
            // The instanceof check skips all the per-tab adjustments if the first child is not a
            // ViewGroup.
            if (firstTab instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) firstTab;
                int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    tabViewChild.setMinimumWidth(0);
                    tabViewChild.setPadding(0, tabViewChild.getPaddingTop(), 0, tabViewChild.getPaddingBottom());
                    if (tabViewChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabViewChild.getLayoutParams();
                        // All three branches pass the same 5, 5, so first, middle and last tabs
                        // end up with identical margins.
                        if (j == 0) {
                            sectionsPagerAdaptersectionsPagerAdapter.settingMargin(layoutParams, 5, 5);
                        } else if (j == tabsCount - 1) {
                            sectionsPagerAdaptersectionsPagerAdapter.settingMargin(layoutParams, 5, 5);
                        } else {
                            sectionsPagerAdaptersectionsPagerAdapter.settingMargin(layoutParams, 5, 5);
                        }
                    }
                }
            }

            back = findViewById(R.id.toolbar_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            header = findViewById(R.id.headertextid2);
            header.setText("Analysis");
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");

            // If applying the typeface throws, the error is ignored and the header keeps its
            // default font.
            try {
                header.setTypeface(font1);
            } catch (Exception e) {

            }
        }
    }
}
