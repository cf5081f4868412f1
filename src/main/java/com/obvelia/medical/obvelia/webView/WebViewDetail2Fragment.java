/*
 * Builds a doubts-page URL from the question and paper ids in the hosting activity's intent plus
 * the stored user's email, phone and course id, then shows that page in a JavaScript-enabled
 * WebView. A blocking progress dialog stays up until the page finishes or a load error occurs, and
 * an error also presses back to leave the screen. The anonymous client installed at the end of
 * setView replaces MyBrower. It intercepts every navigation, opening the Packages activity for
 * links starting with "ios:showPackages" and dropping all others. JavaScript alerts are confirmed
 * automatically.
 */
package com.obvelia.medical.obvelia.webView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;

public class WebViewDetail2Fragment extends Fragment {
    WebView webView;
    ProgressDialog pd;
    String aes, url;

    SharedPreferences sharedPreferences;
    DatabaseHandler databaseHandler;
    User user;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.blog_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The hosting activity must have been started with extras holding quesId and paperId,
        // since getExtras returns null otherwise and the next line would throw.
        Bundle extras = getActivity().getIntent().getExtras();
        String quesid = extras.getString("quesId");
        String paperId = extras.getString("paperId");

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // The key stored under AESKey in the "nursing" preferences is handed with the database
        // handler to getUser, which must return a user or the URL build below throws.
        aes = sharedPreferences.getString("AESKey", "");

        databaseHandler = new DatabaseHandler(getContext());
        user = new DataHandlerUser().getUser(databaseHandler, aes);
        url= "https://api.example/apis/v1/doubts/doubt-from-apps.php?email="+Uri.encode(user.getEmail())+
                "&quesID="+quesid+"&paperID="+paperId+"&phone="+Uri.encode(user.getPhone())+"&courseID="+user.getCourseId()+"&app=1"+
                "&android=1"+"&appName="+ Constant.appName+"&platform=android"+
                "&version=39";

        setView();
        return v;
    }

    /**
     * Needs webView to be non-null; any exception thrown while configuring it is swallowed by the
     * outer catch, leaving the page unloaded.
     */
    public void setView() {
        try {

            webView.setWebViewClient(new MyBrower());

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Remote Chrome debugging of page contents is switched on only when the app was built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // Indeterminate dialog, dismissed either in onPageFinished or in onReceivedError.
            pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
            webView.loadUrl("" +url);
            webView.setWebChromeClient(new MyWebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Both branches return true, so the WebView never follows a link itself; only
                    // the packages scheme does anything.
                    if (url != null && url.startsWith("ios:showPackages")) {
                        try {
                            Intent intent = new Intent(getActivity(), Packages.class);
                            intent.putExtra("dashBoardType", "packages");
                            // The activity is started as a new task; a failure to start it is
                            // swallowed and the link is still consumed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception ex) {

                        }
                        return true;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    // Handle the error
                    try {
                        pd.dismiss();
                        // Leaves the screen on a load error; if the fragment is already detached,
                        // getActivity is null and the exception is swallowed.
                        getActivity().onBackPressed();
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        super.onPageFinished(view, url);

                        pd.dismiss();
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception e) {
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // Confirms each alert at once so the page's script continues without the user tapping
            // OK.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }


    /**
     * Loads every requested URL in the same view; setView replaces it with the anonymous client
     * after the first load starts.
     */
    public class MyBrower extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
