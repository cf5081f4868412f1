/*
 * Shows one doubt from a list at a given index in a WebView, and lets the user step to the next
 * doubt, view earlier doubts for the same question, or open a video linked from the page. A caller
 * sets doubtInformations and position before the view is created. onCreateView binds the views and
 * loads the user from the local database with the stored AESKey, then firstFunction renders the
 * item and setView installs the WebView clients. The Next button replaces this fragment with a
 * fresh instance for position + 1, or after the last item clears the back stack and returns to
 * DoubtsFirstFragment. The previous-doubts button posts email, paper and question ids and, when
 * the response yields data, shows it in BlogDetailFragment.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoubtsSecondFragment extends Fragment {


    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.show_previous_doubts)
    TextView showPreviouDoubts;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.webView)
    WebView webView;


    /**
     * Index into doubtInformations of the item shown; the caller sets it before the view is
     * created, and the last index changes the Next label to Finish.
     */
    public int position;
    SharedPreferences sharedPreferences;

    String aes;
    Typeface font1;
    User user;
    /**
     * Raw prevDoubts value from the latest previous-doubts response, kept as text.
     */
    String previousWebViewData;
    DatabaseHandler databaseHandler;
    /**
     * The whole list is shared between successive instances, because setNext hands the same
     * reference to the next fragment.
     */
    public ArrayList<DoubtInformation> doubtInformations;

    /**
     * Item at position, set in firstFunction and read by showPreviousDoubts for paperID and
     * quesID.
     */
    DoubtInformation doubtInformation;
    Unbinder unbinder = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doubt_content, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A missing or unreadable font asset is ignored, and Next keeps the default typeface.
        try {
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            next.setTypeface(font1);
        } catch (Exception e) {

        }
        DoubtActivity.FragmentNo = 2;

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        showPreviouDoubts.setTypeface(font);

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // Empty string when no key was saved; the same key is used to read the user and to process
        // the previous-doubts response.
        aes = sharedPreferences.getString("AESKey", "");
        //get the login details of the User
        databaseHandler = new DatabaseHandler(getContext());
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // Replaces any user a caller assigned before the view was created, such as the one setNext
        // copies over.
        user = dataHandlerUser.getUser(databaseHandler, aes);
        firstFunction();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never bound views; unbinding clears the view fields
        // and click listeners.
        if (unbinder != null)
            unbinder.unbind();
    }


    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }


    @OnClick(R.id.show_previous_doubts)
    public void showPreviousDoubts() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {

                    // String concatenation turns any JSON value, including a number, into text
                    // before it is passed with the AES key to CommonForVolley.GetData.
                    previousWebViewData = "" + response.get("prevDoubts");
                    String data = CommonForVolley.GetData(previousWebViewData, aes);
                    // An empty result leaves the screen unchanged; otherwise the data opens in
                    // BlogDetailFragment, added to the back stack so Back returns to this doubt.
                    if (!"".equals(data)) {
                        BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
                        blogDetailFragment.data1 = data;
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.bookMarked_framelayout, blogDetailFragment, blogDetailFragment.getClass().getName());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // The request can finish after the fragment is detached, so the toast is shown
                // only while a context is still available.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to load previous doubts", Toast.LENGTH_SHORT).show();
            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, getContext());
        try {
            // Any exception while building the request, such as a null doubtInformation when
            // firstFunction rendered nothing, is swallowed and the tap does nothing.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&paperID=" + doubtInformation.getPaperId() + "&quesID=" + doubtInformation.getQuesId(), null, getContext(), "https://doubts.example/apis/v1/doubts/previous-doubts.php?");
        } catch (Exception e) {

        }
    }

    /**
     * Renders only when the list is set and the item at position is non-null; with a null list
     * nothing loads and doubtInformation stays null. Example: a list of 4 items at position 3
     * labels the button Finish.
     */
    public void firstFunction() {
        if (doubtInformations != null)
            if (doubtInformations.get(position) != null) {
                if (doubtInformations != null)
                    if (position == doubtInformations.size() - 1) {
                        next.setText("Finish");
                    }
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                doubtInformation = doubtInformations.get(position);
                // A nextShow of 1 is the only value that shows the previous-doubts button.
                if (doubtInformation.getNextShow() == 1)
                    showPreviouDoubts.setVisibility(View.VISIBLE);
                else
                    showPreviouDoubts.setVisibility(View.GONE);

                String h = doubtInformations.get(position).getDoubtText();
                // The asset base URL lets the relative bootstrap.css link resolve to the app's
                // assets folder; the doubt text goes into the body as raw HTML.
                webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + h + "</body></HTML>", "text/html", "utf-8", null);
                setView();
            }
    }


    // Actions to be performed when next button is clicked
    @OnClick(R.id.next)
    public void setNext() {
        try {
            if (doubtInformations != null) {
                // Example: with 3 items, positions 0 and 1 open the next doubt, while position 2
                // finishes.
                if (position + 1 < doubtInformations.size()) {
                    DoubtsSecondFragment doubtsSecondFragment = new DoubtsSecondFragment();
                    doubtsSecondFragment.doubtInformations = doubtInformations;
                    doubtsSecondFragment.position = position + 1;
                    doubtsSecondFragment.user = user;
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.bookMarked_framelayout, doubtsSecondFragment, doubtsSecondFragment.getClass().getName());
                    // No addToBackStack here, so each step replaces the previous doubt instead of
                    // stacking on it.
                    fragmentTransaction.commit();
                } else {
                    DoubtsFirstFragment doubtsFirstFragment = new DoubtsFirstFragment();

                    // popBackStack is asynchronous, so the count does not drop during the loop,
                    // and one pop is queued for each entry present at the start.
                    for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
                        getFragmentManager().popBackStack();

                    }
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.bookMarked_framelayout, doubtsFirstFragment, doubtsFirstFragment.getClass().getName());
                    fragmentTransaction.commit();
                }
            }
        } catch (Exception e) {

        }
    }

    public void setView() {


        try {
            // Installs the alert handler before the page's links and errors are routed through the
            // WebViewClient below.
            webView.setWebChromeClient(new MyWebChromeClient());
            // Older WebViews cannot evaluate JavaScript, so the page calls back through this interface
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs starting with app:openVideo are handled here and return true, so the
                    // WebView does not navigate; all other URLs return false and load normally.
                    if (url != null && url.startsWith("app:openVideo")) {

                        // evaluateJavascript exists from KITKAT (API 19). On older versions the
                        // page is asked, through a javascript: URL, to run getVideoID1, and on API
                        // 17 and 18 it can reply through the AndroidApp interface.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            webView.evaluateJavascript("getVideoID()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    try {


                                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                                        // evaluateJavascript hands back its result JSON-encoded,
                                        // and JSONTokener unwraps it: a returned string "12"
                                        // becomes 12, and a returned number 12 also becomes "12".
                                        intent.putExtra("subjectId", String.valueOf(new JSONTokener(value).nextValue()));
                                        intent.putExtra("paper", "0");
                                        try {
                                            // From API 26 the video activity starts in a new,
                                            // cleared task, replacing the current activity stack.
                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                Constant.picturePicture = 7;
                                            }
                                        } catch (Exception e) {

                                        }

                                        // Failures building or starting the intent are logged, and
                                        // the tap then does nothing.
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getVideoID1();");
                        }


                        return true;
                    }

                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        // Any load error leaves this screen by going back; an exception from a
                        // detached fragment is ignored.
                        getActivity().onBackPressed();

                    } catch (Exception e) {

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
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * Confirms every JavaScript alert at once without showing a dialog, so alert() in the page
     * returns immediately.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void receiveShareString(String value) {
            try {

                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("subjectId", value);
                intent.putExtra("paper", "0");
                startActivity(intent);
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
