/*
 * Renders the static html in a secure, always-awake WebView with JavaScript enabled and sends the
 * user to Most_RecentExam when the page is left. onCreate loads the signed-in user and calls
 * checkData, which loads the page and installs the clients. A load error, the page's close URL and
 * the back key all go through onBackPressed. Back does not pop this screen itself: it starts
 * Most_RecentExam with NEW_TASK and CLEAR_TOP and the extras "testYourself" and "1".
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.tests.Most_RecentExam;

import java.util.ArrayList;
import java.util.Timer;

public class WebViewSchedule extends CommonActivity {

  public static String paperId;
  /**
   * Static page content; null renders an empty page.
   */
  public static String html;
  public static int callApi = 0;
  @BindView(R.id.toolbar_back)
  ImageView back;
  @BindView(R.id.headertextid2)
  TextView header;
  @BindView(R.id.contact_us_txt)
  TextView contact_us_txt;
  @BindView(R.id.blog_detail_content)
  android.webkit.WebView webView;
  Boolean wrongques_selected;
  Boolean formattingques_selected;
  Boolean other_selected;
  String notesid, aes;
  int timerSeconds;
  Timer timer;
  ArrayList<RecordingPlayer> recordingPlayers;
  String error;
  public User user;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (Build.VERSION.SDK_INT >= 11) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    }
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view_schedule);
    ButterKnife.bind(this);
    DataHandlerUser dataHandlerUser = new DataHandlerUser();
    DatabaseHandler db = new DatabaseHandler(getApplicationContext());

    aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
    user = dataHandlerUser.getUser(db, aes);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    try {
      Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdana.ttf");
      header.setTypeface(typeface);
    } catch (Exception e) {
    }
    checkData();


  }

  @Override
  public void onBackPressed() {
    try {
      if (timer != null) {
        timer.cancel();
      }
    } catch (Exception e) {
    }
    // super.onBackPressed is not called, so leaving this screen depends on the activity started
    // here.
    Intent intent = new Intent(WebViewSchedule.this, Most_RecentExam.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("functionname", "testYourself");
    intent.putExtra("fromwebview","1");
    startActivity(intent);



  }

  /**
   * Shows a modal message dialog that back cannot dismiss; OK closes it and, with finish equal to
   * 1, also finishes this activity.
   */
  public void showToast(String cleaningtxt, Activity activity, final int finish) {
    final Dialog dialog = new Dialog(activity);
    dialog.setCancelable(false);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.loginerror);
    TextView textView = (TextView) dialog.findViewById(R.id.ok);
    TextView cross = (TextView) dialog.findViewById(R.id.imageView16);
    TextView errormsg = (TextView) dialog.findViewById(R.id.error_msg);
    TextView heading = (TextView) dialog.findViewById(R.id.text);
    heading.setVisibility(View.GONE);

    errormsg.setText(cleaningtxt);
    Typeface font = Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf");
    cross.setTypeface(font);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (finish == 1) {
          finish();
        }

      }
    });
    dialog.show();

  }


  public void checkData() {
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setTextZoom(100);
    webView.getSettings().setTextZoom(100);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.getSettings().setBuiltInZoomControls(true);
    final String DEFAULT_ENCODING = "utf-8";
    webView.loadDataWithBaseURL("file:///android_asset/", html != null ? html : "", "text/html", DEFAULT_ENCODING, null);
    webView.setWebChromeClient(new MyWebChromeClient());


    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

      }

      @Override
      public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);


      }

      @Override
      public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        // Any load error leaves the page through the same back path.
        onBackPressed();
      }

      @Override
      public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        // The page asks to close itself through this pseudo URL
        if (url != null && url.startsWith("ios:closeView")) {
          onBackPressed();
          // Returning true stops the WebView from loading the pseudo URL; every other URL returns
          // false and loads inside the WebView.
          return true;
        }
        return false;

      }

    });


  }

  /**
   * Confirms each JavaScript alert at once, so the page's script resumes, and then defers to the
   * default handling.
   */
  public class MyWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
      result.confirm();
      return super.onJsAlert(view, url, message, result);
    }
  }
}
