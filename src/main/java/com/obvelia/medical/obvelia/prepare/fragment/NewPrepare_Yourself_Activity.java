/*
 * Screen that offers up to four study sections for one subject, namely e-notes, review questions,
 * practice questions and image-based questions, each shown only when its intent extra is "1". Each
 * visible row opens another screen with the subject id and a function name naming the section.
 * Back, from the system key or from the header's back image, either goes through the default back
 * handling or, while VideoBank.filteredOn is 1, only toggles a stored preference value.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.QBank.QBank_Detail_Fragment;
import com.obvelia.medical.obvelia.R;

public class NewPrepare_Yourself_Activity extends CommonActivity {
    TextView headerText, enotes_subtitle ,practiceques_subtitle, reviewques_subtitle, ibq_subtitle,
             txt_enotes, txt_rq,  txt_pq, txt_ibq, tv_revise;
    ImageView back;
    Unbinder unbinder = null;
    FragmentManager fm;
    SharedPreferences sharedPreferences;
    String aes;
    /**
     * subjectId and the four show flags all come from the starting intent; each flag must be
     * present, since equals is called on it below.
     */
    String subjectId, showenotes, showrq, showpq, showibq;
    LinearLayout linr_enotes, linr_reviewques, linr_practiceques, linr_imgbasedques;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prepare_yourself);
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        fm = getSupportFragmentManager();

        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getStringExtra("subjectid");

            showenotes = intent.getStringExtra("enotes");
            showrq     = intent.getStringExtra("rq");
            showpq     = intent.getStringExtra("pq");
            showibq    = intent.getStringExtra("ibq");

        }

        // Each label is HTML with two font color spans: the section name, then in a second color
        // the pack it belongs to.
        txt_enotes.setText(Html.fromHtml("<font color=#212121>E Notes</font> <font color=#2196D0>(Test Series Pack)</font>"));
        txt_rq.setText(Html.fromHtml("<font color=#212121>Review Questions</font> <font color=#2196D0>(Premium Pack)</font>"));
        txt_pq.setText(Html.fromHtml("<font color=#212121>Practice Questions</font> <font color=#2196D0>(Premium Pack)</font>"));
        txt_ibq.setText(Html.fromHtml("<font color=#212121>Image Based Questions</font> <font color=#2196D0>(Test Series Pack)</font>"));

        // Any value other than exactly "1" hides and disables the row and sets its subtitle to a
        // red notice; only the e-notes flag also shows or hides tv_revise.
        if(showenotes.equals("1"))
        {
            linr_enotes.setVisibility(View.VISIBLE);
            tv_revise.setVisibility(View.VISIBLE);
            enotes_subtitle.setTextColor(Color.parseColor("#90A4Ae"));
        }else {

            enotes_subtitle.setText("Will be available in Test Series Package");
            enotes_subtitle.setTextColor(Color.parseColor("#da1b21"));
            linr_enotes.setClickable(false);
            linr_enotes.setEnabled(false);
            linr_enotes.setVisibility(View.GONE);
            tv_revise.setVisibility(View.GONE);
        }

        if(showrq.equals("1"))
        {
            linr_reviewques.setVisibility(View.VISIBLE);
            reviewques_subtitle.setTextColor(Color.parseColor("#90A4Ae"));

        }else {
            reviewques_subtitle.setText("Will be available in Test Series Package");
            reviewques_subtitle.setTextColor(Color.parseColor("#da1b21"));
            linr_reviewques.setClickable(false);
            linr_reviewques.setEnabled(false);
            linr_reviewques.setVisibility(View.GONE);
        }

        if(showpq.equals("1"))
        {
            linr_practiceques.setVisibility(View.VISIBLE);
            practiceques_subtitle.setTextColor(Color.parseColor("#90A4Ae"));

        }else {
            practiceques_subtitle.setText("Will be available in Test Series Package");
            practiceques_subtitle.setTextColor(Color.parseColor("#da1b21"));
            linr_practiceques.setEnabled(false);
            linr_practiceques.setClickable(false);
            linr_practiceques.setVisibility(View.GONE);
        }

        if(showibq.equals("1"))
        {
            linr_imgbasedques.setVisibility(View.VISIBLE);
            ibq_subtitle.setTextColor(Color.parseColor("#90A4Ae"));

        }else {
            // Unlike the other three sections, the image-based notice names the Test Series/COMBO
            // pack.
            ibq_subtitle.setText("Will be available in Test Series/COMBO Pack");
            ibq_subtitle.setTextColor(Color.parseColor("#da1b21"));
            linr_imgbasedques.setEnabled(false);
            linr_imgbasedques.setClickable(false);
            linr_imgbasedques.setVisibility(View.GONE);
        }

        headerText.setText("Prepare Yourself");

        linr_enotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // E-notes start QBank_Fragment as an activity with functionname "enotes" and the
                // extra key "subjectid"; the other three rows start QBank_Detail_Fragment with the
                // key "subjectId", so each target reads its own spelling.
                Intent all_enotes = new Intent(NewPrepare_Yourself_Activity.this,
                        QBank_Fragment.class);
                all_enotes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                all_enotes.putExtra("functionname", "enotes");
                all_enotes.putExtra("subjectid", subjectId);
                startActivity(all_enotes);
            }
        });

        linr_reviewques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to start the review screen is caught and ignored, so the tap then does
                // nothing.
                try {
                    Intent videosIntent = new Intent(NewPrepare_Yourself_Activity.this,
                            QBank_Detail_Fragment.class);
                    videosIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    videosIntent.putExtra("subjectId", subjectId);
                    // The three QBank_Detail_Fragment rows send the same subject id with a
                    // different function name: "mcq" here, "pq2" for practice questions and "ibq"
                    // for image-based questions.
                    videosIntent.putExtra("functionname", "mcq");
                    startActivity(videosIntent);
                } catch (Exception ex) {

                }
            }
        });

        linr_practiceques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent practice_ques = new Intent(NewPrepare_Yourself_Activity.this,
                        QBank_Detail_Fragment.class);
                practice_ques.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                practice_ques.putExtra("subjectId", subjectId);
                practice_ques.putExtra("functionname", "pq2");
                startActivity(practice_ques);
            }
        });

        linr_imgbasedques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ibq_ques = new Intent(NewPrepare_Yourself_Activity.this,
                        QBank_Detail_Fragment.class);
                ibq_ques.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ibq_ques.putExtra("subjectId", subjectId);
                ibq_ques.putExtra("functionname", "ibq");
                startActivity(ibq_ques);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the header's back image through the same filter-aware back handling as
                // the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While VideoBank.filteredOn is 1, back does not leave the screen; it only flips the
        // stored backPrepareFilter value.
        if (VideoBank.filteredOn == 1) {
            int backclick = sharedPreferences.getInt("backPrepareFilter", 0);
            if (backclick != 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A stored 2 becomes 1 and any other nonzero value becomes 2, e.g. 1 gives 2 and 3
                // gives 2; a stored 0 or missing value is left unchanged. commit writes
                // synchronously before back returns.
                editor.putInt("backPrepareFilter", backclick == 2 ? 1 : 2);
                editor.commit();
            }
        } else {
            super.onBackPressed();
        }
    }
}
