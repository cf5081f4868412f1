/*
 * Menu of bookmark categories for non-question content. Each of six rows opens the
 * BookMarkQuestions activity with a "functionname" extra naming the category and a "heading"
 * extra. onCreateView binds the views, creates local database helpers, reads a stored string from
 * the "nursing" preferences and then attaches the row click listeners. onDestroyView releases the
 * bindings.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;

public class BookMarkedOthersFragment extends Fragment {


    /**
     * Rows that act as buttons; each one's listener is attached in onCreateView.
     */
    @BindView(R.id.linr_first)
    LinearLayout linr_first;
    @BindView(R.id.linr_second)
    LinearLayout linr_second;
    @BindView(R.id.linr_pp)
    LinearLayout linr_pp;
    @BindView(R.id.linr_third)
    LinearLayout linr_third;
    @BindView(R.id.linr_fourth)
    LinearLayout linr_fourth;
    @BindView(R.id.linr_fifth)
    LinearLayout linr_fifth;

    /**
     * Row labels; their current text is sent as the heading of the opened activity.
     */
    @BindView(R.id.txt_word)
    TextView txt_word;
    @BindView(R.id.txt_fact)
    TextView txt_fact;
    @BindView(R.id.txt_blog)
    TextView txt_blog;
    @BindView(R.id.txt_exm)
    TextView txt_exm;
    @BindView(R.id.txt_pearl)
    TextView txt_pearl;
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
        View view = inflater.inflate(R.layout.book_mark_others_fragment, container, false);
        // Binding must come first, because every row and label field is null until it runs.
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
        // The heading is read from the label at click time, so the opened screen shows whatever
        // text the row shows.
        linr_first.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "word");
                intent.putExtra("heading",txt_word.getText().toString());
                startActivity(intent);
            }
        });
        linr_second.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "fact");
                intent.putExtra("heading",txt_fact.getText().toString());
                startActivity(intent);
            }
        });
        // This row, declared between the second and third, opens the "practicepearls" category
        // with the pearl label as heading.
        linr_pp.setOnClickListener(new LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "practicepearls");
                intent.putExtra("heading",txt_pearl.getText().toString());
                startActivity(intent);
            }
        });
        linr_third.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                FragmentManager fm=getActivity().getSupportFragmentManager();
                FragmentTransaction ft=fm.beginTransaction();
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "blog");
                intent.putExtra("heading",txt_blog.getText().toString());
                startActivity(intent);
            }
        });

        // Unlike the first four rows, this row and the next start the activity directly without
        // touching the fragment manager.
        linr_fourth.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "exampdf");
                intent.putExtra("heading",txt_exm.getText().toString());
                startActivity(intent);
            }
        });

        // Opens the "qod" category.
        linr_fifth.setOnClickListener(new 	LinearLayout.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BookMarkQuestions.class);
                intent.putExtra("functionname", "qod");
                intent.putExtra("heading",txt_exm.getText().toString());
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Each view creation binds once and each destruction unbinds once; an extra unbind would throw
     * from the binding class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
