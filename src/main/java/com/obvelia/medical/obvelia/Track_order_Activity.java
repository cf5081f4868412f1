/*
 * Shows an order's tracking page in a WebView. onCreate reads the "order_number" extra, opens a
 * blocking progress dialog and loads the tracking page with that number appended as the orderID
 * query value. The WebViewClient dismisses the dialog when a page finishes, leaves the screen on a
 * load error and keeps followed links inside the WebView. onBackPressed sends a logged-in user to
 * MainActivity when this is the only activity in its task.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Track_order_Activity extends CommonActivity {

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView header;

    ProgressDialog pd;
    String order_number;
    SharedPreferences preferences;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_order_activity);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        header.setText("Track Order");

        try {
            Typeface font_g = Typeface.createFromAsset(getApplicationContext().getAssets(), "GOTHIC.TTF");

            header.setText("Track Order");

            header.setTypeface(font_g);
        } catch (Exception e) {

        }


        // A missing extra is null and is appended to the address as the text "null".
        order_number = getIntent().getStringExtra("order_number");

        webView = (WebView) findViewById(R.id.webView);
        try {
            // The dialog stays up until onPageFinished dismisses it.
            pd = ProgressDialog.show(this, "", "Loading Please Wait....", true);

        } catch (Exception e) {

        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webview, String url, Bitmap favicon) {

                super.onPageStarted(webview, url, favicon);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    // pd is null if show failed above; the exception is swallowed.
                    pd.dismiss();

                } catch (Exception e) {

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // Any reported load error closes the screen through the same back logic.
                    onBackPressed();

                } catch (Exception e) {

                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each link here and returning true keeps navigation inside this WebView
                // instead of an outside browser.
                view.loadUrl(url);
                return true;
            }
        });


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        webSettings.setDisplayZoomControls(true);

        webView.loadUrl("https://medical.app.example/api/website/books/trackOrderWebView.php?orderID=" + order_number);


    }

    @Override
    public void onBackPressed() {

        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
        // Alone in its task and not MainActivity: a non-zero "userId" opens MainActivity and
        // finishes this screen; otherwise the default back applies.
        if (taskList.get(0).numActivities == 1) {
            if (!taskList.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                if(preferences == null){
                    preferences=getSharedPreferences("nursing",MODE_PRIVATE);
                }
                int userID=preferences.getInt("userId",0);
                if(userID!=0){
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    Track_order_Activity.this .finish();
                }else{
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }

    }





}
