/*
 * Shows the signed-in user's profile. On creation it reads the user from the local database and
 * renders the cached profile, or fetches the profile from the server when nothing is cached.
 * setData, volleyInitial, insertResponse and setContentData form that path, and the background
 * flag makes a render of cached data lead to a single server refresh rather than a loop. Buttons
 * open a package screen chosen by premium level, start a password-change request, or log out
 * through a server call that then wipes local data. The activity also crops a picked image and
 * uploads it as Base64, and hosts a WebView whose script bridge can update the stored course or
 * phone.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerUserProfile;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyMultipartRequest;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.UserProfile;
import com.obvelia.medical.obvelia.packages.Packages;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile_Activity extends CommonActivity {
    ImageView back, img_pckenddt, img_pckstrtdt;
    /**
     * Premium level from the last setContentData render. The premium click handler maps it to a
     * Packages screen type. It stays 0 until a profile has been shown.
     */
    int premiumvalue;
    LinearLayout linr_chngepw, linr_logout, linr_packenddt, linr_pckstrtdt, edit;
    public TextView pen, tv_version;
    Typeface font;
    TextView name, uCashback, state, city, course, college, mobile, email, username, premium, header, upackstrt, upackend, first, prepcash;
    public TextView prepcash_tittle;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Profile values captured by setSpecialialPerformance and passed on by edit(). They stay null
     * until a profile carrying those labels has been rendered. aes is the key read from
     * preferences and handed to every database read.
     */
    String mobno, selectedcourse, selectedstate, selectedstateid, selectedcity, selectedcityid, selectedcollege, selectedcollegeid, aes;
    int colorPrimary, defaultColor;
    ProgressDialog pd;
    ProgressBar progressBar;
    ScrollView scrollView;
    DatabaseHandler databaseHandler;
    DatabaseHandlerUserProfile databaseHandlerUserProfile;
    /**
     * True while the screen shows cached data that still needs a server refresh. setContentData
     * fetches again only when it is set, insertResponse clears it, and volleyInitial's error path
     * stays silent while it is set.
     */
    boolean background = false;
    /**
     * Crop source that onActivityResult falls back to for request codes other than pick and crop.
     */
    private Uri outputFileUri;
    Context context;
    User user;
    Profile_Activity userProfile;
    android.webkit.WebView webView;
    DataHandlerUser dataHandlerUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // A failure to load the font asset is swallowed and leaves font null;
        // setSpecialialPerformance checks for null before applying it to icons.
        try {
            font = Typeface.createFromAsset(getApplicationContext().getAssets(),
                    "fontawesome-webfont.ttf");
        } catch (Exception e) {
        }
        pen.setTypeface(font);
        databaseHandler = new DatabaseHandler(getApplicationContext());
        databaseHandlerUserProfile = new DatabaseHandlerUserProfile();
        // The same "nursing" preferences file is reset by logout and ic_launcherut1, and its
        // editor is handed to DataHandlerUser.updateUser by the script bridge.
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        editor = sharedPreferences.edit();
        edit.setVisibility(View.VISIBLE);
        header.setText("My Profile");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dataHandlerUser = new DataHandlerUser();
        // The decrypted user supplies the email for the profile, password and upload requests, so
        // it must be loaded before setData runs.
        user = dataHandlerUser.getUser(databaseHandler,aes);
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new MyWebChromeClient());
        // The AndroidApp bridge and the context field are set up only below API level 19; on newer
        // devices the page gets no bridge.
        if (Build.VERSION.SDK_INT >= 19) {
        } else {
            context = getApplicationContext();
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
        }
        setData();

        tv_version.setText(Constant.versionCode);
        premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the premium level to a Packages screen type: 0 or 1 opens "packages", 3
                // opens "goldenpackages", and 5 and 6 open the two crash course types. Levels 2
                // and 4 hide this button in setContentData, and any other value does nothing here.
                if( premiumvalue == 0 ||  premiumvalue == 1) {
                    Intent intent= new Intent(getApplicationContext(), Packages.class);
                    intent.putExtra("dashBoardType","packages");
                    startActivity(intent);
                }else if(premiumvalue == 3){
                    Intent intent= new Intent(getApplicationContext(), Packages.class);
                    intent.putExtra("dashBoardType","goldenpackages");
                    startActivity(intent);
                }else if(premiumvalue == 5){
                    Intent intent= new Intent(getApplicationContext(), Packages.class);
                    intent.putExtra("dashBoardType","testCrashCourseDelhi");
                    startActivity(intent);
                }else if(premiumvalue == 6){
                    Intent intent= new Intent(getApplicationContext(), Packages.class);
                    intent.putExtra("dashBoardType","testCrashCourseVideo");
                    startActivity(intent);
                }
            }
        });

        linr_chngepw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volley();
            }
        });
        linr_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // text3 only closes the dialog, while text4 closes it and starts the server
                // logout. An error while building the dialog is ignored, and the tap then does
                // nothing.
                try {
                    final Dialog dialog = new Dialog(Profile_Activity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.logout_popup);
                    TextView text1 = (TextView) dialog.findViewById(R.id.text1);
                    TextView text2 = (TextView) dialog.findViewById(R.id.text2);
                    TextView text3 = (TextView) dialog.findViewById(R.id.text3);
                    TextView text4 = (TextView) dialog.findViewById(R.id.text4);
                    text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            logout();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Opens the edit screen with the values captured from the last rendered profile. The email
     * comes from MainActivity's static user, not from the profile.
     */
    public void edit() {
        Intent intent = new Intent(getApplicationContext(), Profile_Edit_Activity.class);
        intent.putExtra("email",MainActivity.user.getEmail());
        intent.putExtra("mobno",mobno);
        intent.putExtra("selectedstate",selectedstate);

        intent.putExtra("selectedcity",selectedcity);
        intent.putExtra("selectedcollege",selectedcollege);
        intent.putExtra("selectedcourse",selectedcourse);
        startActivity(intent);
    }


    /**
     * Posts the email, app name, platform and current messaging token. Only a response with status
     * "1" clears local state. Any other status, a JSON error or a network error leaves the user
     * signed in and shows no message.
     */
    public void logout() {
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // The status is compared as the text "1"; org.json's getString also turns a
                    // numeric 1 into that text.
                    if (response.getString("status").equals("1")) {
                        databaseHandler = new DatabaseHandler(Profile_Activity.this);
                        // Wipes every row held by DatabaseHandler and resets the stored id,
                        // counters and contact fields. commit writes synchronously, so the values
                        // are saved before the login screen starts.
                        databaseHandler.deleteAllContent();
                        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        editor.putInt("userId", 0);
                        editor.putInt("notificationNumber", 0);
                        editor.putString("userEmail", "");
                        editor.putString("userPhone", "");
                        editor.putInt("userPrepCash", 0);
                        editor.commit();
                        Intent intent = new Intent(Profile_Activity.this, Login_Activity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                        // back cannot return to this profile.
                        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley volley = new HelperVolley(callback, this);
        try {
            volley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39"+ "&token="+ FirebaseInstanceId.getInstance().getToken(), null, this, "https://api.app.example/apis/v1/user/logout.php?");
        } catch (Exception ex) {
        }
    }


    @Override
    public void onBackPressed() {
        // When the WebView is showing, back returns to the profile instead of leaving. It
        // re-renders the cached profile with background set, which also starts a fresh server
        // fetch through setContentData. With nothing cached, setContentData fails on the null
        // profile and the exception is swallowed.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            UserProfile userProfile = databaseHandlerUserProfile.getUserProfile(databaseHandler, aes);
            background = true;
            setContentData(userProfile);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does the same local sign-out as the success path of logout, without contacting the server,
     * and also finishes this activity.
     */
    public void ic_launcherut1() {
        databaseHandler.deleteAllContent();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("userId", 0);
        editor.putInt("notificationNumber", 0);
        editor.putString("userEmail", "");
        editor.putString("userPhone", "");
        editor.putInt("userPrepCash", 0);
        editor.commit();
        Intent intent = new Intent(getApplicationContext(), Login_Activity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * With no cached profile it fetches from the server when online, showing the progress bar;
     * offline it only shows a toast and leaves the screen empty. With a cached profile it renders
     * at once and marks background, so that render starts one refresh.
     */
    public void setData() {
        UserProfile userProfile = databaseHandlerUserProfile.getUserProfile(databaseHandler, aes);
        if (userProfile == null) {
            if (Connectivity.isConnected(getApplicationContext())) {
                progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            background = true;
            setContentData(userProfile);
        }
    }

    /**
     * Fetches the profile for the current user's email; success goes to insertResponse, which
     * stores and re-renders it. On failure it hides the progress bar and shows a toast only if no
     * cached data is already on screen. A send exception is swallowed.
     */
    public void volleyInitial() {
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                if (!background) {
                    Toast.makeText(getApplicationContext(), "Some Error Occured,Please Try again later", Toast.LENGTH_SHORT).show();
                }
            }
        };
        HelperVolley volley = new HelperVolley(callback, getApplicationContext());
        try {
            volley.postDataVolleyParamsEncrypted("POSTCALL","email=" + user.getEmail() + "&appName=" + Constant.appName +"&platform=android&version=39" , null, getApplicationContext(), "https://api.app.example/apis/v1/user/profile3.php?");
        } catch (Exception ex) {
        }
    }

    /**
     * A successful pick starts a crop of the chosen image, and any crop result goes to handleCrop.
     * Every other case, including a cancelled pick, starts a crop of outputFileUri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        } else {
            beginCrop(outputFileUri);
        }
    }


    private void beginCrop(Uri source) {
        // Each crop overwrites the same cache file named "cropped", and asSquare forces a 1:1
        // aspect ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On success it loads the cropped image; if the image cannot be read, it returns without
     * uploading.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Scales to 512 pixels wide and keeps the aspect ratio. For example, a 1024 by 768
            // crop gives divide 0.5 and a 512 by 384 result. A square crop comes out as 512 by
            // 512.
            double divide = 512.0 / bitmap.getWidth();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 512, (int) (divide * bitmap.getHeight()), true);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Base64.DEFAULT inserts line breaks into the encoded text; uploadImage sends it as a
            // form field.
            String imageString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            uploadImage(imageString);
        } else if (resultCode == Crop.RESULT_ERROR) {
            // Crop reports its own failures through RESULT_ERROR. A cancelled crop matches neither
            // branch and does nothing.
            Toast.makeText(getApplicationContext(), "" + Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encodes the bitmap as PNG bytes for the multipart upload in uploadBitmap.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Sends the bitmap as a multipart POST, with the user's email as a form field. The
     * connectivity check only picks which toast to show; the request is queued either way, on a
     * new queue for each call.
     */
    private void uploadBitmap(final Bitmap bitmap) {
        if (!Connectivity.isConnectedFast(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "No Interent Connection Found!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Please Wait", Toast.LENGTH_SHORT).show();
        }
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://api.app.example/apis/v1/uploadImage.php?",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The body is only checked to be valid JSON before the success toast;
                            // a body that is not JSON skips the toast silently.
                            JSONObject obj = new JSONObject(new String(response.data));
                            Toast.makeText(getApplicationContext(), "Image Changed", Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Some Error Occured,Please Try again later", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("email", user.getEmail());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The current time in milliseconds, followed by .png, names the uploaded part.
                long imagename = System.currentTimeMillis();
                params.put("image", new DataPart(imagename + ".png", getFileDataFromDrawable(bitmap)));
                return params;
            }
        };
        Volley.newRequestQueue(this).add(volleyMultipartRequest);
    }

    /**
     * Posts the Base64 JPEG and the user's email as form fields, then stores the returned url in
     * the local profile. The screen is not re-rendered here.
     */
    public void uploadImage(final String imgString) {
        progressBar.setVisibility(View.VISIBLE);
        String url = "https://api.app.example/apis/v1/uploadImageAndroid.php?".replace(" ", "%20");
        // A queue is created for each upload and stopped in both callbacks, so its worker threads
        // end after this single request.
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest putRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        try {
                            progressBar.setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response);
                            String imgurl = jsonObject.get("url") + "";
                            // Concatenating with an empty string stores the url as text whatever
                            // its JSON type. A missing url throws, and the exception is ignored.
                            databaseHandlerUserProfile.updateUserImage(imgurl, databaseHandler);
                        } catch (Exception e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        progressBar.setVisibility(View.GONE);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("image", imgString);
                params.put("email", user.getEmail());
                return params;
            }
        };
        // A 50000 ms timeout with zero retries gives a large image one long attempt; it is not
        // resent when the timeout is reached.
        putRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(putRequest);
    }

    /**
     * Returns image.jpg inside a folder at the root of external storage, creating the folder first
     * if it is missing. The result of mkdir is not checked.
     */
    private File getTempFile(Context context) {
        File imageFile = new File(Environment.getExternalStorageDirectory(), "Obvelia");
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }
        return new File(imageFile, "image.jpg");
    }

    /**
     * Builds a UserProfile from the userInfo and userStudyDetails arrays, stores it, then reads it
     * back so the screen shows what the database holds. background is cleared before rendering so
     * setContentData does not start another fetch. A missing array or other JSON error leaves the
     * screen unchanged.
     */
    public void insertResponse(JSONObject jsonObject) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            UserProfile userProfile = volleyOperations.getUserProfile(jsonObject.getJSONArray("userInfo"), jsonObject.getJSONArray("userStudyDetails"));
            databaseHandlerUserProfile.insertUserProfile(userProfile, databaseHandler);
            userProfile = databaseHandlerUserProfile.getUserProfile(databaseHandler, aes);
            if (background){
                background = false;
            }
            if (userProfile != null) {
                setContentData(userProfile);
            }
        } catch (JSONException e) {

        }
    }


    /**
     * Any exception, such as a null profile or an empty name, skips the rest of the method,
     * including the background refresh.
     */
    public void setContentData(UserProfile userProfile) {
        try {
            progressBar.setVisibility(View.GONE);
            name.setText(userProfile.getName());
            username.setText(userProfile.getName());
            uCashback.setText(userProfile.getPrepCash());
            // Shows the first letter of the name as an avatar, so a name "abc" gives "A ".
            first.setText(userProfile.getName().toUpperCase().charAt(0)+" ");
            // Each level sets its label, the visibility of the upgrade button and premiumvalue. A
            // level outside -1 to 6 keeps the label and premiumvalue from the previous render.
            if ( userProfile.getPremiumUser() == 0){
                prepcash_tittle.setText("Free Trial");
                premium.setVisibility(View.VISIBLE);
                premiumvalue = 0;
            }else if ( userProfile.getPremiumUser() == 1){
                prepcash_tittle.setText("Test Series Pack");
                premium.setVisibility(View.VISIBLE);
                premiumvalue = 1;
            }else if ( userProfile.getPremiumUser() == 2) {
                prepcash_tittle.setText("Combo Pack");
                premiumvalue = 2;
                premium.setVisibility(View.GONE);
                } else if ( userProfile.getPremiumUser() == 3) {
                    prepcash_tittle.setText("Test Series Pack");
                    premium.setVisibility(View.VISIBLE);
                    premiumvalue = 3;
            } else if ( userProfile.getPremiumUser() == 4) {
                prepcash_tittle.setText("Combo Pack");
                premiumvalue = 4;
                premium.setVisibility(View.GONE);
            }else if ( userProfile.getPremiumUser() == 5) {
                prepcash_tittle.setText("AIIMS Delhi Crash Course(Plan A)");
                premium.setVisibility(View.VISIBLE);
                premiumvalue = 5;
            }else if ( userProfile.getPremiumUser() == 6) {
                prepcash_tittle.setText("AIIMS Delhi Crash Course(Plan B)");
                premium.setVisibility(View.VISIBLE);
                premiumvalue = 6;
            }
            // -1 gets the same label and premiumvalue as level 0, but the upgrade button is
            // hidden.
            if ( userProfile.getPremiumUser() == -1 ){
                premium.setVisibility(View.GONE);
                prepcash_tittle.setText("Free Trial");
                premiumvalue = 0;
            }
            prepcash.setText(userProfile.getPrepCash());

            // The study list holds the contact, location, course and package date fields. A null
            // or empty list leaves those views as they were.
            if (userProfile.getStudyPerformace() != null && userProfile.getStudyPerformace().size() != 0) {
                setSpecialialPerformance(userProfile.getStudyPerformace());
            }
            // Only a render of cached data refreshes from the server. insertResponse clears
            // background first, so a render of server data ends the cycle.
            if(background) {
                volleyInitial();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Walks the label/value list and routes each known label into its view and edit field.
     * Positions 0 and 1 are read as email and mobile on every pass, so a list with fewer than two
     * entries throws on the first pass and the catch skips every label.
     */
    public void setSpecialialPerformance(ArrayList<SpecialityPerformance> specialityPerformances) {
        try {
            for (int i = 0; i < specialityPerformances.size(); i++) {
                email.setText(specialityPerformances.get(0).getValue());
                mobile.setText(specialityPerformances.get(1).getValue());
                mobno = specialityPerformances.get(1).getValue();
                // City also keeps the entry's icon text as selectedcityid.
                if (specialityPerformances.get(i).getLabel().equals("City")) {
                    selectedcity = specialityPerformances.get(i).getValue();
                    selectedcityid = specialityPerformances.get(i).getIcon();
                    city.setText(specialityPerformances.get(i).getValue());
                }
                if (specialityPerformances.get(i).getLabel().equals("College")) {
                    selectedcollege = specialityPerformances.get(i).getValue();
                    college.setText(specialityPerformances.get(i).getValue());
                }
                if (specialityPerformances.get(i).getLabel().equals("start_date")) {
                    // An empty start date hides both the date row and its icon; otherwise both are
                    // shown with the value. end_date below follows the same rule.
                    if (specialityPerformances.get(i).getValue().isEmpty()){
                        img_pckstrtdt.setVisibility(View.GONE); //img
                        linr_pckstrtdt.setVisibility(View.GONE);//linear
                    }else {
                        img_pckstrtdt.setVisibility(View.VISIBLE); //img
                        linr_pckstrtdt.setVisibility(View.VISIBLE);//linear
                        upackstrt.setText(specialityPerformances.get(i).getValue());
                    }
                }
                if (specialityPerformances.get(i).getLabel().equals("end_date")) {
                    if (specialityPerformances.get(i).getValue().isEmpty()){
                        img_pckenddt.setVisibility(View.GONE);//img
                        linr_packenddt.setVisibility(View.GONE);
                    }else {
                        img_pckenddt.setVisibility(View.VISIBLE);//img
                        linr_packenddt.setVisibility(View.VISIBLE);
                        upackend.setText(specialityPerformances.get(i).getValue());
                    }
                }

                if (specialityPerformances.get(i).getLabel().equals("State")) {
                    selectedstate = specialityPerformances.get(i).getValue();
                    state.setText(specialityPerformances.get(i).getValue());
                }
                if (specialityPerformances.get(i).getLabel().equals("Course")) {
                    selectedcourse = specialityPerformances.get(i).getValue();
                    course.setText(specialityPerformances.get(i).getValue());
                }
                // Each entry is also inflated into a user_subject row holding its value and icon
                // glyph.
                LayoutInflater mInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = mInflater.inflate(R.layout.user_subject, null);
                TextView value = (TextView) view.findViewById(R.id.value);
                value.setText(specialityPerformances.get(i).getValue());

                TextView icon = (TextView) view.findViewById(R.id.icon);
                // The icon is a hexadecimal code point of the icon font
                String stringicon = specialityPerformances.get(i).getIcon();
                // Radix 16 turns, for example, "f007" into 61447, and toChars produces that
                // character. An icon that is not hexadecimal throws NumberFormatException, which
                // ends the loop for all later entries.
                int codeicon = Integer.parseInt(stringicon, 16);
                icon.setText(new String(Character.toChars(codeicon)));
                if (font != null) {
                    icon.setTypeface(font);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows a full-screen dialog that back cannot dismiss. Its button opens the app's store page
     * through the market scheme and falls back to the web page when no app handles that scheme.
     * The dialog stays open after the button is used.
     */
    public void Connection_Dialog_update_app() {

        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView yes = (TextView) dialog.findViewById(R.id.ok);
            TextView message = (TextView) dialog.findViewById(R.id.title);
            yes.setText("Update");
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Posts the user's email behind a progress dialog. A status of "success" opens
     * Change_Password_Activity and finishes this screen; any other status shows the server's
     * message. The dialog is dismissed on a response, on a network error and on a send exception,
     * and a network error shows no message.
     */
    public void volley() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(true);
        pd.setMessage("Loading Please Wait");
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pd.show();
        IResult callback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                pd.dismiss();
                try {
                    if (response.getString("status").equals("success")) {
                        Intent intent = new Intent(getApplicationContext(), Change_Password_Activity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                pd.dismiss();
            }
        };
        HelperVolley volley = new HelperVolley(callback, this);
        try {
            volley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39", null, this, "https://api.app.example/apis/v1/user/forgot-pwd.php?");
        } catch (Exception ex) {
            pd.dismiss();
        }
    }

    /**
     * Methods marked JavascriptInterface can be called from page script through the AndroidApp
     * name; the WebView runs them on a background thread, not on the UI thread.
     */
    public class WebViewJavaScriptInterface {
        Context context;
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void hello(String msg) {

        }
        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // lengthLong chooses between the long and short toast duration.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }
        @JavascriptInterface
        public void receiveCourse(String toreplace) {
            // Strips double quotes, so a JSON-quoted value such as "\"12\"" parses to 12. A value
            // that is not numeric throws NumberFormatException, and the user is then not updated.
            String name = toreplace.replace("\"", "");
            user.setCourseId(Integer.parseInt(name));
            dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);
        }
        @JavascriptInterface
        public void receivePhone(String toreplace) {
            // After storing the new phone it starts a fresh Profile_Activity and finishes this
            // one, so the screen reloads with the updated user. NEW_TASK is needed because the
            // start goes through the stored application context, not through an activity.
            String name = toreplace.replace("\"", "");
            user.setPhone(name);
            dataHandlerUser.updateUser(user,databaseHandler,sharedPreferences,editor);
            Intent intent = new Intent(getApplicationContext(), Profile_Activity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            finish();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {

            // confirm() resolves the alert for the page's script at once, so script execution goes
            // on without waiting for a user tap.
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
    }
}
