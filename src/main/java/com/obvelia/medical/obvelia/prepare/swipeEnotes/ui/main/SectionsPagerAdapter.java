/*
 * Supplies the notes pager with one PlaceholderFragment per entry in the subject list JSON. Each
 * fragment is given its index and the full JSON. The list is parsed once in the constructor to
 * count the pages, and every page gets the same fixed title.
 */
package com.obvelia.medical.obvelia.prepare.swipeEnotes.ui.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.model.AllSubjects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    ArrayList<AllSubjects> subjectsArrayList;
    String allSubjectString;
    int position;


    public SectionsPagerAdapter(Context context, FragmentManager fm, String allSubject, int position) {
        super(fm);
        mContext = context;
        this.allSubjectString = allSubject;
        this.position = position;
        Type listType = new TypeToken<List<AllSubjects>>() {
        }.getType();
        subjectsArrayList = new Gson().fromJson(allSubjectString, listType);
    }

    @Override
    public Fragment getItem(int index) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // index yet. Created pages are kept and reused.
        return PlaceholderFragment.newInstance(index, allSubjectString);
    }

    @Override
    public int getCount() {
        // The page count follows the parsed list, so it matches the indexes PlaceholderFragment
        // reads from its own copy of the same JSON.
        return subjectsArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Read Notes";
    }
}
