/*
 * Loads a hosted checkout page in a WebView and watches its navigations for two special address
 * prefixes. checkSum must be assigned before the view is created, because onCreateView places it
 * in the page address. A navigation starting with ios:closeView goes back, and one starting with
 * ios:paymentSuccess restarts the Ecommerce activity and finishes this one. Any reported load
 * error also goes back. A modal progress dialog stays up until a page finishes loading.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.R;

public class EcommercePayment extends Fragment {
    ProgressDialog pd;
    /**
     * Set by the caller before onCreateView runs; it is sent as the checksum query parameter.
     */
    public String checkSum;
    public WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.take_test_layout, container, false);
        this.webView = (WebView) view.findViewById(R.id.take_test_content);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setTextZoom(100);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        String url =  "https://www.checkout.example/ccCheckoutMedical.php?checksum="+checkSum+"&isApp=1";
        this.webView.loadUrl(url);
        // Indeterminate progress dialog, dismissed in onPageFinished.
        pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
        webView.setWebChromeClient(new MyWebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the intercepted address. Returning
            // false lets any other address, or a null one, load normally.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("ios:closeView")) {
                        getActivity().onBackPressed();
                        return true;
                    } else if (url.startsWith("ios:paymentSuccess")) {
                        // Stores "-1" in the shared ecommerceDirect field. It then starts a new
                        // Ecommerce activity and finishes the current one, so Back does not return
                        // to the payment page.
                        Ecommerce.ecommerceDirect="-1";
                        Intent myIntent = new Intent(getActivity(), Ecommerce.class);
                        startActivity(myIntent);
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, including later navigations inside the
                // checkout, not only the first.
                pd.dismiss();
            }

            // Any load error reported through this callback leaves the payment page by way of the
            // activity's back handling.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }
    /**
     * Confirms each JavaScript alert at once so the page script continues, then passes it on to
     * the default handler.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }
}
