/*
 * Shows the bookmark categories for video content and opens the matching bookmark list when a row
 * is tapped. The generated binding fills the row and label fields once onCreateView calls
 * ButterKnife.bind, and onDestroyView clears them again. Of the numbered rows, only the first two
 * are shown. The first, second and exam discussion rows each launch BookMarkQuestions with a
 * function name and the row's visible label as the heading.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;

public class BookMarkedVideoFragment extends Fragment {

    String aes;
    SharedPreferences sharedPreferences;
    LinearLayout linr_first,linr_second,linr_third,linr_fourth,linr_fifth,linr_examDiscussion;
    Typeface font, font1;
    TextView txt1,txt2,txt3;
    DataHandlerBookMarked dataHandlerBookMarked;
    DatabaseHandler databaseHandler;
    public int  number = 0;
    /**
     * Holds the binding that ButterKnife.bind returns. It stays null until onCreateView runs, so
     * onDestroyView depends on onCreateView having completed.
     */
    Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View v = inflater.inflate(R.layout.book_mark_fragment, container, false);
        // Must run before any linr_ or txt field is used. Those fields are null until the binding
        // assigns them, and the visibility calls below would throw without it.
        unbinder = ButterKnife.bind(this,v);

        // A missing or unreadable asset is swallowed so the view is still built, and font and
        // font1 then stay null.
        try
        {
            font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");

        }catch (Exception ignored){

        }
        databaseHandler = new DatabaseHandler(getContext());
        dataHandlerBookMarked = new DataHandlerBookMarked();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();

        Typeface font2 = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        // The third to fifth rows are hidden. The exam discussion row keeps whatever visibility
        // the layout gives it.
        linr_first.setVisibility(View.VISIBLE);
        linr_second.setVisibility(View.VISIBLE);
        linr_third.setVisibility(View.GONE);
        linr_fourth.setVisibility(View.GONE);
        linr_fifth.setVisibility(View.GONE);

        // The heading is read from the label at tap time, not when the listener is set, so later
        // label changes carry through.
        linr_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BookMarkQuestions.class);
                i.putExtra("functionname", "video");
                i.putExtra("heading", txt1.getText().toString());
                startActivity(i);
            }
        });

        linr_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BookMarkQuestions.class);
                i.putExtra("functionname", "sprintvideo");
                i.putExtra("heading", txt2.getText().toString());
                startActivity(i);
            }
        });

        linr_examDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BookMarkQuestions.class);
                i.putExtra("functionname", "examDiscussion");
                i.putExtra("heading", txt3.getText().toString());
                startActivity(i);
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment keeps no reference to the destroyed layout. A
        // second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

}
