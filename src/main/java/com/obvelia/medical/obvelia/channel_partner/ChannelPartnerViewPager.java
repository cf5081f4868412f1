/*
 * Tabbed channel partner screen, built from a ViewPager backed by SectionsPagerAdapter with a
 * TabLayout linked to it. onCreate builds the pager and tabs, then requests the partner data. On
 * success the JSON is parsed into ResponseChannelPartner. Digital partners go to the page at index
 * 0 and channel partners to index 1.
 */
package com.obvelia.medical.obvelia.channel_partner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.channel_partner.Model.ResponseChannelPartner;
import com.obvelia.medical.obvelia.channel_partner.ui.main.SectionsPagerAdapter;

import org.json.JSONObject;

public class ChannelPartnerViewPager extends AppCompatActivity {

    SectionsPagerAdapter sectionsPagerAdapter;
    ImageView back;
    TextView header;
    Typeface font1;
    ResponseFromServer responseToFragment;

    public void setResponseToFragment(ResponseFromServer responseToFragment) {
        this.responseToFragment = responseToFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_patner_view_pager);
        // Built before getFromServer so the adapter already exists when the success callback asks
        // it for fragments.
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        back = findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header = findViewById(R.id.headertextid2);
        header.setText("Our Channel Partner");
        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
        try {
            header.setTypeface(font1);

        } catch (Exception ignored) {

        }

        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // Creates one tab per adapter page, titled from the adapter's page titles, and keeps tab
        // selection and swiping in step.
        tabs.setupWithViewPager(viewPager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The request is asynchronous, so the pages show no partner data until notifySuccess hands
        // it over.
        getFromServer();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getFromServer() {

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                // Gson fills ResponseChannelPartner from fields whose names match the JSON keys.
                // Keys without a matching field are ignored.
                ResponseChannelPartner responseAPI = new Gson().fromJson(response.toString(), ResponseChannelPartner.class);
                // Page order is fixed here: index 0 gets digital partners and index 1 gets channel
                // partners. Reordering the adapter's pages means changing these indices too.
                sectionsPagerAdapter.getFragment(0).response(responseAPI.getDigital_partners());
                sectionsPagerAdapter.getFragment(1).response(responseAPI.getChannel_partners());
            }

            // On failure both tabs stay without partner data and the user is told.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Toast.makeText(getApplicationContext(), "Could not load partners. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, getApplicationContext());
        try {
            // Same request as ChannelPartnerActivity. On a null MainActivity.user or any other
            // exception no request is sent and the user is told.
            String parameters = "platform=android&version=39&email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&courseID=" + MainActivity.user.getCourseId();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", parameters, null, getApplicationContext(), "https://partners-api.example/apis/v1/prepare/get-channel-partners.php?");
        } catch (Exception ignored) {
            Toast.makeText(getApplicationContext(), "Could not load partners. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
