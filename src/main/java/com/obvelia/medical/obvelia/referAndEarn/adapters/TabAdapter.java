/*
 * Pager adapter with a single page whose fragment and tab label depend on refer. A value of 1
 * picks the refer-and-earn fragment labelled "Refer and Earn", and any other value picks
 * Earn_Free_Prepcash_Fragment labelled "Earn Free PrepCash". getTabView builds the custom tab
 * view, and SetOnSelectView and SetUnSelectView recolor a tab only if it already has a custom
 * view. The FragmentManager-only constructor leaves cs null and refer 0.
 */
package com.obvelia.medical.obvelia.referAndEarn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.referAndEarn.fragments.Earn_Free_Prepcash_Fragment;

public class TabAdapter extends FragmentStatePagerAdapter {

    Context cs;
    ReferAndEarn referAndEarn ;
    /**
     * Switch that chooses both the fragment and the tab text; 1 means refer-and-earn.
     */
    int refer;


    public TabAdapter(FragmentManager fm) {
        super(fm);

    }

    public TabAdapter(Context cs, FragmentManager fm, ReferAndEarn referAndEarn, int refer) {
        super(fm);
        this.cs = cs;
        this.referAndEarn = referAndEarn;
        this.refer = refer;
    }



    @Override
    public Fragment getItem(int position) {

        // Positions other than 0 get null; getCount reports one page, so only position 0 is
        // requested.
        Fragment fm = null;
        switch (position) {
            case 0:
                if (refer == 1) {
                    fm = new com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn();

                } else {
                    fm = new Earn_Free_Prepcash_Fragment();
                }

                break;

        }
        return fm;

    }

    @Override
    public int getCount() {
        return 1;
    }


    public View getTabView(int position) {

        View v = null;
        // Any failure during setup is swallowed, and the method returns whatever v holds at that
        // point, which is null if inflation failed.
        try {

            // Inflated with no parent, so the layout params are set explicitly below.
            v = LayoutInflater.from(cs).inflate(R.layout.custom_tab_adapter, null);
            TextView text = (TextView) v.findViewById(R.id.text_custom_adapter);
            Typeface font = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");
            TextView icon = (TextView) v.findViewById(R.id.icon_custom_adpater);
            // The icon is hidden, so the tab shows text only.
            icon.setVisibility(View.GONE);
            if (refer == 1) {
                text.setText("Refer and Earn");
            } else {
                text.setText("Earn Free PrepCash");
            }

            Typeface font1 = Typeface.createFromAsset(cs.getAssets(), "GOTHIC.TTF");

            text.setTypeface(font1);
            v.setPadding(0, 0, 0, 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            v.setLayoutParams(params);

        } catch (Exception e) {

        }
        return v;

    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {

        try {
            // A missing tab throws inside the try and is swallowed, so nothing is recolored.
            View v = tabLayout.getTabAt(position).getCustomView();
            if (v != null) {

                TextView linearLayout = (TextView) v.findViewById(R.id.text_custom_adapter);
                // Selected style: red text and icon on a light gray background.
                linearLayout.setTextColor(cs.getResources().getColor(R.color.colorred));

                TextView textView = (TextView) v.findViewById(R.id.icon_custom_adpater);
                textView.setTextColor(cs.getResources().getColor(R.color.colorred));


                LinearLayout linearLayout1 = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                linearLayout1.setBackgroundColor(cs.getResources().getColor(R.color.lightGray));
            }
        } catch (Exception e) {

        }

    }


    public void SetUnSelectView(TabLayout tabLayout, int position) {

        try {
            View v = tabLayout.getTabAt(position).getCustomView();
            if (v != null) {

                TextView linearLayout = (TextView) v.findViewById(R.id.text_custom_adapter);
                // Unselected style: white text and icon on a grey background.
                linearLayout.setTextColor(cs.getResources().getColor(R.color.white));

                TextView textView = (TextView) v.findViewById(R.id.icon_custom_adpater);
                textView.setTextColor(cs.getResources().getColor(R.color.white));

                LinearLayout linearLayout1 = (LinearLayout) v.findViewById(R.id.linear_custom_adapter);
                linearLayout1.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));

            }
        } catch (Exception e) {

        }

    }

}
