/*
 * Shows the "All About Exams" screen, where eight rows each open an exam document in
 * WebViewNotes1. Every row sets the same three static fields on WebViewNotes1: callApi 1, the exam
 * pdf endpoint, and its own paper id, from "1" for the first row to "8" for the last. It then adds
 * a "headertxt" extra and starts the activity. onCreate binds views before attaching listeners.
 * The "nursing" preferences it opens are reused by onBackPressed, which, while the video bank
 * filter is on, toggles a stored value instead of leaving the screen.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;

/**
 * Activity for all about exams listing.
 *
 * */

public class AllAboutExams_Activity extends CommonActivity {
    //Bind view with xml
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
    @BindView(R.id.linr_seventh)
    LinearLayout linr_seventh;
    @BindView(R.id.linr_eight)
    LinearLayout linr_eight;
    Unbinder unbinder = null;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView headerText;
    SharedPreferences sharedPreferences;
    String aes;
    FragmentManager fm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allaboutexm);
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing",
                Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        fm = getSupportFragmentManager();
        // The header is fixed here, and every row passes the same string on to WebViewNotes1.
        headerText.setText("All About Exams");
        // each item opens the exam pdf selected by its paper id.
        linr_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                // callApi, url and paperId are static, so their values persist across screens;
                // each row rewrites all three before starting, so it never reuses a paper id left
                // by an earlier tap on this or another screen.
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "1";
                // The header text travels as an intent extra, unlike the three static fields, so
                // it is tied to this one launch.
                intent.putExtra("headertxt","All About Exams");
                // With CLEAR_TOP, an existing WebViewNotes1 in the task has the activities above
                // it finished rather than a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second row, paper id "2"; apart from the id, all eight handlers are identical,
                // so a change to the endpoint, extra or flags must be made in all eight.
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "2";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third row, paper id "3".
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "3";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fourth row, paper id "4".
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "4";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fifth row, paper id "5".
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "5";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_sixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sixth row, paper id "6".
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "6";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_seventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seventh row, paper id "7".
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "7";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last row, bound from linr_eight, uses paper id "8", the highest on this screen.
                Intent intent = new Intent(AllAboutExams_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/blogs/get-about-exams-pdf.php?";
                WebViewNotes1.paperId = "8";
                intent.putExtra("headertxt","All About Exams");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The toolbar arrow goes through onBackPressed, so it follows the same filter rule as the
        // hardware back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // While VideoBank.filteredOn is 1 this method never calls super, so neither the back key
        // nor the arrow closes the screen.
        if(VideoBank.filteredOn==1)
        {
            int checkCurrentTabPrepare = sharedPreferences.getInt("backPrepareFilter", 0);
            // Example: a stored 2 becomes 1, a stored 1 or any other non-zero value such as 5
            // becomes 2, and 0 leaves the preference untouched; commit() writes it synchronously.
            if (checkCurrentTabPrepare != 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (checkCurrentTabPrepare == 2) {
                    editor.putInt("backPrepareFilter", 1);
                } else {
                    editor.putInt("backPrepareFilter", 2);
                }
                editor.commit();
            }
        }
        else {
            super.onBackPressed();
        }
    }
}
