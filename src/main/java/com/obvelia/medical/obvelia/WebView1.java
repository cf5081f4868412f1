/*
 * Sets up a header with a back button over a content area, and places one detail fragment into
 * that area.
 */
package com.obvelia.medical.obvelia;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.webView.WebViewDetail2Fragment;

/**
 * Hosts WebViewDetail2Fragment, the ask-doubt / mentor page. The fragment reads the "quesId" and
 * "paperId" extras of this activity's intent; the optional "name" extra is the header.
 */
public class WebView1 extends CommonActivity {
    ImageView back;
    TextView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view1);
        ButterKnife.bind(this);
        try {
            // A missing or unreadable font asset is ignored, and the header keeps its default
            // typeface.
            header.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF"));
        } catch (Exception e) {
        }
        String name = getIntent().getStringExtra("name");
        header.setText(name != null ? name : "Ask Mentor");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header arrow acts like the system back key.
                onBackPressed();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so the check
        // keeps a second copy from being added on top.
        if (fm.findFragmentByTag(WebViewDetail2Fragment.class.getName()) == null) {
            fm.beginTransaction().replace(R.id.web_view1_content, new WebViewDetail2Fragment(), WebViewDetail2Fragment.class.getName()).commit();
        }
    }
}
