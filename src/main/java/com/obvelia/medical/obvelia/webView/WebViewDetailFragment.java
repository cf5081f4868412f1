/*
 * Shows a URL passed in the hosting activity's intent inside a WebView, adding the user's email,
 * phone and course id to it unless the intent carries an "append" extra. The page drives the app
 * through custom URL schemes caught in shouldOverrideUrlLoading: opening a notification target,
 * sharing text, and downloading an image that ImageDownloader saves to external storage. On API 19
 * and above the app calls a named page function with evaluateJavascript and acts on the returned
 * value. Below 19 it calls a variant whose name ends in "1", and the answer comes back through
 * WebViewJavaScriptInterface, registered as AndroidApp. loadWebView runs a back-press check that
 * first closes an open zoom or comments window before actually going back.
 */
package com.obvelia.medical.obvelia.webView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class WebViewDetailFragment extends Fragment {

    WebView webView;
    ProgressDialog pd;

    Context context;
    SharedPreferences sharedPreferences;
    DatabaseHandler databaseHandler;
    User user;
    Unbinder unbinder;
    String url, aes;
    /**
     * 0 for URLs containing "/discussion/", 1 for all others; set once in onCreateView.
     */
    public int backPressed = 1;
    public int valueBack = 0;
    /**
     * Set to 1 just before onBackPressed is called once the page reports neither a zoom nor a
     * comments window open, and back to 0 whenever one of those windows is closed instead.
     */
    public int checked = 0;
    /**
     * Last text received for sharing, overwritten on each share request.
     */
    String sharestr = "";
    /**
     * 1 means the user query is appended to the URL; any "append" extra on the intent turns it to
     * 0.
     */
    int append = 1;
    String notificationid;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.blog_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();


        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        databaseHandler = new DatabaseHandler(getContext());
        user = new DataHandlerUser().getUser(databaseHandler, aes);
        url = extras.getString("url");
        // Only the presence of the extra is checked, so the value 1 put by the link handler below
        // is never read; links opened from this page therefore load unmodified.
        if (intent.hasExtra("append")) {
            append = 0;
        }
        if (url.contains("/discussion/")) {
            url = url;
            backPressed = 0;
        } else {
            backPressed = 1;
            checked = 0;
        }

        if (user != null) {
            if (append == 1) {

                url = url + "?abc=1&email=" + Uri.encode(user.getEmail()) + "&phone=" + Uri.encode(user.getPhone()) + "&courseID=" + user.getCourseId() + "&app=1" + "&android=1" + "&appName=" + Constant.appName + "&id=" + notificationid;
            }
        }
        // Checked after the query is appended, so a URL ending in ".View Paper" is wrapped in the
        // Google Docs viewer only when no query was added.
        if (url.endsWith(".View Paper")) {
            url = "https://docs.google.com/viewer?url=" + url;
        }
        setView();
        return v;
    }

    public void setView() {
        Log.e("url", url);
        try {

            webView.setWebViewClient(new MyBrower());

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
            // Loading starts before the anonymous client below replaces MyBrower; the progress
            // dialog is dismissed by that client's callbacks.
            webView.loadUrl("" + url);
            webView.setWebChromeClient(new MyWebChromeClient());

            // The bridge is registered only on versions without evaluateJavascript; there, the
            // page's "1"-suffixed functions answer through AndroidApp.
            if (Build.VERSION.SDK_INT < 19) {
                webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String murl) {

                    // Every http or https link leaves this page and opens a new WebView activity
                    // with the append extra, so that URL is shown without the user query.
                    if (murl != null && murl.startsWith("http")) {
                        Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                        intent.putExtra("url", murl);
                        intent.putExtra("append", 1);
                        getContext().startActivity(intent);
                        return true;
                    } else if (murl != null && murl.startsWith("app:openWindow")) {
                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    try {
                                        if (s != null && !s.equals("")) {
                                            // evaluateJavascript hands back a JSON-encoded value,
                                            // so a returned string arrives wrapped in double
                                            // quotes; they are stripped here, e.g.
                                            // "\"a.::.b.::.c\"" becomes a.::.b.::.c.
                                            if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {

                                                s = s.substring(1, s.length() - 1);
                                            }

                                            // split takes a regular expression, so each '.'
                                            // matches any character; "x.::.y.::.z" gives [x, y,
                                            // z]. Fewer than three parts throws on the index
                                            // below, and the catch only prints it.
                                            String[] params = s.split(".::.");

                                            new NotificationHelper().nextIntent(params[1], params[1], params[2], getContext(), aes, 0);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getLocation1();");
                        }
                        return true;
                    } else if (murl != null && murl.startsWith("share:share")) {


                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                    // The value is still JSON-encoded, so an escaped line break
                                    // arrives as a backslash followed by n; the replace turns each
                                    // of those into a real newline before the chooser opens.
                                    sharestr = s;
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                                    sharingIntent.setType("text/plain");


                                    String shareBody = sharestr.replace("\\n", "\n");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                }
                            });
                        } else {
                            webView.loadUrl("javascript:getShareString1();");
                        }

                        return true;
                    } else if (murl != null && murl.startsWith("obvelia:downloadImage")) {


                        if (Build.VERSION.SDK_INT > 18) {

                            webView.evaluateJavascript("javascript:startImageDownload()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    try {

                                        String url = s.replace("\"", "").replace(" ", "%20");
                                        new ImageDownloader().execute(url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            webView.loadUrl("javascript:startImageDownload1();");
                        }

                        return true;
                    }

                    // Any other scheme returns false, so the WebView loads it itself.
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    // Handle the error
                    try {
                        pd.dismiss();
                        // Leaves the screen on a load error; a detached fragment makes getActivity
                        // null and the exception is swallowed.
                        getActivity().onBackPressed();
                    } catch (Exception ex) {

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

                        pd.dismiss();
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception e) {
            Log.e("WebViewDetailFragment", "setView failed", e);
            Toast.makeText(getContext(), "Unable to load page", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Back-press check: if the image zoom is open it is closed; otherwise, if the comments window
     * is open it is closed; only when neither is open is checked set to 1 and back pressed.
     */
    public void loadWebView() {
        if (Build.VERSION.SDK_INT > 18) {
            webView.evaluateJavascript("javascript:checkDownloadImageWindow()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        // Compared with "1" as returned by evaluateJavascript, so the page must
                        // return the number 1; a JavaScript string "1" would arrive as "\"1\"" and
                        // fall through to the next check.
                        if (s.equals("1")) {
                            valueBack = 0;
                            checked = 0;
                            webView.loadUrl("javascript:closeZoom()");
                        } else {
                            webView.evaluateJavascript("javascript:checkCommentsWindow()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    try {
                                        if (s.equals("1")) {
                                            valueBack = 0;
                                            checked = 0;
                                            webView.loadUrl("javascript:closeComments()");
                                        } else {
                                            checked = 1;
                                            getActivity().onBackPressed();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // On older versions the same chain continues in receiveDownloadWindowStatus and
            // receiveCommentsWindowStatus, which mirror the two callbacks above.
            webView.loadUrl("javascript:checkDownloadImageWindow1();");
        }
    }

    /**
     * Shows a dialog on the UI thread, downloads on a background thread, then dismisses the dialog
     * and reports the result in a toast; downloaded carries the outcome from doInBackground to
     * onPostExecute.
     */
    private class ImageDownloader extends AsyncTask<String, String, Void> {
        ProgressDialog progressDialog;
        boolean downloaded;

        @Override
        protected void onPreExecute() {
            Log.i("Async-Example", "onPreExecute Called");
            try {
                progressDialog = ProgressDialog.show(getContext(), "", "Loading...");
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(String... strings) {

            // Only the first URL is used; the file is named "Image" plus the current time in
            // milliseconds plus ".png", so downloads made in different milliseconds get different
            // names.
            downloaded = downloadImagesToSdCard(strings[0], "Image" + new Date().getTime() + ".png");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {

                progressDialog.dismiss();
                Toast.makeText(getContext(), downloaded ? "Image Download Successfully" : "Image Download Failed", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }

    /**
     * Returns true only after the whole body has been written and a media scan requested; any
     * exception is printed and false is returned. The image goes into a folder named after the
     * app_name string under the external storage root, and a file with the same name is deleted
     * first.
     */
    private boolean downloadImagesToSdCard(String downloadUrl, String imageName) {
        HttpURLConnection c = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {

            URL url = new URL(downloadUrl);
            File file = new File(Environment.getExternalStorageDirectory().toString(), getResources().getString(R.string.app_name));
            if (file.exists() == false) {
                file.mkdir();
                Log.v("", "inside mkdir");
            }

            File outputFile = new File(file, imageName);
            if (outputFile.exists()) {
                outputFile.delete();
            }


            c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();


            is = c.getInputStream();

            fos = new FileOutputStream(outputFile);
            int total_size = c.getContentLength();
            byte[] buffer = new byte[1024];
            int read_bytes = 0;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((read_bytes = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read_bytes);
            }
            Context context = getContext();
            // Asks the media scanner to index the new file so gallery apps can find it; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });

            fos.close();
            return true;
        } catch (IOException io) {
            io.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams and the connection are closed whether the copy succeeded or failed; each
            // close failure is only printed.
            try {
                if (is != null) is.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
            if (c != null) c.disconnect();
        }
        return false;
    }

    /**
     * Page-callable methods, reachable only through the AndroidApp name registered below API 19
     * and only when annotated with JavascriptInterface.
     */
    public class WebViewJavaScriptInterface {
        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void hello(String params) {
        }

        @JavascriptInterface
        public void receiveHtml(String params) {
            try {
                if (params != null && !params.equals("")) {

                    // Same splitting rule as the openWindow path: the message needs at least three
                    // ".::."-separated parts, and the three parts go to nextIntent in order.
                    String[] i = params.split(".::.");

                    new NotificationHelper().nextIntent(i[0], i[1], i[2], getContext(), aes, 0);

                }
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveDownloadImage(String image) {

            try {
                // Strings passed over the bridge arrive without JSON quotes; the quote removal and
                // space encoding match the evaluateJavascript path.
                String url = image.replace("\"", "").replace(" ", "%20");
                new ImageDownloader().execute(url);
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveShareString(String sharestr) {
            try {
                WebViewDetailFragment.this.sharestr = sharestr;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("text/plain");


                // Same newline handling as the evaluateJavascript share path, applied after
                // storing the string in the fragment's sharestr.
                String shareBody = WebViewDetailFragment.this.sharestr.replace("\\n", "\n");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (NullPointerException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void receiveDownloadWindowStatus(String image) {
            try {
                // "1" means the zoom window is open and gets closed; otherwise the comments-window
                // check continues through checkCommentsWindow1, whose answer arrives in
                // receiveCommentsWindowStatus.
                if (image.equals("1")) {
                    valueBack = 0;
                    checked = 0;
                    webView.loadUrl("javascript:closeZoom()");
                } else {
                    webView.loadUrl("javascript:checkCommentsWindow1()");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void receiveCommentsWindowStatus(String comment) {
            try {
                if (comment.equals("1")) {
                    valueBack = 0;
                    checked = 0;
                    webView.loadUrl("javascript:closeComments()");
                } else {
                    // Neither window is open, so the back press goes ahead after checked is set to
                    // 1.
                    checked = 1;
                    getActivity().onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // Confirms each alert at once so the page's script continues without the user tapping
            // OK.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Loads every requested URL in the same view; setView replaces it with the anonymous client
     * after the first load starts.
     */
    public class MyBrower extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
