/*
 * Shows a screen headed "Update Yourself" whose two "more" links both open the WebView activity
 * with the url extra that started this screen. ButterKnife binds the views first, and then the
 * listeners are attached. The "nursing" preferences opened in onCreate are kept in a field because
 * onBackPressed reads and writes them later. While VideoBank.filteredOn is 1, pressing back does
 * not close the screen; it only flips the stored "backPrepareFilter" value.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;

public class Updateyourself_Activity extends CommonActivity {

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_more1)
    TextView tv_more1;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    FragmentManager fm;

    SharedPreferences sharedPreferences;
    String aes;
    Unbinder unbinder = null;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateyourself);
        // Binding must come before setText and the listener setup below, or those view fields
        // would still be null.
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        fm = getSupportFragmentManager();
        headerText.setText("Update Yourself");

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, url stays null and is passed on to WebView as is.
            url = intent.getStringExtra("url");
        }

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Updateyourself_Activity.this, WebView.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        tv_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Updateyourself_Activity.this, WebView.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // The toolbar icon goes through onBackPressed so the filter rule covers it as well as the
        // system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (VideoBank.filteredOn == 1) {
            // While a filter is active, toggle the stored back state between 1 and 2 instead of leaving
            int temp = sharedPreferences.getInt("backPrepareFilter", 0);
            // A value of 0 means the key was never set, since 0 is the default, so nothing is
            // written and no toggling starts.
            if (temp != 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // For example, a stored 2 becomes 1, and a stored 1 becomes 2; any other non-zero
                // value also becomes 2.
                editor.putInt("backPrepareFilter", temp == 2 ? 1 : 2);
                // commit writes synchronously, so the new value is stored before the method
                // returns.
                editor.commit();
            }
        } else {
            super.onBackPressed();
        }
    }
}
