/*
 * Displays a solution's HTML in a WebView and turns page actions into native behaviour: opening an
 * ask-doubt screen, saving edited HTML to the database, and showing a tapped image full screen
 * with zoom. The caller sets content, and solution for saving, before the view is created, because
 * onCreateView loads content only once. On API 19 and above, the WebViewClient calls page
 * functions through evaluateJavascript and acts on the results in callbacks. Below 19 it calls
 * alternate page functions through javascript: URLs and registers the AndroidApp interface, whose
 * receiveQuesID, receiveHtml and getImgSrc methods carry out the same three actions.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CharacterCoding;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.squareup.picasso.Picasso;

public class SolutionContentFragment extends Fragment{

    /**
     * HTML loaded into the WebView in onCreateView; assigning it later does not reload the page.
     */
    public String content = "";
    DataHandlerAnalysis dataHandlerAnalysis;
    DatabaseHandler databaseHandler;
    /**
     * Updated and persisted when the page triggers saveToDB, so it must be set before that can
     * happen.
     */
    public Solution solution;
    SharedPreferences sharedPreferences;
    String aes;
    WebView webView;
    Unbinder unbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);

        unbinder = ButterKnife.bind(this, view);
        // JavaScript is enabled because native code calls the page's own functions (getQuesID,
        // getHtml, getImgSrc). A text zoom of 100 keeps the page text at its authored size
        // whatever the system font scale.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setTextZoom(100);
        databaseHandler= new DatabaseHandler(getContext());
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        // The bridge is registered only below API 19, the same range that uses the javascript: URL
        // fallback below.
        if(Build.VERSION.SDK_INT < 19) {

            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
        }
        webView.setWebChromeClient(new MyWebChromeClient());
        // Relative paths in the HTML resolve against the app's assets folder through this base
        // URL; the string concatenation turns a null content into the text "null" rather than
        // throwing.
        webView.loadDataWithBaseURL("file:///android_asset/", ""+content, "text/html", "utf-8", null);


        // Page actions arrive as "ios:" and "app:" URLs; intercept them here and handle them natively.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url != null && url.startsWith("ios:askDoubt")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        // evaluateJavascript delivers the JSON encoding of the result, so a string
                        // comes back wrapped in double quotes; for example, the result "\"123\""
                        // yields quesID 123.
                        webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // An empty result skips navigation; a result with no surrounding
                                // quotes, such as a bare number, is used unchanged.
                                if (s != null && !s.equals("")) {
                                    String quesID = "";
                                    if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
                                        quesID = s.substring(1, s.length() - 1);
                                    }else{
                                        quesID = s;
                                    }
                                    Intent intent = new Intent(getContext(), WebView1.class);
                                    intent.putExtra("name", "Ask Doubt");
                                    intent.putExtra("quesId", quesID);
                                    // paperId comes from a static field on AnaysisFragment, so it
                                    // is whatever value was last set there.
                                    intent.putExtra("paperId", AnaysisFragment.paperId);
                                    startActivity(intent);
                                }
                            }
                        });
                    }else{
                        webView.loadUrl("javascript:getQuesID1();");
                    }
                    return true;
                }else if(url != null && url.startsWith("ios:saveToDB")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // The question ID only gates the save: getHtml is called only when
                                // getQuesID returns something non-empty, and the ID itself is not
                                // used.
                                if (s != null && !s.equals("")) {
                                    webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s1) {
                                            if (s1 != null && !s1.equals("")) {
                                                // Escape sequences such as \" and \n in the JSON
                                                // string become real characters first; then the
                                                // outer quotes are cut off.
                                                s1 = CharacterCoding.unescapeJava(s1);
                                                s1 = s1.substring(1, s1.length() - 1);
                                                // Updates the in-memory solution and then persists
                                                // the same HTML through dataHandlerAnalysis with the
                                                // stored key.
                                                solution.setHtml(s1);
                                                dataHandlerAnalysis.updateSolutionInfo(solution, databaseHandler, s1,aes);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }else {
                        webView.loadUrl("javascript:getHtml1();");
                    }
                    return true;
                }else if(url != null && url.startsWith("app:zoomImage")) {

                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getImgSrc();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String src) {
                                // Removes the JSON quotes around the returned URL; for example,
                                // "\"img/a.png\"" becomes img/a.png.
                                src = src.substring(1, src.length() - 1);
                                // The full-screen dialog is shown before the image is loaded into
                                // its TouchImageView.
                                final Dialog mDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                mDialog.setContentView(R.layout.image_dialog);
                                mDialog.show();
                                final TouchImageView touchImageView = (TouchImageView) mDialog.findViewById(R.id.image);
                                // GIFs are loaded through Glide, which can play them as
                                // animations, and all other images through Picasso. A
                                // RuntimeException from either call is caught, so the dialog still
                                // stays open.
                                if(src.endsWith(".gif")) {
                                    try {
                                        Glide.with(getContext()).load(src).into(touchImageView);
                                    } catch (RuntimeException exception) {

                                    }
                                }else{
                                    try {
                                        Picasso.with(getContext()).load(src).into(touchImageView);
                                    } catch (RuntimeException exception) {

                                    }
                                    // The four-times zoom limit is set only on the Picasso path.
                                    touchImageView.setMaxZoom(4f);
                                }
                            }
                        });
                    }else {
                        webView.loadUrl("javascript:getImgSrc1();");
                    }
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Confirms each JavaScript alert at once and then passes it to the default handling.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Confirming first lets the page's alert call complete without waiting for the user.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    public class WebViewJavaScriptInterface{

        Context context;

        public WebViewJavaScriptInterface(Context context){
            this.context = context;
        }

        /*
         * Called from the page's JavaScript.
         */
        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong){
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void hello(String msg) {
        }

        @JavascriptInterface
        public void receivePhone(String msg) {
        }

        @JavascriptInterface
        public void receiveQuesID(String msg){
            Intent intent = new Intent(getContext(), WebView1.class);
            String quesID = "";
            if(msg.charAt(0) == '"' && msg.charAt(msg.length()-1) == '"') {
                quesID = msg.substring(1, msg.length() - 1);
            }else{
                quesID = msg;
            }
            intent.putExtra("name", "Ask Doubt");
            intent.putExtra("quesId", quesID);
            intent.putExtra("paperId", AnaysisFragment.paperId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void receiveHtml(String msg){
           msg = CharacterCoding.unescapeJava(msg);
            if(msg != null&&!msg.equals("")) {
                solution.setHtml(msg);
                dataHandlerAnalysis.updateSolutionInfo(solution, databaseHandler,msg,aes);
            }
        }

        @JavascriptInterface
        public void getImgSrc(String src){
            src = src.substring(1, src.length() - 1);
            final Dialog mDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.image_dialog);
            mDialog.show();
            final TouchImageView touchImageView = (TouchImageView) mDialog.findViewById(R.id.image);
            try {
                Picasso.with(getContext()).load(src).into(touchImageView);
            } catch(RuntimeException exception) {

            }
            touchImageView.setMaxZoom(4f);
        }

    }
}
