/*
 * Shows one FAQ web page in a WebView with JavaScript on, a progress bar that is visible from each
 * page start to its finish, and script alerts confirmed without waiting for the user. The page is
 * chosen from fromtab once, when the view is created, so fromtab must be set before onCreateView
 * runs.
 */
package com.obvelia.medical.obvelia.faq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;

/**
 * One FAQ tab of Faq_activity: the FAQ page of the server in a WebView. fromtab "1" shows the
 * general FAQ (Constant.faqUrl), "2" the Target High FAQ (Constant.faqtargetUrl).
 */
public class FAQ_Fragment extends Fragment {

    /**
     * Set by FAQActivityTabAdapter before the fragment is shown.
     */
    public String fromtab = "1";
    WebView webView;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faq_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Fixes text zoom at 100 percent instead of leaving it to the WebView default.
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms the alert at once, so the script that called alert() continues; the
                // superclass then decides the returned value.
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // "2".equals also covers a null fromtab, which falls to the general FAQ like any value
        // other than "2".
        if ("2".equals(fromtab)) {
            webView.loadUrl(Constant.faqtargetUrl);
        } else {
            webView.loadUrl(Constant.faqUrl);
        }
        return view;
    }
}
