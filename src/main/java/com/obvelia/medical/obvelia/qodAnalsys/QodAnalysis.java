/*
 * Hosts a tabbed pager, fetches a solutions report from the server and hands it to two listeners
 * that fragments register through the setters. onCreate wires the back arrow, header, pager and
 * tabs, then starts the request. On success the JSON is parsed with Gson into ResponseQODTen and
 * passed to the first listener, then the second. Both listeners must be registered before the
 * reply arrives. If a listener is still null, the exception is caught and logged, and that
 * fragment gets nothing. Request errors are ignored.
 */
package com.obvelia.medical.obvelia.qodAnalsys;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.qodAnalsys.Model.ResponseQODTen;
import com.obvelia.medical.obvelia.qodAnalsys.ui.main.SectionsPagerAdapter;

import org.json.JSONObject;

public class QodAnalysis extends AppCompatActivity {
    ImageView back;
    TextView header;
    Typeface font1;
    /**
     * These are null until setResponseToFragment or setResponseToFragment2 is called, and are read
     * only when a successful reply arrives.
     */
    CommInterface responseToFragment;
    CommInterface responseToFragment2;

    public void setResponseToFragment2(CommInterface comInter){
        responseToFragment2 =comInter;
    }

    public void setResponseToFragment(CommInterface comInter){
        responseToFragment =comInter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qod_analsys);
        SectionsPagerAdapter sectionsPagerAdaptersectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        back=findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header=findViewById(R.id.headertextid2);
        header.setText("Analysis");
        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(),    "GOTHIC.TTF");
        try {
            header.setTypeface(font1);
        } catch (Exception e){

        }
        viewPager.setAdapter(sectionsPagerAdaptersectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);


      // The request starts after the pager is set up. Its reply arrives asynchronously, so it
      // reaches only the listeners registered by then.
      volleyGetSolution();

    }
    public void  volleyGetSolution(){
        IResult mResultCallback = null;
        HelperVolley mVolleyService = null;

        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String reqType, JSONObject response) {

                try{
                    // Hand the parsed report to both registered fragments
                    ResponseQODTen responseDraftNotes = new Gson().fromJson(response.toString(), ResponseQODTen.class);
                    responseToFragment.setApiRespone(responseDraftNotes);
                    Log.e("response",""+responseDraftNotes.getQodSolutions().size());
                    responseToFragment2.setApiRespone(responseDraftNotes);
                }
                catch (Exception e){
                    Log.d("exp ",e.getMessage());
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }

        };

        mVolleyService = new HelperVolley(mResultCallback, this);

        try {
            // The body is a form-style string built around MainActivity.user's email. Any
            // exception while building or sending it is logged and the screen stays without data.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email="+MainActivity.user.getEmail()+"&courseID=1&appName=nursing&platform=android&version=39&function=qodReport", null, QodAnalysis.this,"https://api.qbank.example/apis/v1/analysis/qodTenDaysReport.php?");
        } catch (Exception e) {
            Log.d("Exception in volley",e.getMessage());
        }

    }
}
