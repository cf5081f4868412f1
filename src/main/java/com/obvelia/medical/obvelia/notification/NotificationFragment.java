/*
 * Hosts the notification list. onCreateView binds the RecyclerView, loads the user record with the
 * "AESKey" preference, installs an adapter and calls commonfunction(). That call fetches from the
 * server only when isBackground is true and resumeFlag is 0. A successful response is stored
 * through DatabaseHandler, and setData() then rebuilds the adapter from the database, or swaps in
 * EmptyNotification when it is given null. resumeFlag and previousNotif are static, so every
 * instance shares them.
 */
package com.obvelia.medical.obvelia.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {
    /**
     * commonfunction() fetches only while this is true. volleyInitial() sets it back to false, so
     * each time it is set true allows one fetch.
     */
    public boolean isBackground=false;
    String aesKey;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerViewMain;
    Unbinder unbinder=null;
    DatabaseHandler databaseHandler;
    User user;
    /**
     * A row tap in MainAdapter sets this to 1. commonfunction() resets it to 0, so a tap
     * suppresses exactly one fetch.
     */
    public static int resumeFlag=0;
    public static  ArrayList<String> previousNotif = new ArrayList<String>();
    public ArrayList<Notification> stringArrayListHashMap;
    SharedPreferences sharedPreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_adapter, parent, false);
        unbinder=ButterKnife.bind(this,view);
        databaseHandler = new DatabaseHandler(getContext());
        // A missing key yields an empty string, which is then used to load the user.
        sharedPreferences=getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aesKey=sharedPreferences.getString("AESKey","");
        user = new DataHandlerUser().getUser(databaseHandler, aesKey);
        previousNotif.clear();
        MainAdapter courseAdapter = new MainAdapter(getContext(), stringArrayListHashMap,aesKey);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMain.setHasFixedSize(true);
        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(mLayoutManager);
        recyclerViewMain.setAdapter(courseAdapter);
        commonfunction();
        return view;
    }

    public void commonfunction(){
        // Example: isBackground true with resumeFlag 0 fetches. isBackground true with resumeFlag
        // 1, just after a row tap, skips the fetch, and the reset below lets the next call fetch.
        if(isBackground&&resumeFlag==0){
            volleyInitial();
        }
        resumeFlag=0;

    }

    public void volleyInitial(){
        isBackground=false;

        IResult callback=new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations=new VolleyOperations();
                try {
                    // A count of 0 stores an empty list and calls setData(null), which shows
                    // EmptyNotification. In both branches, the setData call below then rebinds
                    // whatever the database returns. A missing or mistyped JSON field ends the
                    // handler early.
                    if(response.getInt("totalNotifications")!=0){
                        ArrayList<com.obvelia.medical.obvelia.model.Notification> arrayList=volleyOperations.getNotification(response.getJSONObject("notifications"));
                        databaseHandler.insertNotification(arrayList);
                        setData(databaseHandler.getNotifications());
                    }else {
                        ArrayList<com.obvelia.medical.obvelia.model.Notification> arrayList= new ArrayList<>();
                        databaseHandler.insertNotification(arrayList);
                        setData(null);

                    }
                    setData(databaseHandler.getNotifications());

                } catch (JSONException e) {


                }

            }

            // Network errors are ignored, and the list keeps what it currently shows.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(callback, getContext());

        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("courseID", "" + user.getCourseId());
            map.put("email", user.getEmail());
            map.put("appName",  Constant.appName);
            // This params string, not the map above, is what gets passed to HelperVolley.
            String params="email="+user.getEmail()+"&appName="+Constant.appName+"&courseID="+user.getCourseId()+"&platform=android&version=39";
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getActivity(), "https://api.app.example/apis/v1/notifications/notifications.php?");

        } catch (Exception e) {

        }

    }

    /**
     * A non-null list gets a new adapter and layout manager on the existing RecyclerView. Null
     * replaces the contents of R.id.notification_layout with EmptyNotification. Any failure there,
     * such as having no fragment manager after the fragment is detached, is ignored.
     */
    public void setData(ArrayList<com.obvelia.medical.obvelia.model.Notification> arrayList){
        this.stringArrayListHashMap=arrayList;
        if(this.stringArrayListHashMap!=null){
            // recyclerViewMain is null once onDestroyView has unbound, and a late network response
            // can arrive after that.
            if(recyclerViewMain==null) return;
            MainAdapter courseAdapterMaster = new MainAdapter(getContext(), this.stringArrayListHashMap,aesKey);
            RecyclerView.LayoutManager mLayoutManagerMaster = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewMain.setHasFixedSize(true);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(mLayoutManagerMaster);
            recyclerViewMain.setAdapter(courseAdapterMaster);
        }else {
            try {
                EmptyNotification fragment = new EmptyNotification();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                fragmentTransaction1.replace(R.id.notification_layout, fragment, fragment.getClass().getName());
                fragmentTransaction1.commit();
            }catch (Exception e){}
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw, so the Unbinder is dropped after its first use.
        if(unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }


}
