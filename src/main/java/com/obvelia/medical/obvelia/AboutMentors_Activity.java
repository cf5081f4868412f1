/*
 * Shows the mentors screen, whose four rows each open a web page: the first three start
 * WebViewNotes1 after setting its static callApi, url and paperId fields (paper ids 1 to 3), and
 * the fourth starts the app's WebView screen with the url this activity received. Views are bound
 * through ButterKnife in onCreate before any listener is attached. The "nursing" preferences
 * opened there are reused by onBackPressed, which, while the video bank filter is on, toggles a
 * stored value instead of leaving the screen.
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
 * Activity for Mentors List.
 *
 * */

public class AboutMentors_Activity extends CommonActivity {

    //Bind view with xml
    Unbinder unbinder = null;
    @BindView(R.id.linr_first)
    LinearLayout linr_first;
    @BindView(R.id.linr_second)
    LinearLayout linr_second;
    @BindView(R.id.linr_third)
    LinearLayout linr_third;
    @BindView(R.id.linr_fourth)
    LinearLayout linr_fourth;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView headerText;
    SharedPreferences sharedPreferences;
    String aes;
    FragmentManager fm;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutmentors);
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing",
                Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        fm = getSupportFragmentManager();
        headerText.setText("Know the Team");
        // The launching intent must carry extras with a "url" entry; getExtras() returns null when
        // there are none, which would throw here before any listener is set.
        url = getIntent().getExtras().getString("url");
        // open web page for mentors listing, selected by paper id.
        linr_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMentors_Activity.this, WebViewNotes1.class);
                // callApi, url and paperId are static, so their values outlive this screen; each
                // row rewrites all three before starting, so a row never opens with the paper id
                // of an earlier tap.
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/get-mentors.php?";
                WebViewNotes1.paperId = "1";
                // With CLEAR_TOP, if a WebViewNotes1 is already in the task, the activities above
                // it are finished rather than another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMentors_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/get-mentors.php?";
                // Same target and endpoint as the first row; only the paper id differs, "2" here
                // and "3" in the next row.
                WebViewNotes1.paperId = "2";
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        linr_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMentors_Activity.this, WebViewNotes1.class);
                WebViewNotes1.callApi = 1;
                WebViewNotes1.url = "https://api.studyapp.example/apis/v1/get-mentors.php?";
                WebViewNotes1.paperId = "3";
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // open web page for the team behind listing.
        linr_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutMentors_Activity.this, WebView.class);
                // Unlike the other rows, this one passes its data as intent extras (the url
                // received in onCreate and a fixed title) and does not add CLEAR_TOP.
                intent.putExtra("url", url);
                intent.putExtra("titlenew", "The Team Behind");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
        // VideoBank.filteredOn is a static flag; while it equals 1 this method never calls super,
        // so back does not close this screen.
        if(VideoBank.filteredOn==1)
        {
            int checkCurrentTabPrepare = sharedPreferences.getInt("backPrepareFilter", 0);
            // Flips "backPrepareFilter" between 1 and 2: a stored 2 becomes 1, any other non-zero
            // value such as 1 becomes 2, and 0 is left unchanged; commit() writes synchronously
            // before returning.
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
