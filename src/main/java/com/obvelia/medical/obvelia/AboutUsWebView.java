/*
 * Hosts a WebViewDetailFragment in the take_test_content container under a screen header, and
 * routes the back key through that fragment's state. onCreate adds the fragment only when none
 * with its class-name tag is already added; otherwise it keeps the existing one, so fragment1
 * refers to the instance on screen. onBackPressed then reads the fragment's checked, valueBack and
 * backPressed fields. From them it chooses between the normal back action, reloading the web view,
 * or going to MainActivity when this screen is alone in its task.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.webView.WebViewDetailFragment;

import java.util.List;

public class AboutUsWebView extends CommonActivity {
    WebViewDetailFragment fragment1;
    SharedPreferences preferences;
    public static int receive = 0, backPressedDialog = 1;
    @BindView(R.id.toolbar_back)
    ImageView back;
    Typeface font1;
    @BindView(R.id.headertextid2)
    TextView header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // A missing or unreadable font asset is ignored, and the header keeps its default
        // typeface.
        try {
            font1 = Typeface.createFromAsset(
                    getApplicationContext().getAssets(), "GOTHIC.TTF");
            header.setTypeface(font1);
        } catch (Exception e) {

        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String url = "";
        if (intent.hasExtra("title")) {
            url = bundle.getString("title");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setText("");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(WebViewDetailFragment.class
                .getName());
        fragment1 = new WebViewDetailFragment();
        // prev is non-null and added after the fragment is restored, for example on a
        // configuration change; reusing it avoids a second copy, and the instance created just
        // above is then dropped.
        if (prev == null || !prev.isAdded()) {
            try {

                transaction.replace(R.id.take_test_content, fragment1,
                        fragment1.getClass().getName()).commit();
            } catch (Exception e) {
            }

        } else {
            fragment1 = (WebViewDetailFragment) prev;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // checked 1 with valueBack 0 lets the normal back action run; otherwise a fragment whose
        // backPressed is not 1 reloads its web view instead of leaving.
        if (fragment1.checked == 1 && (fragment1.valueBack == 0)) {

            super.onBackPressed();
        } else {
            if (fragment1.backPressed != 1) {
                fragment1.loadWebView();
            } else {
                ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
                // The first running task is taken as this screen's task; with one activity in it,
                // a signed-in user (stored userId not 0) is sent to MainActivity before this
                // screen finishes, unless that one activity is MainActivity itself.
                if (taskList.get(0).numActivities == 1) {
                    if (taskList.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                        super.onBackPressed();
                    } else {
                        if (preferences == null) {
                            preferences = getSharedPreferences("nursing",
                                    Context.MODE_PRIVATE);
                        }
                        int currentUser = preferences.getInt("userId", 0);
                        if (currentUser != 0) {
                            Intent intent = new Intent(
                                    getApplicationContext(),
                                    MainActivity.class);
                            startActivity(intent);
                            finish();


                        } else {
                            super.onBackPressed();

                        }
                    }

                } else {
                    super.onBackPressed();
                }


            }
        }
    }

}
