/*
 * Shows a two-tab pager. onCreate binds the views through ButterKnife, sets the header, hooks the
 * back arrow, adds the two tab labels and calls commonFunction(). That method builds an
 * ErrataActivityTabAdapter over those labels, links it to the TabLayout and swaps each tab's
 * custom view between its selected and unselected looks. customtoast() shows a long toast in a
 * custom layout with a background color given by the caller.
 */
package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.targethigh.adapter.ErrataActivityTabAdapter;

import java.util.ArrayList;

public class Errata_Activity extends CommonActivity {
    public TabLayout tabLayout;
    public ViewPager pager;
    ImageView back;
    TextView headerText;
    FragmentManager fm;
    RelativeLayout rl_viewpager;
    Unbinder unbinder = null;
    SharedPreferences sharedPreferences;
    String aes;
    /**
     * Tab labels in page order; the adapter's pages and the tab count come from this list, so it
     * must be filled before commonFunction() runs.
     */
    ArrayList<String> tabArrayList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errata);
        // Binding must follow setContentView so the views exist; tabLayout, pager, back,
        // headerText and rl_viewpager are all assigned here.
        unbinder = ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        // The key is read with an empty-string default when none is stored.
        aes=sharedPreferences.getString("AESKey","");

        fm =  getSupportFragmentManager();

        headerText.setText("Errata/Incorrect Ans? Inform Us");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tabArrayList.add("Errata");
        tabArrayList.add("Incorrect Ans? Inform Us");
        commonFunction();

    }
    /**
     * Does nothing for an empty list; an exception during setup is caught and leaves the pager as
     * far as it got.
     */
    public void commonFunction() {
        try {
            if (tabArrayList != null && tabArrayList.size() > 0) {
                final ErrataActivityTabAdapter adapter = new ErrataActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList, rl_viewpager);
                pager.setAdapter(adapter);
                // An offscreen limit equal to the tab count, 2 here, keeps every page alive, so
                // switching tabs does not rebuild them.
                pager.setOffscreenPageLimit(tabArrayList.size());
                pager.setCurrentItem(0);
                // setupWithViewPager creates the tabs from the adapter, so the custom views can
                // only be set after it, one per tab.
                tabLayout.setupWithViewPager(pager);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    tabAt.setCustomView(adapter.getTabView(i));
                }
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selection and unselection pass the tab position to the adapter to
                        // restyle that tab; reselection changes nothing.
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
        }catch(Exception ex){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * color must be a string that Color.parseColor accepts, such as "#FF0000", or it throws
     * IllegalArgumentException. The toast is centered vertically, shifted 100 pixels down, and
     * stays for the long duration.
     */
    public void customtoast(String message,String color)
    {   ViewGroup viewGroup = findViewById(R.id.custom_toast_container);

        View vt = getLayoutInflater().inflate( R.layout.custom_toast_layout, viewGroup );
        TextView txt=vt.findViewById(R.id.txtvw);
        LinearLayout layout=vt.findViewById(R.id.custom_toast_container);
        layout.setBackgroundColor(Color.parseColor(color));
        txt.setText(message);
        Toast toast = new Toast( getApplicationContext() );
        toast.setGravity(Gravity.CENTER_VERTICAL,0, 100);
        toast.setDuration( Toast.LENGTH_LONG );
        toast.setView( vt );
        toast.show();
    }

}
