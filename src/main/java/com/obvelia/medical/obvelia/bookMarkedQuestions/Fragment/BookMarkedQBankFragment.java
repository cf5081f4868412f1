/*
 * Menu of question-bank bookmark categories. Each of nine rows opens the BookMarkQuestions
 * activity with a fixed "functionname" key and a fixed heading string. onCreateView binds the
 * rows, creates local database helpers, reads a stored string from the "nursing" preferences and
 * attaches the click listeners. onDestroyView releases the bindings. Unlike the non-question menu,
 * the headings here are literals and are not read from on-screen labels.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;

public class BookMarkedQBankFragment extends Fragment {


    /**
     * Nine clickable rows, bound by ButterKnife in onCreateView and given their listeners right
     * after.
     */
    @BindView(R.id.linr_first)
    LinearLayout linr_first;
    @BindView(R.id.linr_second)
    LinearLayout linr_second;
    @BindView(R.id.linr_third)
    LinearLayout linr_third;
    @BindView(R.id.linr_fourth)
    LinearLayout linr_fourth;
    @BindView(R.id.linr_fifth)
    LinearLayout linr_fifth;
    @BindView(R.id.linr_sixth)
    LinearLayout linr_sixth;
    @BindView(R.id.linr_seven)
    LinearLayout linr_seven;
    @BindView(R.id.linr_eight)
    LinearLayout linr_eight;
    @BindView(R.id.linr_nine)
    LinearLayout linr_nine;

    public int number = 0;
    DataHandlerBookMarked dataHandlerBookMarked;
    DatabaseHandler databaseHandler;
    Typeface font,font1;
    Unbinder unbinder = null;
    String aes;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_mark_qbank_fragment, container, false);
        // The row fields are null until this call, so it must precede the listener setup below.
        unbinder = ButterKnife.bind(this,view);
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            font1= Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");

        }catch (Exception e){

        }

        // A database handler is created for each view creation, tied to this fragment's context.
        databaseHandler = new DatabaseHandler(getContext());
        dataHandlerBookMarked = new DataHandlerBookMarked();

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey","");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        Typeface fo = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        // Opens the "ibq" category with heading "IBQs"; each row below follows the same pattern
        // with its own key and heading.
        linr_first.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "ibq");
                intent.putExtra("heading","IBQs");
                startActivity(intent);
            }
        });
        linr_second.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "rq");
                intent.putExtra("heading","Review Qs");
                startActivity(intent);
            }
        });
        linr_third.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "pq");
                intent.putExtra("heading","Practice Qs");
                startActivity(intent);
            }
        });

        linr_fourth.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "testyourself");
                intent.putExtra("heading","TestYourself");
                startActivity(intent);
            }
        });

        // The key "tests" is shown to the user under the heading "Most Recent".
        linr_fifth.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "tests");
                intent.putExtra("heading","Most Recent");
                startActivity(intent);
            }
        });

        // Opens the "scholarshiptest" category.
        linr_sixth.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "scholarshiptest");
                intent.putExtra("heading","Nursing Scholarship Test");
                startActivity(intent);
            }
        });

        // Opens the "liveTest" category; keys mix lowercase and camelCase, and the receiving
        // activity gets them exactly as written.
        linr_seven.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "liveTest");
                intent.putExtra("heading","Live Test");
                startActivity(intent);
            }
        });
        linr_eight.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "crashCourse");
                intent.putExtra("heading","Crash Course");
                startActivity(intent);
            }
        });

        // Opens the "videoQs" category with heading "Video Based Question".
        linr_nine.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "videoQs");
                intent.putExtra("heading","Video Based Question");
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Pairs with the bind in onCreateView. Calling unbind twice for one view would throw, so each
     * view creation needs its own bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
