/*
 * A menu of four rows, each of which starts the BookMarkQuestions activity imported from the root
 * package, not the model class of the same name. Each row's listener passes a "functionname" extra
 * and a "heading" extra that differ by row. The rows are bound by ButterKnife in onCreateView and
 * released in onDestroyView.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.R;

public class BookMarkedTargertHighFragment extends Fragment {
    LinearLayout linr_first;
    LinearLayout linr_second;
    LinearLayout linr_third;
    LinearLayout linr_fourth;
    Typeface font,font1;
    Unbinder unbinder = null;


    public BookMarkedTargertHighFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_book_marked_targert_high, container, false);
        unbinder = ButterKnife.bind(this, view);

        // If either font asset fails to load, the exception is caught and the remaining font
        // fields stay null.
        try {

            font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");



        } catch (Exception ex) {

        }
        linr_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                Intent intent = new Intent(getActivity(), BookMarkQuestions.class);
                // "functionname" selects the bookmark category for the opened screen, and
                // "heading" is its title text.
                intent.putExtra("functionname","targetHighIBQ");
                intent.putExtra("heading","Image Based Qs");
                startActivity(intent);
            }
        });
        linr_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                Intent intent = new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname","targetHighVBQ");
                intent.putExtra("heading","Video Based Qs");
                startActivity(intent);
            }
        });
        linr_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                Intent intent = new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname","targetHighPreviousPapers");
                intent.putExtra("heading","Previous Year Papers");
                startActivity(intent);
            }
        });
        linr_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname","targetHighRecentUpdate");
                intent.putExtra("heading","Recent Updates");
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Each onDestroyView has to follow the onCreateView that set unbinder, because unbind throws
     * if it is called twice on the same binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
