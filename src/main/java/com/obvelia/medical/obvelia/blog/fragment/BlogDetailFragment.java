/*
 * Shows one blog article, fetched by the static blogId, inside a dialog-style fragment.
 * onCreateView binds the views, reads the stored key and calls getFromApi. When the request
 * succeeds, its callback passes the parsed article to setView. setView loads the article's HTML
 * into the WebView and installs a client that routes links. http links open an in-app browser
 * screen, while app:openWindow and share:share links call page JavaScript, whose results come back
 * through evaluateJavascript callbacks or, below API 19, through the AndroidApp interface. The
 * shown flag makes a show call while the dialog is already shown do nothing.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.Blog;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailFragment extends DialogFragment {
    /**
     * Static, so it is shared by every instance; callers must set it before the view is created,
     * because onCreateView reads it to fetch the article.
     */
    public static int blogId;
    public int update = 0;
    /**
     * Read from the "nursing" preferences in onCreateView; it is the empty string when no key is
     * stored.
     */
    String aes;
    DatabaseHandler databaseHandler;
    Unbinder unbinder;
    @BindView(R.id.blog_detail_content)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * True from a show call that reached super until the next dismiss, dismissAllowingStateLoss or
     * onDismiss; both show overloads check it.
     */
    private boolean shown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);
        // Binds webView and progressBar through BlogDetailFragment_ViewBinding; this must come
        // before getFromApi, which touches progressBar at once.
        unbinder = ButterKnife.bind(this, view);
        databaseHandler = new DatabaseHandler(getContext());

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        // Writes 2 into the shared Blog.fragmentNumber; BlogListFragment writes 1 there, so the
        // value records which of the two last built its view.
        Blog.fragmentNumber = 2;
        // Hides the host screen's spinner, since this fragment shows its own progressBar while the
        // article loads.
        Blog.progressBar.setVisibility(View.GONE);

        getFromApi(blogId);

        return view;
    }

    /**
     * Does nothing for a null blog. Otherwise it hides the spinner, configures the WebView, loads
     * the article's full text as HTML and installs link handling. Any exception during setup is
     * caught and ignored.
     */
    public void setView(com.obvelia.medical.obvelia.model.Blog blog) {
        if (blog != null) {
            try {
                progressBar.setVisibility(View.GONE);
                // The anonymous client set further down replaces MyBrower, so link handling
                // follows that later client.
                webView.setWebViewClient(new MyBrower());
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setTextZoom(100);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                String data = blog.getFullText();
                webView.loadDataWithBaseURL("file:///android_asset/", "" + data, "text/html", "utf-8", null);

                // evaluateJavascript exists only from API 19, so older devices get results from
                // the page through calls on the AndroidApp object.
                if (Build.VERSION.SDK_INT < 19) {
                    webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
                }
                webView.setWebChromeClient(new MyWebChromeClient());
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        try {
                            // Any URL starting with "http", https included, opens in the app's
                            // WebView activity, passed as the "url" extra.
                            if (url != null && url.startsWith("http")) {
                                Intent browserIntent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                                browserIntent.putExtra("url", url);
                                getContext().startActivity(browserIntent);
                            } else if (url != null && url.startsWith("app:openWindow")) {

                                if (Build.VERSION.SDK_INT > 18) {
                                    webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            try {
                                                if (value != null && !value.equals("")) {

                                                    // evaluateJavascript hands back the JSON form of the
                                                    // result, so a string arrives wrapped in double
                                                    // quotes; "\"x.::.a.::.b\"" becomes x.::.a.::.b
                                                    // here.
                                                    if (value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                                                        value = value.substring(1, value.length() - 1);
                                                    }

                                                    // The separator is a regular expression whose dots
                                                    // match any character, so x.::.a.::.b splits into
                                                    // [x, a, b]; with fewer than three parts, array[2]
                                                    // throws and the catch below absorbs it.
                                                    String array[] = value.split(".::.");
                                                    // The second part is passed as both of the first two
                                                    // arguments and the third part as the third.
                                                    new com.obvelia.medical.obvelia.notification.NotificationHelper().nextIntent(array[1], array[1], array[2], getContext(), "", 0);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else
                                    webView.loadUrl("javascript:getLocation1();");
                            } else if (url != null && url.startsWith("share:share")) {
                                if (Build.VERSION.SDK_INT > 18) {
                                    webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {

                                        @Override
                                        public void onReceiveValue(String s) {

                                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                            sharingIntent.setType("text/plain");

                                            // Removes every double quote, including the JSON
                                            // wrapping, and turns escaped \n pairs into real
                                            // newlines, so the returned "\"a\\nb\"" becomes a, a
                                            // newline, then b.
                                            String shareString = s.replace("\"", "").replace("\\n", "\n");

                                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                                            // The chooser lets the user pick which app receives
                                            // the shared text.
                                            BlogDetailFragment.this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                        }
                                    });
                                } else
                                    webView.loadUrl("javascript:getShareString1();");

                            } else {
                                // Other URLs load normally inside the WebView.
                                return false;
                            }
                        } catch (Exception e) {

                        }
                        // Also reached after an exception in a branch, so the WebView does not
                        // navigate to that URL.
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        try {
                            super.onPageFinished(view, url);
                        } catch (Exception e) {

                        }
                    }

                });
            } catch (Exception e) {

            }
        }
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while already shown returns without adding the dialog again.
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        // Returns -1 instead of a back-stack id when the dialog is already shown.
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    /**
     * Closing by back press or by cancelling reaches onDismiss without going through dismiss, so
     * the flag is also cleared here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    /**
     * Shows the spinner and posts the request. The reply arrives later in notifySuccess, which
     * either renders the article or hides the spinner.
     */
    public void getFromApi(int id) {
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                com.obvelia.medical.obvelia.model.Blog blog = null;
                try {
                    // Reads the "singleArticle" array; a JSONException leaves blog null, and the
                    // else branch below then hides the spinner.
                    blog = volleyOperations.getSingleBlog(response.getJSONArray("singleArticle"), "");
                } catch (JSONException e) {
                }
                if (blog != null) {
                    setView(blog);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            // The user is cached statically on Blog; it is loaded from the local database only
            // when absent and reused afterwards.
            if (com.obvelia.medical.obvelia.blog.Blog.user == null)
                com.obvelia.medical.obvelia.blog.Blog.user = new DataHandlerUser().getUser(databaseHandler, "");
            // Builds a form-style string, for example email=<user
            // email>&articleID=7&platform=android&appName=<name>&version=39.
            String params = "";
            params += "email=" + com.obvelia.medical.obvelia.blog.Blog.user.getEmail();
            params += "&articleID=" + id;
            params += "&platform=android&appName=" + Constant.appName + "&version=39";

            // Sends the parameters under request type "POSTCALL"; the reply reaches iResult, whose
            // notifySuccess ignores the request type.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), "https://api.example/apis/v1/blogs/singleArticle.php?");

        } catch (Exception e) {
            e.printStackTrace();
            // Reached, for example, when the user lookup or getEmail throws; the spinner is hidden
            // because no reply will come.
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Its annotated methods are what page JavaScript calls as AndroidApp on devices below API 19.
     * The WebView calls them on a background thread, not the UI thread.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /*
         * Called from the page's JavaScript.
         */
        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // lengthLong chooses LENGTH_LONG, otherwise LENGTH_SHORT.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void receiveHtml(String html) {
            try {

                if (html != null && !html.equals("")) {

                    // Uses the same separator and parts as the API 19 path, but without quote
                    // stripping, since the page passes a plain string argument.
                    String array[] = html.split(".::.");
                    new com.obvelia.medical.obvelia.notification.NotificationHelper().nextIntent(array[1], array[1], array[2], getContext(), "", 0);
                }

            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveShareString(String shareString) {

            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // Applies the same cleanup as the evaluateJavascript path; a null shareString
                // throws a NullPointerException, which is caught and ignored.
                shareString = shareString.replace("\"", "").replace("\\n", "\n");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                BlogDetailFragment.this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void hello(final String msg) {
        }
    }

    /**
     * Confirms each JavaScript alert before handing it to the default handler, so the page's
     * script is released from the alert immediately.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            result.confirm();

            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Loads every requested URL in the same WebView; setView installs it and then replaces it with
     * another client.
     */
    public class MyBrower extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
