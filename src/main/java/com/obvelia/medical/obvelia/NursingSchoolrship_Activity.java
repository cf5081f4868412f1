/*
 * Shows an introduction screen for a scholarship test: fixed header and subject counts, plus a
 * title built from HTML. The functionname extra from the launching intent is forwarded to TakeTest
 * when the test-now button is pressed. The test-later button and the toolbar arrow both go through
 * the overridden onBackPressed. While VideoBank.filteredOn is 1, that method toggles a stored
 * filter value instead of closing the screen.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;

public class NursingSchoolrship_Activity extends CommonActivity {

    @BindView(R.id.tv_head2)
    TextView tv_head2;

    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.tv7)
    TextView tv7;

    @BindView(R.id.tv8)
    TextView tv8;

    @BindView(R.id.tv9)
    TextView tv9;

    @BindView(R.id.btn_testnow)
    TextView btn_testnow;

    @BindView(R.id.btn_testlater)
    TextView btn_testlater;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreate.
     */
    Unbinder unbinder=null;
    SharedPreferences sharedPreferences;
    String aes;
    FragmentManager fragmentManager;
    String functionname;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_schoolrship);
        unbinder= ButterKnife.bind(this);

        sharedPreferences=getSharedPreferences("nursing", MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        fragmentManager=getSupportFragmentManager();

        headerText.setText("Scholarship Test");

        Intent intent=getIntent();
        // functionname stays null when there is no intent or no such extra, and TakeTest then
        // receives a null functionName.
        if(intent!=null)
        {
            functionname=intent.getStringExtra("functionname");
        }



        // Html.fromHtml turns the font tags into colored spans and the ampersand entity into an
        // ampersand; the embedded newline is treated as ordinary whitespace.
        tv_head2.setText(Html.fromHtml("<font color=#df3336>A Golden Chance to become Nurse Prep Academy Student Ambassador &amp; to Win the\n" +
                "Free Subscription of</font> <font color=#2196D0>COMBO PACK</font><font color=#df3336>(Video Pack + Test Series) &amp; Target High 2019 Edition***</font>"));

        tv6.setText("● Nursing Subjects: 63");
        tv7.setText("● IBQs: 10");
        tv8.setText("● Basic Sciences Subjects: 13");
        tv9.setText("● Other Subjects: 14");

        btn_testnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to start TakeTest is swallowed, leaving this screen showing.
                try{
                Intent intent=new Intent(NursingSchoolrship_Activity.this, TakeTest.class);
                // The fixed paperId and paperName choose the paper TakeTest opens. The extra is
                // keyed functionName with a capital N, unlike the functionname key read in
                // onCreate.
                intent.putExtra("paperId","324332ccb5a2bf1d7d99");
                intent.putExtra("paperName" , "Scholarship Test");
                intent.putExtra("functionName",functionname);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                }catch (Exception e)
                {

                }

            }
        });


        btn_testlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test later behaves exactly like the toolbar back arrow, including the filter
                // toggle below.
                onBackPressed();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    @Override
    public void onBackPressed() {
        // While filteredOn is 1 the screen never closes. A stored backPrepareFilter of 2 becomes
        // 1, any other nonzero value such as 1 becomes 2, and 0 is left unchanged.
        if(VideoBank.filteredOn==1)
        {
            int i=0;
            i=sharedPreferences.getInt("backPrepareFilter",0);
            if(i!=0)
            {
                SharedPreferences.Editor editor=sharedPreferences.edit();
                int j=2;
                if(i==2)
                    j=1;
                editor.putInt("backPrepareFilter",j);
                editor.commit();
            }
        }

        else
            super.onBackPressed();
    }
}
