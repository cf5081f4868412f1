/*
 * Hosts a BookMarkedQuestionsFirstFragment that receives the "functionname" extra, under a header
 * taken from the "heading" extra. onCreate binds views, loads the user into a static field and
 * reads both extras. It then calls firstFunction to place the fragment in the frame. It shares its
 * layout with BookMarkEnotesDetail.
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
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment.BookMarkedQuestionsFirstFragment;
import com.obvelia.medical.obvelia.model.User;

public class BookMarkQuestions extends CommonActivity {

    Unbinder unbinder = null;

    ImageView back;

    TextView headerText;

    /**
     * Static, so the value from the latest launch outlives the instance; it is overwritten only
     * when an intent is present.
     */
    public static String functionname;
    public static User user;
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

        headerText.setText(heading);
        // The arrow finishes the activity directly, bypassing onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        firstFunction();

    }

    public void firstFunction() {
        try {
            BookMarkedQuestionsFirstFragment bookMarkedQuestionsFirstFragment = new BookMarkedQuestionsFirstFragment();
            bookMarkedQuestionsFirstFragment.functionname = functionname;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // This transaction is not added to the back stack, so one back press finishes the
            // activity instead of first emptying the frame.
            transaction.replace(R.id.bookMarked_framelayout, bookMarkedQuestionsFirstFragment, bookMarkedQuestionsFirstFragment.getClass().getName());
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
    }
}
