/*
 * Shows a list of subjects in a ListView through AllSubjects_List_Adapter and, when functionName
 * is "enotes", adds a search box that filters the list as the user types. The caller must set
 * functionName and subjectsArrayList on the instance before the view is created, because
 * onCreateView reads both directly. ButterKnife.bind fills the view fields from the matching
 * binding class, so it runs before any of those fields is touched. Creating the view also sets the
 * shared static QBank_Fragment.fragmentNumber to 1.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.adapter.AllSubjects_List_Adapter;

import java.util.ArrayList;

public class AllQBank_List_Fragment extends Fragment {
    Unbinder unbinder;

    ListView subjects_list;
    EditText inputSearch;
    RelativeLayout rlInputSearch;
    TextView clear;

    public static AllSubjects subjects;
    Typeface font;
    String aes;
    public String functionName;
    FragmentManager fm;
    public ArrayList<AllSubjects> subjectsArrayList;
    AllSubjects_List_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        fm = getActivity().getSupportFragmentManager();
        // The match ignores case, so "ENotes" also shows the search row; any other value hides it,
        // though the text watcher below is still attached to the hidden box.
        if (functionName.equalsIgnoreCase("enotes")) {
            rlInputSearch.setVisibility(View.VISIBLE);
            inputSearch.setHint(Html.fromHtml("&#128269; Search..."));
            // The clear view gets a typeface loaded from the app's assets folder, and is left with
            // its default typeface if none is returned.
            font = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
            if (font != null) {
                clear.setTypeface(font);
            }
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires onTextChanged with an empty sequence, which runs
                    // the adapter filter again with no query.
                    inputSearch.setText("");
                }
            });
        }else {
            rlInputSearch.setVisibility(View.GONE);
        }
        adapter = new AllSubjects_List_Adapter(subjectsArrayList, functionName);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        subjects_list.setAdapter(adapter);
        QBank_Fragment.fragmentNumber = 1;
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Each change passes the whole current text, not just the typed characters, to the
                // adapter's Filter, so the filter always works on the full query.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        return view;
    }
}
