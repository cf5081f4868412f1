/*
 * Fetches one HTML page from the server and shows it in a WebView. After the layout is inflated
 * and bound, firstFunction posts an encrypted request built from the logged-in user and the public
 * function field. The success callback reads the response's html field. When function is "errdata"
 * it renders that text as markup through checkData; otherwise it treats the text as a page address
 * and opens it through doubtful. Both paths show the WebView and hide the placeholder text. The
 * caller must set function before the view is created, because it is sent with the request and
 * tested in the callback.
 */
package com.obvelia.medical.obvelia.targethigh.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

import org.json.JSONObject;

public class Errata_Fragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * two bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_comingsoon)
    TextView tv_comingsoon;

    /**
     * Selects both the request's function parameter and, in the success callback, whether the
     * returned html is rendered as markup or opened as an address.
     */
    public String function;

    public Errata_Fragment() {

    }

    String html;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_errata, container, false);
        // Binding must come before firstFunction, because the request's callback writes to webView
        // and tv_comingsoon.
        unbinder = ButterKnife.bind(this, view);
        firstFunction();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, both view fields are null, so a response that arrives later throws
        // inside notifySuccess and is swallowed by its catch.
        unbinder.unbind();
    }


    public void checkData( String data) {

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setTextZoom(100);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setBuiltInZoomControls(true);
            // String concatenation turns a null data into the literal text "null" instead of
            // throwing.
            String pdf = "" + data;
            // The asset base URL lets relative links and images in the markup resolve against the
            // app's bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + pdf, "text/html", "utf-8", null);
    }
    public void doubtful(String url) {

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // Appends user context as a query string. For example, url "P" with course ID 3 becomes
        // "P?&email=<encoded email>&version=39&courseID=3"; only the email is URI-encoded.
        String pdf = "" + url + "?&email="
                + Uri.encode(MainActivity.user.getEmail()) + "&version=39&courseID="
                + MainActivity.user.getCourseId();
        webView.loadUrl(""+pdf);
    }






    public void firstFunction() {
        try {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {

                        html= response.getString("html");
                        // If function is null, this comparison throws and the catch below leaves
                        // both views unchanged.
                        if(function.equals("errdata"))
                        {
                            webView.setVisibility(View.VISIBLE);
                            tv_comingsoon.setVisibility(View.GONE);
                            checkData(html);
                        }else {
                            webView.setVisibility(View.VISIBLE);
                            tv_comingsoon.setVisibility(View.GONE);
                            doubtful(html);
                        }



                    } catch (Exception ignored) {


                    }



                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                }
            };
            HelperVolley helperVolley = new HelperVolley(mResultCallback, getActivity());



            // The values are concatenated as-is into form-style key=value pairs, and a null
            // function appears as "function=null".
            String params="email="
                    + MainActivity.user.getEmail()
                    + "&appName="
                    + Constant.appName
                    + "&platform=android&version="
                    + "39"
                    + "&function="+function+"&courseID="
                    + MainActivity.user.getCourseId();


            helperVolley.postDataVolleyParamsEncrypted("POSTCALL","" + params, null, getActivity() ,
                    "https://api.example/apis/v1/targetHigh/errdatapdf.php?");

        } catch (Exception ignored) {
        }



    }


}
