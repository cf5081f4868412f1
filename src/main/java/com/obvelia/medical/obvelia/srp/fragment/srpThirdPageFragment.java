/*
 * Shows a checkout page inside a WebView for the user stored on the device. The user is read from
 * the local database with the key saved under "AESKey" in the "nursing" preferences. The page
 * address is built from dateID, a fixed pack number of 52, that user's email, phone and course id,
 * and the app name. dateID is a public field read only when the view is built, so callers set it
 * before that. An indeterminate progress dialog stays up until a page finishes loading. A load
 * error, or a link beginning with "ios:closeView", leaves the screen through the activity's back
 * press.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;

public class srpThirdPageFragment extends Fragment {
    public WebView webView;
    public String dateID;
    public User user;
    ProgressDialog pd;
    DatabaseHandler databaseHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.take_test_layout, container, false);
        databaseHandler = new DatabaseHandler(getContext());
        DataHandlerUser dhUser = new DataHandlerUser();
        SharedPreferences sp = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // An empty string is passed to getUser when no key has been saved.
        String key = sp.getString("AESKey", "");
        user = dhUser.getUser(databaseHandler, key);

        webView = (WebView) view.findViewById(R.id.take_test_content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Only the email and phone are URI-encoded; dateID, the course id and the app name are
        // appended as they are.
        String url = "https://checkout.example/api/buy-now-page.php?datesID=" + dateID + "&packID=" + 52 + "&email=" + Uri.encode(user.getEmail()) + "&phone=" + Uri.encode(user.getPhone()) + "&requestFrom=" + "0" + "&couserID=" + user.getCourseId() + "&app=1&android=1&appName=" + Constant.appName;
        // Not cancelable by the user; the only dismiss call is in onPageFinished.
        pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the close link itself; any other
                // URL returns false, so the WebView loads it as normal.
                if (url != null && url.startsWith("ios:closeView")) {
                    getActivity().onBackPressed();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page. Calling dismiss on a dialog that is already
                // dismissed does nothing, so later pages are harmless.
                pd.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This is the older error callback with an int error code; on any reported error
                // it triggers a back press.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming the result lets the page's script go on past alert() before the default
            // handler's value is returned.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * For every URL, this client loads it into the same WebView itself and returns true.
     */
    public class MyBrower extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
