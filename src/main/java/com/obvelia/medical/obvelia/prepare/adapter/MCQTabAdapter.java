/*
 * Supplies the pages and custom tab headers for a pager of up to four content pages. getItem reads
 * the function name of the TabName at each position and builds a new MCQBank, VideoBank1,
 * SavedVideos or VideoBank fragment. It stores that fragment on the shared
 * Prepare_Subect_Detail_Activtiy object and records the function name in that object's first,
 * second, third or fourth field. getTabView builds the header view for a position from the same
 * list. SetOnSelectView and SetUnSelectView recolour those headers, so they only take effect once
 * the views from getTabView are set as the TabLayout's custom views.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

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
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.prepare.fragment.MCQBank;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.SavedVideos;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank1;

import java.util.ArrayList;

public class MCQTabAdapter extends FragmentStatePagerAdapter {
    /**
     * One entry per page, in page order; getName gives the header label and getFunctionName picks
     * the page type.
     */
    ArrayList<TabName> tabNames;
    int NumbOfTabs;
    Context cs;
    public int downloaded;
    /**
     * Shared holder that getItem writes each new fragment and its function name into, so other
     * code can reach the page instance that was created.
     */
    Prepare_Subect_Detail_Activtiy prepare_second_page_fragment;

    /**
     * Leaves tabNames null, so getCount and getItem throw a NullPointerException and getTabView
     * returns null unless the five-argument constructor is used.
     */
    public MCQTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public MCQTabAdapter(Context context,FragmentManager fm, ArrayList<TabName> tabTitles, int downloaded, Prepare_Subect_Detail_Activtiy prepare_second_page_fragment) {
        super(fm);
        this.tabNames = tabTitles;
        this.NumbOfTabs = tabTitles.size();
        this.downloaded = downloaded;
        this.prepare_second_page_fragment = prepare_second_page_fragment;
        this.cs=context;

    }

    /**
     * The pager calls this whenever it needs a page instance, which for a state pager includes
     * recreating a page dropped off screen, so the holder fields point at the instance built most
     * recently. Positions 0 to 3 are handled. Function names are compared exactly, and every
     * branch returns, so no case falls through.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                // At position 0, 'freevideo' and 'english' both build a VideoBank1, while 'hindi'
                // and any unmatched name build a VideoBank. Only the recorded name differs: for
                // example, 'english' stores first = "english".
                if (tabNames.get(0).getFunctionName().equals("mcq")) {
                    prepare_second_page_fragment.mcqBank = new MCQBank();
                    prepare_second_page_fragment.first="mcq";
                    return prepare_second_page_fragment.mcqBank;
                }else if (tabNames.get(0).getFunctionName().equals("freevideo")) {
                    prepare_second_page_fragment.videoBank1 = new VideoBank1();
                    prepare_second_page_fragment.first="freevideo";
                    // The static outside is shared by every instance of the class and records the
                    // position it was built for; building another instance of the same class at
                    // another position overwrites it, so it ends up holding the most recent one.
                    VideoBank1.outside = 0;
                    return prepare_second_page_fragment.videoBank1;
                }
                else if (tabNames.get(0).getFunctionName().equals("english")) {
                    prepare_second_page_fragment.videoBank1 = new VideoBank1();
                    prepare_second_page_fragment.first="english";
                    VideoBank1.outside = 0;
                    return prepare_second_page_fragment.videoBank1;
                }
                else if (tabNames.get(0).getFunctionName().equals("download")) {
                    prepare_second_page_fragment.savedVideos = new SavedVideos();
                    SavedVideos.outside = 0;
                    prepare_second_page_fragment.first="download";
                    return prepare_second_page_fragment.savedVideos;
                } else if (tabNames.get(0).getFunctionName().equals("hindi")) {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 0;
                    prepare_second_page_fragment.first="hindi";
                    return prepare_second_page_fragment.videoBank;
                }  else {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 0;
                    prepare_second_page_fragment.first="video";
                    return prepare_second_page_fragment.videoBank;
                }
            case 1:
                // Position 1 has no 'english' branch, so that name reaches the final branch and is
                // recorded as "video".
                if (tabNames.get(1).getFunctionName().equals("mcq")) {
                    prepare_second_page_fragment.mcqBank = new MCQBank();
                    prepare_second_page_fragment.second="mcq";
                    return prepare_second_page_fragment.mcqBank;
                }
                else if (tabNames.get(1).getFunctionName().equals("freevideo")) {
                    prepare_second_page_fragment.videoBank1 = new VideoBank1();
                    VideoBank1.outside = 1;
                    prepare_second_page_fragment.second="freevideo";
                    return prepare_second_page_fragment.videoBank1;
                }else if (tabNames.get(1).getFunctionName().equals("download")) {
                    prepare_second_page_fragment.savedVideos = new SavedVideos();
                    SavedVideos.outside = 1;
                    prepare_second_page_fragment.second="download";
                    return prepare_second_page_fragment.savedVideos;
                } else   if (tabNames.get(1).getFunctionName().equals("hindi")) {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 1;
                    prepare_second_page_fragment.second="hindi";
                    return prepare_second_page_fragment.videoBank;
                }   else {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 1;
                    prepare_second_page_fragment.second="video";
                    return prepare_second_page_fragment.videoBank;
                }
            case 2:
                // Positions 2 and 3 check only 'mcq', 'freevideo' and 'download'; 'hindi',
                // 'english' and any other name build a VideoBank recorded as "video".
                if (tabNames.get(2).getFunctionName().equals("mcq")) {
                    prepare_second_page_fragment.mcqBank = new MCQBank();
                    prepare_second_page_fragment.third="mcq";
                    return prepare_second_page_fragment.mcqBank;
                }
                else if (tabNames.get(2).getFunctionName().equals("freevideo")) {
                    prepare_second_page_fragment.videoBank1 = new VideoBank1();
                    VideoBank1.outside = 2;
                    prepare_second_page_fragment.third="freevideo";
                    return prepare_second_page_fragment.videoBank1;
                }else if (tabNames.get(2).getFunctionName().equals("download")) {
                    prepare_second_page_fragment.savedVideos = new SavedVideos();
                    SavedVideos.outside = 2;
                    prepare_second_page_fragment.third="download";
                    return prepare_second_page_fragment.savedVideos;
                }else  {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 2;
                   prepare_second_page_fragment.third="video";
                    return prepare_second_page_fragment.videoBank;
                }
            case 3:
                if (tabNames.get(3).getFunctionName().equals("mcq")) {
                    prepare_second_page_fragment.mcqBank = new MCQBank();
                    prepare_second_page_fragment.fourth="mcq";
                    return prepare_second_page_fragment.mcqBank;
                }   else if (tabNames.get(3).getFunctionName().equals("freevideo")) {
                    prepare_second_page_fragment.videoBank1 = new VideoBank1();
                    VideoBank1.outside = 3;
                    prepare_second_page_fragment.fourth="freevideo";
                    return prepare_second_page_fragment.videoBank1;
                }
                else if (tabNames.get(3).getFunctionName().equals("download")) {
                    prepare_second_page_fragment.savedVideos = new SavedVideos();
                    SavedVideos.outside = 3;
                    prepare_second_page_fragment.fourth="download";
                    return prepare_second_page_fragment.savedVideos;
                }else {
                    prepare_second_page_fragment.videoBank = new VideoBank();
                    VideoBank.outside = 3;
                    prepare_second_page_fragment.fourth="video";
                    return prepare_second_page_fragment.videoBank;
                }

            // Returns null for position 4 and above, while getCount still counts every entry of
            // tabNames.
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return tabNames.size();
    }

    /**
     * Builds the custom header for one tab. The label comes from getName and is shown as "Saved"
     * when the name is exactly "download". The icon is a glyph of the FontAwesome font loaded from
     * assets: a question glyph for function name 'mcq' and a video glyph for every other one.
     */
    public View getTabView(int position) {

        View v = null;
        try {
            // Inflated without a parent, so the layout params are set by hand at the end.
            v = LayoutInflater.from(cs).inflate(R.layout.custom_tab_adapter, null);
            TextView tv = (TextView) v.findViewById(R.id.text_custom_adapter);

            // Loads the typeface from assets on every call, so each header gets its own Typeface
            // instance.
            Typeface icon = Typeface.createFromAsset(cs.getAssets(), "fontawesome-webfont.ttf");


            TextView tv2 = (TextView) v.findViewById(R.id.icon_custom_adpater);
            tv2.setTypeface(icon);

            if (tabNames.get(position).getName().equals("download")) {
                tv.setText("Saved");
            } else {
                tv.setText(tabNames.get(position).getName());
            }

            if (tabNames.get(position).getFunctionName().equals("mcq")) {
                tv2.setText(R.string.icon_ques);
            } else {
                tv2.setText(R.string.icon_video);
            }


            // Zero padding and margins with MATCH_PARENT in both directions make the header fill
            // its tab slot.
            v.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            v.setLayoutParams(params);
        } catch (Exception e) {

        }
        // Any exception while building, such as a missing view id, is swallowed, so the caller
        // gets null or a partly filled view.
        return v;

    }

    /**
     * Marks the header at pos as selected, with a red label and icon on a light gray background. A
     * tab without a custom view is skipped. An out-of-range pos makes getTabAt return null, and
     * the resulting exception is swallowed.
     */
    public void SetOnSelectView(TabLayout tempListExerciseTabLayout, int pos) {

        View tabView = null;
        try {
            tabView = tempListExerciseTabLayout.getTabAt(pos).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.colorred));

                TextView tv2 = (TextView) tabView.findViewById(R.id.icon_custom_adpater);
                tv2.setTextColor(cs.getResources().getColor(R.color.colorred));

                LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.lightGray));


            }
        } catch (Exception e) {

        }


    }
    /**
     * Returns a header to the unselected look, white label and icon on grey. When the selection
     * moves, it is called for the old position and SetOnSelectView for the new one.
     */
    public void SetUnSelectView(TabLayout tempListExerciseTabLayout, int pos) {

        View tabView = null;
        try {
            tabView = tempListExerciseTabLayout.getTabAt(pos).getCustomView();
            if (tabView != null) {
                TextView tv = (TextView) tabView.findViewById(R.id.text_custom_adapter);
                tv.setTextColor(cs.getResources().getColor(R.color.white));

                TextView tv2 = (TextView) tabView.findViewById(R.id.icon_custom_adpater);
                tv2.setTextColor(cs.getResources().getColor(R.color.white));

                LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.linear_custom_adapter);
                linearLayout.setBackgroundColor(cs.getResources().getColor(R.color.colorgrey));


            }
        } catch (Exception e) {

        }


    }


}
