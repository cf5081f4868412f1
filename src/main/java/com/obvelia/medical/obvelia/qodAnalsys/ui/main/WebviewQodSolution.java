/*
 * Displays a solution's HTML, passed in the intent extra "solution", inside a WebView under a
 * header titled "Solution", with a back arrow that leaves the screen.
 */
package com.obvelia.medical.obvelia.qodAnalsys.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;

public class WebviewQodSolution extends AppCompatActivity {

    ImageView back;
    TextView header;
    Typeface font1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_qod_solution);
        WebView webView = (WebView) findViewById(R.id.webView);
        back = (ImageView) findViewById(R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves like the system back button.
                onBackPressed();
            }
        });
        header = (TextView) findViewById(R.id.headertextid2);
        header.setText("Solution");

        font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");
        // A failure while applying the typeface is ignored, so the header still shows in its
        // default font.
        try {
            header.setTypeface(font1);
        } catch (Exception ex) {

        }


        Bundle bundle = getIntent().getExtras();
        // If there are no extras or no "solution" key, nothing is loaded and the WebView stays
        // blank.
        if (bundle != null) {
            if (bundle.containsKey("solution")) {
                String content = bundle.getString("solution");
                // The content is rendered as an HTML string in UTF-8 rather than fetched from a
                // URL.
                webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
            }
        }

    }
}
