/*
 * Hosts the shop screen. onCreate loads the stored key, the notification badge count and the user
 * record, then ecommerce() decides what fills the fragment container: one book's description page,
 * the order detail page, or the category listing. It reads books and categories from the local
 * database and calls EcomHelper for network loads when online. onResume re-runs ecommerce() on
 * later resumes, the connection dialog retries it, and a preference listener keeps the badge in
 * step with the stored count. Several fields are public static, so their latest values are shared
 * across the process rather than held per instance.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.ecommerce.fragments.OrderDetail;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class Ecommerce extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.notification_number)
    TextView notificationNumber;
    /**
     * These static fields hold the views, database handler and user of the most recently created
     * instance; onCreate replaces each of them every time it runs.
     */
    public static ProgressBar progressBarWait;
    public static LinearLayout footer;
    public static HashMap<Integer,ArrayList<BookSearch>> hashMap;
    public static DatabaseHandler db;
    public static User user;
    String aes;
    public static HashSet<String> removeFromCart = new HashSet<>();
    /**
     * removeFromCart and ecommerceDirect are never reset in onCreate, so they keep their values
     * across instances; ecommerceDirect starts as the empty-string literal, which leads
     * ecommerce() to the category listing.
     */
    public static String ecommerceDirect = "";
    Typeface font;
    /**
     * Set to 0 by ecommerce(); onResume re-runs ecommerce() only while it is still 0.
     */
    public static int currentNumber;
    public static int fragmentNumber;
    Bundle bundle;
    SharedPreferences sharedPreferences;
    NetworkConnection nw;
    @BindColor(R.color.silver_grey) int silverGrey;
    @BindColor(R.color.colorPrimary) int colorPrimary;


    Typeface font1;
    EcomHelper ecomHelper;
    int courseId;
    String searchString;
    DatabaseHandlerEcommerce databaseHandlerEcommerce;

    /**
     * The context must be an Activity, because it is cast to one to find the focused view; with
     * nothing focused there is no window token to hide from, so the method returns without doing
     * anything.
     */
    public static void hideKeyboard(Context mContext) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = ((Activity) mContext).getCurrentFocus();
        if (currentFocus == null)
            return;
        mInputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
    /**
     * Stays 0 until the first onResume, which directly follows onCreate's own ecommerce() call,
     * then becomes 1 so that only later resumes reload the content.
     */
    public int onResumeFlag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecomm_activity);
        ButterKnife.bind(this);
        try {
            Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(),"GOTHIC.TTF");
        }catch (Exception e){}

       bundle =  getIntent().getExtras();

        hashMap = new HashMap<>();
        nw = new NetworkConnection(this);
        // The "nursing" preferences supply the AES key that every database read below needs, plus
        // the badge count; registering this activity makes onSharedPreferenceChanged run on later
        // writes.
        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // The badge is shown only for a stored non-zero count; a missing or zero count leaves the
        // view as the layout defines it.
        if (sharedPreferences.contains("notificationNumber")) {
            int notificationNumberNo = sharedPreferences.getInt("notificationNumber", 0);
            if (notificationNumberNo != 0) {
                notificationNumber.setText(notificationNumberNo + "");
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        String displayTop = sharedPreferences.getString("displayTop", "");

        //Initialize Database
        db = new DatabaseHandler(this);
        // The user is read with the AES key; if this returns null, ecommerce() tries the read
        // again.
        user = new DataHandlerUser().getUser(db, aes);


        //initialize variables
        footer = (LinearLayout) findViewById(R.id.activity_test_series_footer);
        progressBarWait = (ProgressBar) findViewById(R.id.progressBar2);

        // Called last because ecommerce() uses db, the user, the AES key and the network helper
        // set above.
        ecommerce();
    }


    /**
     * Relies on ecomHelper and courseId, which only ecommerce() sets, so this must not be called
     * before ecommerce() has run at least once, or ecomHelper is still null.
     */
    public void networkEcommerceAvailable(){
        //Api Call
        ecomHelper.volleyInitialString(courseId, getApplicationContext(), aes, getSupportFragmentManager());
    }
    /**
     * Resets currentNumber, makes a fresh EcomHelper bound to this activity's fragment manager,
     * then picks one of three routes from ecommerceDirect. An exception anywhere in the method
     * ends it with the container left as it was.
     */
    public void ecommerce(){
        try {
            currentNumber = 0;
            databaseHandlerEcommerce = new DatabaseHandlerEcommerce();
            if(user==null){
                user = new DataHandlerUser().getUser(db,aes);
            }
            courseId = user.getCourseId();
            ArrayList<BookCategory> bookCategories = databaseHandlerEcommerce.getAllBooksCategory(db,user.getCourseId(), aes);

            ecomHelper = new EcomHelper();
            ecomHelper.fragmentManager = getSupportFragmentManager();

            // ecommerceDirect is tested against the "" and "-1" literals with != and ==; a value
            // distinct from both is treated as a book id and opens that book's description page.
            if(ecommerceDirect!="" && ecommerceDirect!="-1"){
                 BookSearch bookSearch1= databaseHandlerEcommerce.getBook(ecommerceDirect,db);
                // A book found in the local database is shown at once; otherwise EcomHelper is
                // asked to load it through the API by the same id.
                if(bookSearch1!=null) {
                    BookDiscriptionFragment bookDiscriptionFragment = new BookDiscriptionFragment();
                    bookDiscriptionFragment.updateFragment = 0;
                    bookDiscriptionFragment.bookSearch = bookSearch1;

                    // Tagging the page with its class name lets this lookup find one already
                    // added, so a repeated call from a resume or a retry does not stack a second
                    // copy.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(BookDiscriptionFragment.class.getName());
                    if (fragment == null || !fragment.isAdded()) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        if (fragmentTransaction != null) {
                            // replace() swaps out whatever the container holds; an
                            // IllegalStateException from commit, such as one raised after state
                            // has been saved, is caught and the page is simply not shown.
                            try {
                                fragmentTransaction.replace(R.id.mainFragmentContainerEcommerce, bookDiscriptionFragment, bookDiscriptionFragment.getClass().getName());
                                fragmentTransaction.commit();
                            }
                            catch(IllegalArgumentException | IllegalStateException illegalArgumentException){}
                        }
                    }
                }else {
                    ecomHelper.getBookDiscriptionThroughApi(ecommerceDirect,this,0, getSupportFragmentManager(), db, aes,1);
                }
            }else if(ecommerceDirect == "-1"){
                OrderDetail orderDetail = new OrderDetail();
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(OrderDetail.class.getName());
                if (fragment == null || !fragment.isAdded()) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    if (fragmentTransaction != null) {
                        try {
                            fragmentTransaction.replace(R.id.mainFragmentContainerEcommerce, orderDetail, orderDetail.getClass().getName());
                            fragmentTransaction.commit();
                        }
                        catch(IllegalArgumentException | IllegalStateException illegalArgumentException){}
                    }
                }
            }
            else {
                //Set Categories
                if (bookCategories != null && bookCategories.size() == 0) {
                        if (nw.isConnectingToInternet()) {
                            //Api Call
                            ecomHelper.volleyInitialEcomm(this, db, databaseHandlerEcommerce, getSupportFragmentManager(), aes);
                        } else {
                            Connection_Dialog();
                        }
                    } else {
                        // Cached categories are loaded first with isBackgroundEcommerce held
                        // false; the flag is set back to true before volleyInitialString refreshes
                        // them online.
                        Constant.isBackgroundEcommerce = false;
                        ecomHelper.readVolleyInitialEcomm(getApplicationContext(), db, databaseHandlerEcommerce, getSupportFragmentManager(), aes);
                        Constant.isBackgroundEcommerce = true;
                        if (nw.isConnectingToInternet()) {
                            //Api Call
                            ecomHelper.volleyInitialString(courseId, getApplicationContext(), aes, getSupportFragmentManager());
                        }
                    }
                }
        }catch (Exception e){}
    }


    /**
     * When this activity is the only one in its task and the task's top is not MainActivity, a
     * stored non-zero userId opens MainActivity and finishes this screen instead of closing the
     * task; every other case takes the default back action. Example: opened alone with userId 42,
     * MainActivity starts; with userId 0, the default back runs.
     */
    @Override
    public void onBackPressed() {
        int numActivities;
        String topActivity;
        try {
            final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Only the first entry is read, which is the most recently active task, the one
            // holding this activity.
            final List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(10);
            numActivities = runningTaskInfo.get(0).numActivities;

            if (numActivities == 1) {

                topActivity = runningTaskInfo.get(0).topActivity.getClassName();
                if (!topActivity.equals("com.obvelia.medical.obvelia.MainActivity")) {
                    // preferences is the inherited field; it is loaded here only if it is still
                    // null.
                    if (preferences == null) {
                        preferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
                    }
                    int id = preferences.getInt("userId", 0);

                    if (id != 0) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload only while currentNumber is still 0.
        if(onResumeFlag == 1) {
            if (currentNumber == 0) {
                ecommerce();
            }
        }
        onResumeFlag = 1;

    }
    /**
     * The dialog cannot be cancelled by back or an outside tap. OK re-runs ecommerce() only once a
     * connection is present and otherwise leaves the dialog open, while dismiss closes it with no
     * retry.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Ecommerce.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);

        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView dismiss = (TextView) dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    ecommerce();
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Only the "notificationNumber" key is acted on: a count of 0 hides the badge, and any other
     * count is shown as its number.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        if (key == "notificationNumber") {
            int notificationNumberNo = sharedPreferences.getInt(key, 0);
            if (notificationNumberNo == 0) {
                notificationNumber.setVisibility(View.GONE);
            } else {
                notificationNumber.setText(notificationNumberNo + "");
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
    }
}
