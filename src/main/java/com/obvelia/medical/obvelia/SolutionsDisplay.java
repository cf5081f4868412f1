package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.testSeries.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Full-screen solutions of one paper, one page per question (SolutionContentFragment through
 * testSeries PagerAdapter), opened from the solutions list. Extras: "paperId" (the paper) and
 * "quesId" (the position in the list, which becomes the first page shown). The solutions come
 * from the local tables the analysis screen filled.
 */
public class SolutionsDisplay extends CommonActivity {

    ImageView back;
    TextView header;
    ViewPager viewPager;
    TabLayout tabs;
    ArrayList<Solution> solutions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Solutions are protected like the rest of the test content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_solutions_display);

        back = (ImageView) findViewById(R.id.toolbar_back);
        header = (TextView) findViewById(R.id.headertextid2);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabs = (TabLayout) findViewById(R.id.tabs);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setText("Solutions");
        try {
            header.setTypeface(Typeface.createFromAsset(getAssets(), "GOTHIC.TTF"));
        } catch (Exception e) {

        }

        String paperId = getIntent().getStringExtra("paperId");
        int position = getIntent().getIntExtra("quesId", 0);
        SharedPreferences sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        String aes = sharedPreferences.getString("AESKey", "");

        HashMap<String, ArrayList<Solution>> solutionMap = new DataHandlerAnalysis().getSolutions(new DatabaseHandler(this), paperId, aes);
        solutions = solutionMap.get("all");
        if (solutions == null || solutions.size() == 0) {
            return;
        }

        PagerAdapter adapter = new PagerAdapter(this, getSupportFragmentManager(), solutions);
        viewPager.setAdapter(adapter);
        // One tab per question, so the strip scrolls.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs, so the custom views are set afterwards.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        View strip = tabs.getChildAt(0);
        if (strip instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) strip;
            for (int j = 0; j < vg.getChildCount(); j++) {
                View tabViewChild = vg.getChildAt(j);
                tabViewChild.setMinimumWidth(0);
                tabViewChild.setPadding(0, tabViewChild.getPaddingTop(), 0, tabViewChild.getPaddingBottom());
                if (tabViewChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    adapter.settingMargin((ViewGroup.MarginLayoutParams) tabViewChild.getLayoutParams(), 5, 5);
                }
            }
        }
        if (position > 0 && position < solutions.size()) {
            viewPager.setCurrentItem(position);
        }
    }
}
