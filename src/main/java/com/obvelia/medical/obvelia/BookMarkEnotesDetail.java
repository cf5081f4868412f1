/*
 * Hosts a BookMarkContentFragment under a header taken from the intent's "heading" extra. onCreate
 * binds views, loads the user into a static field and reads the extras. firstFunction then hands
 * the static bookmark list, position and user to the fragment. The list and position come from
 * static fields, not the intent, so they must hold the wanted values before onCreate runs.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkContentFragment;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class BookMarkEnotesDetail extends CommonActivity {

    Unbinder unbinder = null;

    ImageView back;

    TextView headerText;

    public static String functionname;
    public static int position;
    public static User user;
    public static ArrayList<com.obvelia.medical.obvelia.model.BookMarkQuestions> bookMarkQuestionses;
    DatabaseHandler db;
    SharedPreferences sharedPreferences;
    String aes;
    String heading;
    String email;

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark_questions);
        // Binding must follow setContentView because it searches the window's views; headerText
        // and back are null before this line.
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        db = new DatabaseHandler(this);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(db, aes);

        Intent intent = getIntent();
        if (intent != null) {
            functionname = intent.getStringExtra("functionname");
            heading = intent.getStringExtra("heading");
        }

        // heading stays null when the intent lacks that extra, which leaves the header empty.
        headerText.setText(heading);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        firstFunction();

    }

    /**
     * Any exception while building or committing the transaction is swallowed, so the frame then
     * stays without content.
     */
    public void firstFunction() {
        try {
            BookMarkContentFragment bookMarkContentFragment = new BookMarkContentFragment();
            // The fragment gets the references the statics hold at this moment; reassigning the
            // statics later does not change this fragment.
            bookMarkContentFragment.bookMarkQuestionses = bookMarkQuestionses;
            bookMarkContentFragment.position = position;
            bookMarkContentFragment.user = user;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.bookMarked_framelayout, bookMarkContentFragment, bookMarkContentFragment.getClass().getName());
            // This transaction goes on the back stack, unlike the one in BookMarkQuestions;
            // onBackPressed pops it and closes the activity in the same press.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
