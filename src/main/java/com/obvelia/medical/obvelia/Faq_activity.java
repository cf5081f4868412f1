/*
 * Shows a two-tab FAQ pager in a secure window. onCreate binds the views, sets the header text and
 * font, wires the back arrow to finish the activity, adds the two tab labels and calls
 * commonFunction(). That method builds an FAQActivityTabAdapter and restyles tabs as they are
 * selected. A back press and any options menu item both finish the screen.
 */
package com.obvelia.medical.obvelia;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.adapters.FAQActivityTabAdapter;

import java.util.ArrayList;

public class Faq_activity extends CommonActivity {
    ImageView back;
    Typeface font1;
    ProgressBar pd;
    TextView header,headerText;
    NetworkConnection nw;
    Unbinder unbinder = null;
    public TabLayout tabLayout;
    public ViewPager pager;
    RelativeLayout rl_viewpager;
    ArrayList<String> tabArrayList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.faq_activity);
        unbinder = ButterKnife.bind(this);
        nw = new NetworkConnection(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // header is looked up by the same id that the binder uses for headerText.
        header= (TextView) findViewById(R.id.headertextid2);
        header.setText("FAQs");
        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(),"GOTHIC.TTF");
        try {
            header.setTypeface(font1);
        }catch (Exception e){}
        back= (ImageView)findViewById(R.id.toolbar_back);
        pd=(ProgressBar)findViewById(R.id.progressBar6);
        // This listener replaces the one set above, so the arrow finishes the activity directly
        // rather than going through onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Faq_activity.super.finish();
            }
        });
        // Tab labels in page order; commonFunction() makes one page and one tab per entry.
        tabArrayList.add("CBS Nursing Next");
        tabArrayList.add("Target High Extra Edge");

        commonFunction();
    }

    /**
     * Does nothing for an empty list; otherwise the adapter, tabs and selection listener are wired
     * in that order.
     */
    public void commonFunction() {
        if (tabArrayList != null && tabArrayList.size() > 0) {
            final FAQActivityTabAdapter adapter = new FAQActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList, rl_viewpager);
            pager.setAdapter(adapter);
            // An offscreen limit equal to the tab count, 2 here, keeps both pages alive between
            // switches.
            pager.setOffscreenPageLimit(tabArrayList.size());
            pager.setCurrentItem(0);
            tabLayout.setupWithViewPager(pager);
            // Custom tab views can only be set after setupWithViewPager has created the tabs.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                tabAt.setCustomView(adapter.getTabView(i));
            }
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selection and unselection pass the tab position to the adapter to restyle
                    // that tab; reselection changes nothing.
                    int j = tab.getPosition();
                    adapter.SetOnSelectView(tabLayout, j);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int i = tab.getPosition();
                    adapter.SetUnSelectView(tabLayout, i);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default handling, so the screen closes even when that handling only
        // pops a fragment back-stack entry.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home arrow, finishes the screen before the default handling
        // runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
