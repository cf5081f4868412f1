/*
 * Hosts a web-view detail fragment under a toolbar whose title comes from the "titlenew" intent
 * extra, and routes the back button through flags held by that fragment. onCreate inflates the
 * layout, binds the views, styles and titles the header, then reuses or creates the fragment in
 * take_test_content. fragment1 is set there and read by onBackPressed, so back handling depends on
 * onCreate having run first. Back either leaves normally, opens MainActivity when this screen is
 * alone in its task and a user id is stored, or calls the fragment's loadWebView() and stays open.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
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

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.webView.WebViewDetailFragment;

import java.util.List;

public class WebView extends CommonActivity {
    SharedPreferences preferences;
    TextView header;
    ImageView back;
    public static int receive = 0;
    public static int backPressedDialog = 1;

    WebViewDetailFragment fragment1;
    Typeface font1;
    String notificationid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before header and back are used below, because both are dereferenced
        // without null checks.
        ButterKnife.bind(this);
        try {
            // Font errors are swallowed, so a missing GOTHIC.TTF asset leaves the header in its
            // default typeface.
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
            header.setTypeface(font1);
        } catch (Exception e) {
        }
        Intent myIntent = getIntent(); // gets the previously created intent
        Bundle bundle = myIntent.getExtras();
        // Without the extra, the header shows an empty title.
        String title = "";

        if (myIntent.hasExtra("titlenew"))
            title = myIntent.getStringExtra("titlenew");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }); header.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = null;
        // fragment1 reuses the attached fragment with this class-name tag; otherwise a new one is
        // created and committed.
        fragment = fm.findFragmentByTag(WebViewDetailFragment.class.getName());
        fragment1 = (fragment instanceof WebViewDetailFragment && fragment.isAdded())
                ? (WebViewDetailFragment) fragment : new WebViewDetailFragment();

        // The commit runs only when no added fragment is found, so an attached one, for example
        // one restored after recreation, is not added to the container a second time.
        if (fragment == null || !fragment.isAdded()) {
            try {
                // Exceptions from the commit are ignored; fragment1 then still points at an
                // instance that may never be attached.
                ft.replace(R.id.take_test_content, fragment1, fragment1.getClass().getName()).commit();

            } catch (java.lang.IllegalStateException e) {
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Example: checked 1 and valueBack 0 gives ordinary back. Checked 1, valueBack 1 and
        // backPressed 0 falls through to loadWebView, and the activity stays open.
        if (fragment1.checked == 1 && fragment1.valueBack == 0) {

            super.onBackPressed();
        } else {
            if (fragment1.backPressed == 1) {
                ActivityManager mngr = (ActivityManager) WebView.this.getSystemService(WebView.this.ACTIVITY_SERVICE);
                // Only entry 0, the most recent task, is checked; a single activity there that is
                // not MainActivity means back would leave the app.
                List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
                // Opened as the only activity of the task: return to the main screen if a user is signed in
                if (taskList.get(0).numActivities == 1 &&
                        !taskList.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                    if (preferences == null)
                        preferences = getSharedPreferences("nursing", MODE_PRIVATE);
                    int id = preferences.getInt("userId", 0);
                    // A userId of 0, which is also the default when none is stored, is treated as
                    // no signed-in user, so back just closes this screen.
                    if (id != 0) {
                        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(myIntent);
                        finish();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else
                fragment1.loadWebView();

        }

    }
}
