/*
 * Shows the user-voice screen: a tabbed ViewPager driven by SectionsPagerAdapter, a back button
 * and a styled header. It fetches the screen's data from the server once, in onCreate. Gson parses
 * the reply into a UserVoiceResponse, which goes both to the listener registered through
 * setResponseToFragment and to the pager's first fragment. The listener has to be registered
 * before the reply arrives, because the success callback calls it directly.
 */
package com.obvelia.medical.obvelia.SidePannel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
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
import com.obvelia.medical.obvelia.SidePannel.Interface.SendResponseToFragment;
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponse;
import com.obvelia.medical.obvelia.SidePannel.ui.main.SectionsPagerAdapter;

import org.json.JSONObject;

public class UserVoiceActivity extends AppCompatActivity {

    ImageView back;
    Typeface font1;
    TextView header;
    SendResponseToFragment responseToFragment;

    /**
     * Holds a single listener: a later call replaces the earlier one, and notifySuccess calls
     * whichever is set when the reply comes in.
     */
    public void setResponseToFragment(SendResponseToFragment responseToFragment) {
        this.responseToFragment = responseToFragment;
    }

    SectionsPagerAdapter sectionsPagerAdapter;
    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_voice);
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabs = findViewById(R.id.tabs);

        back = findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        header = findViewById(R.id.headertextid2);
        header.setText("User's Voice");
        // The request is sent before the tabs are wired up. Its reply is delivered through the
        // callback built in volleyGetUserVoice.
        volleyGetUserVoice();
        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
        try {
            header.setTypeface(font1);
        } catch (Exception e) {

        }
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Colours the tab at the selected position white. Only tabs that carry a custom
                // view change colour, because getCustomView returns null for a tab without one.
                TabLayout.Tab tab1 = tabs.getTabAt(tabs.getSelectedTabPosition());
                View tabview = tab1.getCustomView();
                if (tabview != null) {
                    tabview.setBackgroundColor(ContextCompat.getColor(UserVoiceActivity.this, R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabview = tab.getCustomView();
                if (tabview != null) {
                    // The tab being left goes back to grey, pairing with the white set when a tab
                    // is selected.
                    tabview.setBackgroundColor(ContextCompat.getColor(UserVoiceActivity.this, R.color.colorgrey));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public void volleyGetUserVoice() {
        IResult mResultCallback;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, JSONObject response) {
                try {
                    // Gson maps the JSON keys onto the studentsSaying and successStories fields by
                    // name; a missing key leaves that list null.
                    UserVoiceResponse userVoiceResponse = new Gson().fromJson(response.toString(), UserVoiceResponse.class);
                    responseToFragment.ResponseFromServer(userVoiceResponse);
                    sectionsPagerAdapter.getFragment(0).ResponseFromServer(userVoiceResponse);
                } catch (Exception e) {
                    Log.d("exp ", e.getMessage());
                }


            }

            @Override
            public void notifyError(String tag, VolleyError error) {
            }
        };
        // MainActivity.user must be non-null when this runs, since the request body is built from
        // its email.
        HelperVolley helperVolley = new HelperVolley(mResultCallback, this);
        // Only the email varies. Counter, course, app name, platform and version are fixed, and
        // an "&" in the email is sent as ".::.", as login sends it.
        String makeUrl = "email=" + MainActivity.user.getEmail().replaceAll("&", ".::.") + "&counter=0&courseID=1&appName=nursing&platform=android&version=39&function=userVoice";
        try {

            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", makeUrl, null, this, "https://api.app.example/apis/v1/prepare/userVoice.php?");
        } catch (Exception e) {
            Log.d("Exception in volley", e.getMessage());
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
