/*
 * Shows an HTML body held in data1 inside a dialog, wrapped in a page that links bootstrap.css
 * from the app's assets, with a progress dialog up until the page finishes loading. onCreateView
 * binds the WebView and then calls setView, so data1 must be set before the dialog's view is
 * created. Both show overloads set the shown flag, and dismiss, dismissAllowingStateLoss and
 * onDismiss clear it, so a repeated show while the dialog is up does nothing. getFromApi posts the
 * user's course id and an article id and hands the returned articlesList to
 * VolleyOperations.getSingleBlog.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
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

    Unbinder unbinder;
    DatabaseHandler databaseHandler;
    String aes;
    public String data1;
    /**
     * True from a successful show call until any dismiss path runs; isShown exposes it and both
     * show overloads check it.
     */
    private boolean shown;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Progress dialog opened by setView; onPageFinished and onDestroyView both dismiss it.
     */
    ProgressDialog pd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        setView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Also dismissed here in case the view goes away before the page finished, so the progress
        // dialog does not outlive the fragment's view.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroyView();
        // Unbinding after super clears the bound webView reference.
        unbinder.unbind();
    }

    public void setView() {
        try {
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            String text = "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                    + data1 + "</body></HTML>";
            webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);
            // Uses a chrome client that confirms every JavaScript alert, so alert calls in the
            // content show no dialog.
            webView.setWebChromeClient(new MyWebChromeClient());
            // Shown before the client is set. It is dismissed in onPageFinished or when the view
            // is destroyed.
            pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
            webView.setWebViewClient(new WebViewClient() {

                // Web links open in the app's own browser screen
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only URLs starting with http, which includes https, are opened in the app's
                    // WebView activity with the URL passed as the url extra. Returning true for
                    // every URL keeps the embedded view on the loaded content.
                    if (url != null && url.startsWith("http")) {
                            Intent i = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                            i.putExtra("url",url);
                            getContext().startActivity(i);
                    }
                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    // Any exception from the super call or from dismissing the progress dialog is
                    // swallowed.
                    try {
                        super.onPageFinished(view, url);
                        pd.dismiss();

                    } catch (Exception ignored) {
                    }
                }


            });
        } catch (Exception ignored) {
        }
    }


    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A repeated call while the dialog is already shown is ignored.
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
        // -1 tells the caller nothing was committed because the dialog was already shown;
        // otherwise the value from super.show is returned.
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super so the dialog can be shown again later.
        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers dismissals that do not go through dismiss, such as the back key or a tap outside
        // the dialog.
        super.onDismiss(dialog);
        shown = false;
    }


    /**
     * WebViewClient variant that loads each clicked link inside the same WebView and dismisses pd
     * when a page finishes.
     */
    public class MyBrower extends WebViewClient {

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                super.onPageFinished(view, url);
                pd.dismiss();

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Requests a single article by id. The user is read from the database only when Blog.user is
     * null, and is then kept there. For course 4 and id 17 the params are courseID=4&articleID=17.
     * On success the articlesList array is passed with aes to getSingleBlog. JSON errors, network
     * errors and any exception while building the request are all ignored.
     */
    public void getFromApi(int id) {

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                try {
                    volleyOperations.getSingleBlog(response.getJSONArray("articlesList"), aes);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Error in getting json
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());

        try {
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Blog.user = dataHandlerUser.getUser(databaseHandler, aes);
            }
            String params = "courseID=" + Blog.user.getCourseId() + "&articleID=" + id;
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null,
                    getContext(), "https://api.example/apis/v1/blogs/singleArticle.php?");
        } catch (Exception ignored) {
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming and returning true lets the script continue as if OK had been pressed.
            result.confirm();
            return true;
        }
    }

}
