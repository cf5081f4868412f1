/*
 * Shows the user's notifications in a vertical list and can refresh them from the server into the
 * local database. When the view is created, the fragment loads the stored user with the AES key
 * from the "nursing" preferences, binds an adapter over whatever list it already holds, and then
 * calls commonfunction. commonfunction starts a network fetch only when isBackground is true and
 * the shared resumeFlag is 0. The fetch callback stores the parsed notifications, reads them back
 * from the database and hands them to setData. setData either rebinds the list or, for a null
 * list, swaps in an empty-state fragment.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.EmptyNotification;
import com.obvelia.medical.obvelia.notification.MainAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Prepare_AllSubjects_Fragment extends Fragment {
    public RecyclerView recyclerViewMain;
    Unbinder unbinder = null;
    public ArrayList<Notification> stringArrayListHashMap;
    /**
     * Gates the fetch in commonfunction. It starts false and volleyInitial sets it back to false,
     * so a fetch happens only after some caller sets it to true again.
     */
    public boolean isBackground = false;
    DatabaseHandler databaseHandler;
    SharedPreferences sharedPreferences;
    String aes;
    User user;
    /**
     * Static, so every instance shares it. commonfunction resets it to 0 on each call, so a
     * nonzero value suppresses the fetch of the next call only.
     */
    public static int resumeFlag = 0;
    /**
     * Static list shared across instances, emptied each time this fragment creates its view.
     */
    public static ArrayList<String> previousNotif = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.notification_adapter, container, false);
        // Binding must come before recyclerViewMain is used below, because the generated binding
        // is what assigns it.
        unbinder = ButterKnife.bind(this, rootView);
        databaseHandler = new DatabaseHandler(getContext());
        sharedPreferences = getContext().getSharedPreferences("nursing",Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey","");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The stored user supplies the email and course id that volleyInitial sends, so it must be
        // loaded before any fetch.
        user = dataHandlerUser.getUser(databaseHandler,aes);
        previousNotif.clear();
        MainAdapter mainAdapter = new MainAdapter(getContext(),stringArrayListHashMap,aes);
        LinearLayoutManager linearLayoutManager_topic = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
        recyclerViewMain.setHasFixedSize(true);
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(linearLayoutManager_topic);
        recyclerViewMain.setAdapter(mainAdapter);
        commonfunction();
        return rootView;
    }

    public void commonfunction() {
        // Example: isBackground true and resumeFlag 0 fetches. isBackground true and resumeFlag 1
        // skips this time, but the flag is cleared, so the next call fetches.
        if(isBackground) {
            if (resumeFlag == 0) {
                volleyInitial();
            }
        }
        resumeFlag = 0;
    }

    public void volleyInitial() {
        // Cleared before the request, so a repeat commonfunction call starts no second fetch
        // unless isBackground is set again.
        isBackground = false;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                try {
                    // A nonzero total means the notifications object is parsed and stored, then
                    // read back, so the list shows what getNotifications returns rather than the
                    // parsed batch directly.
                    if (response.getInt("totalNotifications") != 0) {
                        ArrayList<Notification> notificationArrayList = volleyOperations.getNotification(response.getJSONObject("notifications"));
                        databaseHandler.insertNotification(notificationArrayList);
                        ArrayList<Notification> notifications = new ArrayList<>();
                        notifications = databaseHandler.getNotifications();
                        setData(notifications);
                    } else {
                        // With a total of 0, an empty list goes to the database handler and
                        // setData(null) shows the empty-state fragment.
                        ArrayList<Notification> notifications = new ArrayList<Notification>();
                        databaseHandler.insertNotification(notifications);
                        setData(null);
                    }
                    // Both branches reach this reread, so after either case the list is rebound
                    // from the database.
                    ArrayList<Notification> notifications = new ArrayList<Notification>();
                    notifications = databaseHandler.getNotifications();
                    setData(notifications);
                } catch (JSONException e) {
                    Log.d("json exp", e.getMessage());
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
        try {
            HashMap<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("courseID", user.getCourseId()+"");
            stringStringMap.put("email", user.getEmail());
            stringStringMap.put("appName", Constant.appName);
            String postCall = "POSTCALL";

            // The parameters are sent as a query-style string through the encrypted POST helper,
            // and results arrive on mResultCallback. A null user throws inside this try and is
            // only logged.
            mVolleyService.postDataVolleyParamsEncrypted(postCall,"email=" + user.getEmail() + "&appName=" + Constant.appName + "&courseID=" + user.getCourseId() + "&platform=android&version=39", null, getActivity(), "https://api.nursing.example/apis/v1/notifications/notifications.php?");
        } catch (Exception e) {
            Log.d("Exception in volley", e.getMessage());

        }
    }

    public void setData(ArrayList<Notification> notifications) {
        // The field takes the new value even when it is null, so a later onCreateView passes that
        // same value to its adapter.
        stringArrayListHashMap = notifications;
        if(stringArrayListHashMap!=null) {
            // A fresh adapter and layout manager are attached on each call instead of updating the
            // existing adapter.
            MainAdapter mainAdapter = new MainAdapter(getContext(), notifications,aes);
            LinearLayoutManager linearLayoutManager_topic = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setHasFixedSize(true);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager_topic);
            recyclerViewMain.setAdapter(mainAdapter);

        }
        else{
            try{
                EmptyNotification myFragment = new EmptyNotification();
                // getFragmentManager returns null once the fragment is detached, and commit throws
                // IllegalStateException after the host has saved its state. These cases, like any
                // other exception here, are only logged.
                FragmentTransaction fragmentTransactiones = getFragmentManager().beginTransaction();
                fragmentTransactiones.replace(R.id.notification_layout, myFragment, myFragment.getClass().getName());
                fragmentTransactiones.commit();
            }
            catch(NullPointerException e){
                Log.d("Exp",e.getMessage());
            }
            catch (IllegalStateException e){
                Log.d("exp",e.getMessage());
            }
            catch (IllegalArgumentException e){
                Log.d("exp",e.getMessage());
            }
            catch (Exception e){
                Log.d("exp",e.getMessage());
            }
        }

    }



}
