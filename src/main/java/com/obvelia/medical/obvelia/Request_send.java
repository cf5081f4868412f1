/*
 * Shows a confirmation screen headed "Contact Us", with the toolbar back icon hidden, and then
 * moves the user on to Contact_Us_Activity. The OK button, the back icon listener and the system
 * back button each start Contact_Us_Activity and finish this activity. As a result, this screen
 * does not stay on the stack beneath it.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Request_send extends AppCompatActivity {

    TextView ok, header;
    ImageView back;
    TextView textView12, textView13, textView14;
    Typeface font1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_send);
        // Loaded from the app assets once, then applied below to the header, the OK button and
        // three text views.
        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");

        ok = (TextView) findViewById(R.id.ok);
        textView12 = (TextView) findViewById(R.id.textView12);
        textView13 = (TextView) findViewById(R.id.textView13);
        textView14 = (TextView) findViewById(R.id.textView14);
        back = (ImageView) findViewById(R.id.toolbar_back);
        // Set to GONE, so the icon takes no space in the toolbar and cannot be tapped.
        back.setVisibility(View.GONE);
        header = (TextView) findViewById(R.id.headertextid2);
        header.setText("Contact Us");
        // Any exception while setting fonts is swallowed, and the views not yet reached keep their
        // default typeface.
        try {
            ok.setTypeface(font1);
            textView12.setTypeface(font1);
            textView13.setTypeface(font1);
            textView14.setTypeface(font1);
            header.setTypeface(font1);
        } catch (Exception e) {

        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getApplicationContext(), Contact_Us_Activity.class);
                startActivity(go);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(getApplicationContext(), Contact_Us_Activity.class);
                startActivity(go);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling normally finishes the activity; Contact_Us_Activity is then
        // started, so back leads there instead of to whatever lay beneath.
        super.onBackPressed();
        Intent go = new Intent(getApplicationContext(), Contact_Us_Activity.class);
        startActivity(go);
        finish();
    }
}
