/*
 * Shows one solution's HTML in a JavaScript-enabled WebView and intercepts taps on custom "ios:"
 * and "app:" links that the page fires. An ask-doubt link asks the page for the question id and
 * opens WebView1 with that id, a fixed title and the paper id kept statically on AnaysisFragment.
 * A zoom-image link asks for the image address and shows it in a full-screen zoomable dialog. The
 * HTML enters through newInstance's argument bundle, is read in onCreate and is loaded in
 * onCreateView, so the fragment must be created through newInstance. The inner interface class
 * holds handlers of the same shape that take their values as plain strings from page script.
 */
package com.obvelia.medical.obvelia.qodAnalsys.DisplaySolution.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.Helper.CharacterCoding;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.squareup.picasso.Picasso;

/**
 * A fragment showing one solution's HTML in a WebView.
 */
public class PlaceholderFragment extends Fragment {

    /**
     * The key carries the solution's HTML string, not a number; newInstance writes it and onCreate
     * reads it.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    WebView webView;
    String html;

    /**
     * The HTML goes into the arguments bundle rather than a field because the system restores
     * arguments, but not fields, when it re-creates the fragment.
     */
    public static PlaceholderFragment newInstance(int index, String html) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SECTION_NUMBER, html);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, html stays null.
        if (getArguments() != null) {
            html = (getArguments().getString(ARG_SECTION_NUMBER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qod_display_solution, container, false);

        webView = (WebView) view.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        // JavaScript is required because each intercepted link is answered by calling a function
        // defined in the page.
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // A fixed zoom of 100 keeps the page's text size from following the system font-size
        // setting.
        webSettings.setTextZoom(100);

        webView.setWebChromeClient(new MyWebChromeClient());

        // Loading starts before the client below is attached; only later navigations, such as the
        // user tapping a link, pass through shouldOverrideUrlLoading.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each custom link returns true so the WebView never tries to navigate to the
                // pseudo-URL itself.
                if (url != null && url.startsWith("ios:askDoubt")) {
                    // evaluateJavascript exists from API 19. On older devices the page's
                    // "1"-suffixed function is run through a javascript: URL, and no return value
                    // comes back here.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // The callback receives the script result JSON-encoded, so a
                                // string id arrives in quotes and is stripped, e.g. "\"123\""
                                // becomes 123; a numeric id arrives bare and passes unchanged. An
                                // empty result opens nothing.
                                if ((s != null) && !(s.equals(""))) {
                                    String s1 = s;
                                    if (s1.charAt(0) == '"' && s1.charAt(s1.length() - 1) == '"')
                                        s1 = s1.substring(1, s1.length() - 1);
                                    // The paper id is whatever AnaysisFragment.paperId holds when
                                    // the link is tapped.
                                    Intent intent = new Intent(getContext(), WebView1.class);
                                    intent.putExtra("name", "Ask Doubt");
                                    intent.putExtra("quesId", s1);
                                    intent.putExtra("paperId", AnaysisFragment.paperId);
                                    PlaceholderFragment.this.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:getQuesID1();");
                    }
                    return true;
                } else if (url != null && url.startsWith("ios:saveToDB")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s2) {
                                if ((s2 != null) && !(s2.equals(""))) {
                                    // The page's HTML is requested only after a non-empty question
                                    // id came back.
                                    webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                            if ((s != null) && !(s.equals(""))) {
                                                // After CharacterCoding.unescapeJava, the first and
                                                // last characters, the JSON string's enclosing
                                                // quotes, are cut off.
                                                String unescaped = CharacterCoding.unescapeJava(s);
                                                s = unescaped.substring(1, unescaped.length() - 1);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:getHtml1();");
                    }
                    return true;
                } else if (url != null && url.startsWith("app:zoomImage")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getImgSrc();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // The image address arrives as a quoted JSON string, so its first
                                // and last characters are dropped, e.g. "\"a.png\"" becomes a.png.
                                String url = s.substring(1, s.length() - 1);
                                final Dialog builder = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                builder.setContentView(R.layout.image_dialog);

                                builder.show();
                                final TouchImageView imageView = (TouchImageView) builder.findViewById(R.id.image);
                                // GIFs load through Glide, which can animate them, and all other
                                // images through Picasso. A RuntimeException from either loader is
                                // swallowed, so the dialog stays open with no image.
                                if (url.endsWith(".gif")) {
                                    try {
                                        Glide.with(getContext()).load(url).into(imageView);
                                    } catch (RuntimeException ex) {

                                    }
                                } else {
                                    try {
                                        Picasso.with(getContext()).load(url).into(imageView);
                                    } catch (RuntimeException ex) {

                                    }
                                    // The four-times zoom limit is set only for non-GIF images.
                                    imageView.setMaxZoom(4f);
                                }
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:getImgSrc1();");
                    }
                    return true;
                }
                // Any other URL is left for the WebView to load normally.
                return false;
            }
        });

        return view;
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            // The alert's result is confirmed before default handling runs.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    public class WebViewJavaScriptInterface {
        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void hello(String name) {
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // lengthLong chooses between the long and the short toast duration.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }


        /**
         * Strips surrounding quotes as the ask-doubt callback does, then opens WebView1 with the
         * same three extras.
         */
        @JavascriptInterface
        public void receiveQuesID(String quesID) {
            Intent intent = new Intent(getContext(), WebView1.class);
            String s = quesID;
            if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"')
                s = s.substring(1, s.length() - 1);
            intent.putExtra("name", "Ask Doubt");
            intent.putExtra("quesId", s);
            intent.putExtra("paperId", AnaysisFragment.paperId);
            PlaceholderFragment.this.startActivity(intent);
        }

        @JavascriptInterface
        public void receiveHtml(String html) {
            String unescaped = CharacterCoding.unescapeJava(html);
            if (unescaped != null) unescaped.equals("");
        }

        @JavascriptInterface
        public void getImgSrc(String url) {
            // Unlike the quote check in receiveQuesID, the first and last characters are always
            // removed here, and every image, GIFs included, loads through Picasso.
            url = url.substring(1, url.length() - 1);
            final Dialog builder = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setContentView(R.layout.image_dialog);

            builder.show();
            final TouchImageView imageView = (TouchImageView) builder.findViewById(R.id.image);
            try {
                Picasso.with(getContext()).load(url).into(imageView);
            } catch (RuntimeException ex) {

            }
            imageView.setMaxZoom(4f);
        }

        @JavascriptInterface
        public void receivePhone(String phone) {

        }

    }
}
