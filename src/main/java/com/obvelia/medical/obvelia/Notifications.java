/*
 * Shows the user's notification list in a fragment, using the local database first and the server
 * only when the database holds none. onCreate binds the views, resets the stored notification
 * counter, loads the user, then calls checkData. checkData clears the app's status-bar
 * notifications and either shows the stored rows or calls volleyInitial. The server reply is saved
 * to the database, read back and passed to setData. setData swaps in either the list fragment or
 * the empty-state fragment. onResume runs checkData again when NotificationFragment's static
 * resumeFlag is 1.
 */
package com.obvelia.medical.obvelia;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.EmptyNotification;
import com.obvelia.medical.obvelia.notification.NotificationFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Notifications extends CommonActivity {
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)TextView headerText;
    NotificationFragment notificationFragment;
    User user;
    DatabaseHandler databaseHandler;
    SharedPreferences preferences;
    Typeface font;
    /**
     * Set from color resources by the generated binding class, not by code in this class.
     */
    int defaultColor,colorPrimary;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        databaseHandler=new DatabaseHandler(getApplicationContext());
        // Must follow setContentView so the bound views exist; back and headerText stay null until
        // this runs.
        ButterKnife.bind(this);
try {
    // If the asset cannot be loaded, the exception is ignored and font stays null.
    font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
}catch (Exception e)
{}
        headerText.setText("Notifications");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        preferences=getSharedPreferences("nursing", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        // Opening this screen resets the stored notification counter to 0; commit writes
        // synchronously before the screen is built.
        editor.putInt("notificationNumber",0);
        editor.commit();
        FooterHelper footerHelper=new FooterHelper();
        String aesKey=preferences.getString("AESKey","");
        DataHandlerUser dataHandlerUser=new DataHandlerUser();
        // The user must be loaded before checkData, because volleyInitial reads its course ID and
        // email. If it is null, building the request throws inside the try and the empty view is
        // shown.
        user=dataHandlerUser.getUser(databaseHandler,aesKey);
        checkData();
    }

    public void checkData()
    {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every status-bar notification this app has posted before the list is rebuilt.
        mNotificationManager.cancelAll();
        ArrayList<Notification> notifications=databaseHandler.getNotifications();
        // The local table acts as a cache: only an empty result triggers a server fetch. With
        // stored rows, the list is shown with isBackground true and no request is made.
        if(notifications.size()==0)
        {

            volleyInitial();
        }
        else
        {
            setData(notifications,true);
        }
    }
    /**
     * A null list selects EmptyNotification; any non-null list, even an empty one, goes to
     * NotificationFragment. replace swaps out whatever fragment sits in notification_layout,
     * tagged with its class name. Exceptions, such as an IllegalStateException from committing
     * after the state was saved, are swallowed.
     */
    public void setData(ArrayList<Notification> notifications,boolean isBackground)
    {

        try {
            if (notifications==null)
            {
                EmptyNotification emptyNotification=new EmptyNotification();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.notification_layout, emptyNotification, emptyNotification.getClass().getName());
                fragmentTransaction.commit();
            }
            else
            {
                notificationFragment=new NotificationFragment();
                // The list and the flag reach the fragment through public fields set before the
                // transaction commits.
                notificationFragment.stringArrayListHashMap=notifications;
                notificationFragment.isBackground=isBackground;
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.notification_layout, notificationFragment, notificationFragment.getClass().getName());
                fragmentTransaction.commit();
            }

        }catch (Exception e)
        {

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first display already ran checkData in onCreate; this repeats it only when the
        // fragment has set resumeFlag to 1.
        if (NotificationFragment.resumeFlag==1)
        {
            checkData();

        }
    }
    public void volleyInitial()
    {
        // Receives the server reply; every path through notifySuccess ends in a setData call with
        // isBackground false.
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations handler=new VolleyOperations();
                try {
                    // When totalNotifications is, for example, 3, the notifications object is
                    // parsed and stored, and the list shown is read back from the database rather
                    // than taken from the parsed one.
                    if(response.getInt("totalNotifications")!=0)
                    {
                        ArrayList<Notification> notifications = handler.getNotification(response.getJSONObject("notifications"));
                        databaseHandler.insertNotification(notifications);
                        ArrayList<Notification> notifications2 = databaseHandler.getNotifications();
                        setData(notifications2, false);
                    }
                    else
                    {
                        // A count of 0 still passes an empty list to insertNotification, then
                        // shows the empty view.
                        ArrayList<Notification> notifications = new ArrayList<>();
                        databaseHandler.insertNotification(notifications);
                        setData(null, false);
                    }
                } catch (JSONException e) {
                    // A missing key or wrong value type in the reply falls back to the empty view.
                    setData(null, false);

                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley req = new HelperVolley(iResult, getApplicationContext());
        try {
            HashMap<String, String> parms = new HashMap();
            parms.put("courseID",""+user.getCourseId());
            parms.put("email",user.getEmail());
            parms.put("appName", Constant.appName );
            // Sends the email, app name, course ID, platform and version as one query-style
            // string; the reply arrives in iResult tagged POSTCALL.
            req.postDataVolleyParamsEncrypted("POSTCALL", "email="+user.getEmail()+"&appName="+Constant.appName +"&courseID="+user.getCourseId()+"&platform=android&version=39", null, this, "https://api.nursingprep.example/apis/v1/notifications/notifications.php"+"?");

        } catch (Exception e) {
            // Any exception while building or sending the request shows the empty view instead of
            // leaving the container blank.
            setData(null, false);

        }
    }
}
