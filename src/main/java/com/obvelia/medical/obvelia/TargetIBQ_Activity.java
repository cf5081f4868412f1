/*
 * Shows two tabs, titled "Image Based Questions" and "Video Based Questions", in a ViewPager
 * backed by TargetIBQActivityTabAdapter. onCreate binds the views, reads aes from the "nursing"
 * preferences, sets the header and back button, fills tabArrayList and then calls commonFunction.
 * commonFunction attaches the adapter, links the TabLayout, installs a custom view on each tab and
 * passes selection changes to the adapter's styling methods. customtoast shows a long toast with a
 * custom layout and background colour.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.prepare.adapter.TargetIBQActivityTabAdapter;

import java.util.ArrayList;

public class TargetIBQ_Activity extends CommonActivity {


    Unbinder unbinder = null;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.toolbar_back)
    ImageView back;
    /**
     * Tab titles in page order; the adapter gets this list, so its size sets the number of pages.
     */
    ArrayList<String> tabArrayList = new ArrayList<String>();


    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    FragmentManager fm;

    String aes;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targetibq);
        unbinder = ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");

        fm = getSupportFragmentManager();
        headerText.setText("IBQs/VBQs");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabArrayList.add("Image Based Questions");
        tabArrayList.add("Video Based Questions");



        commonFunction();


    }
    public void commonFunction(){
        try {

            // With an empty list nothing is set up and the pager stays without an adapter.
            if (tabArrayList != null && tabArrayList.size() > 0) {

                TargetIBQActivityTabAdapter IBQActivityTabAdapter = new TargetIBQActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), tabArrayList, rl_viewpager);

                pager.setAdapter(IBQActivityTabAdapter);
                // A limit equal to the tab count keeps every page alive; with 2 tabs the limit is
                // 2, so switching tabs does not rebuild pages.
                pager.setOffscreenPageLimit(tabArrayList.size());
                pager.setCurrentItem(0);

                // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must
                // be installed after it, as the loop below does.
                tabLayout.setupWithViewPager(pager);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);

                    tab.setCustomView(IBQActivityTabAdapter.getTabView(i));
                }

                // Selected and unselected tabs are restyled by the adapter; reselecting a tab
                // changes nothing.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        int tabposition = tab.getPosition();
                        IBQActivityTabAdapter.SetOnSelectView(tabLayout, tabposition);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        int tabposition = tab.getPosition();
                        IBQActivityTabAdapter.SetUnSelectView(tabLayout, tabposition);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });


            }
        }catch ( Exception e){

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#FF0000"; anything else throws
     * IllegalArgumentException. The toast is centred vertically and moved 100 pixels down.
     */
    public void customtoast(String s, String color) {

        View toastView = getLayoutInflater().inflate(R.layout.custom_toast_layout, (ViewGroup) findViewById(R.id.custom_toast_container));
        TextView toast_text = (TextView) toastView.findViewById(R.id.txtvw);
        LinearLayout linearLayout = (LinearLayout) toastView.findViewById(R.id.custom_toast_container);
        linearLayout.setBackgroundColor(Color.parseColor(color));
        toast_text.setText(s);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }


}
