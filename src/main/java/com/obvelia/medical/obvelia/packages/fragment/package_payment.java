package com.obvelia.medical.obvelia.packages.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.PackageHelper;
import com.obvelia.medical.obvelia.packages.Packages;

/**
 * Payment step of a package ("Enroll" on the package detail). The server's buy-now page for the
 * pack is shown in a WebView and does the whole payment; the app never marks a package as bought.
 * When the page closes, the package list is fetched again, so whether the pack is purchased is
 * whatever the server then says. "Have a promo code?" opens Package_Promocode_Fragment.
 */
public class package_payment extends Fragment {

    /**
     * Set by Package_Detail_Fragment before the transaction.
     */
    public String packName;
    public int packID;
    public String email;
    public String phone;
    /**
     * A code the promo-code screen had checked with the server; handed to the buy-now page, which
     * applies it itself. Empty when none.
     */
    public String promoCode = "";

    WebView webView;
    ProgressBar progressBar;
    TextView packNameText;
    TextView promocodeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_payment, container, false);
        packNameText = (TextView) view.findViewById(R.id.payment_pack_name);
        promocodeText = (TextView) view.findViewById(R.id.payment_promocode_txt);
        progressBar = (ProgressBar) view.findViewById(R.id.payment_progress);
        webView = (WebView) view.findViewById(R.id.payment_webview);

        if (Packages.footer != null) {
            Packages.footer.setVisibility(View.GONE);
        }
        // Not 1, 2 or 3: a background refresh of the package list leaves this page alone.
        Packages.fragmentNumber = 4;

        packNameText.setText(packName);
        if (promoCode != null && !promoCode.isEmpty()) {
            promocodeText.setText("Promo code applied: " + promoCode);
        }
        promocodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPromocode();
            }
        });

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page ends by navigating to "ios:closeView" (or "ios:paymentSuccess").
                if (url != null && (url.startsWith("ios:closeView") || url.startsWith("ios:paymentSuccess"))) {
                    closePayment();
                    return true;
                }
                return false;
            }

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

        String courseId = "";
        if (Packages.user != null) {
            courseId = "" + Packages.user.getCourseId();
        }
        String url = "https://checkout.example/api/buy-now-page.php?packID=" + packID
                + "&email=" + Uri.encode(email) + "&phone=" + Uri.encode(phone) + "&couserID=" + courseId
                + "&app=1&android=1&appName=" + Constant.appName;
        if (promoCode != null && !promoCode.isEmpty()) {
            url = url + "&promocode=" + promoCode;
        }
        webView.loadUrl(url);
        return view;
    }

    public void openPromocode() {
        try {
            Package_Promocode_Fragment.aPackage = Package_Detail_Fragment.packages;
            Package_Promocode_Fragment fragment = new Package_Promocode_Fragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainFragmentContainer, fragment, Package_Promocode_Fragment.class.getName())
                    .addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server for the packages again (their isPurchased comes from there), then leaves the
     * payment page.
     */
    public void closePayment() {
        try {
            Context context = getActivity().getApplicationContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
            String aes = sharedPreferences.getString("AESKey", "");
            if (Packages.user != null) {
                new PackageHelper().volleyInitialString(Packages.user.getCourseId(), context, aes, getActivity().getSupportFragmentManager());
            }
            getActivity().onBackPressed();
        } catch (Exception e) {

        }
    }
}
