package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerMockTest;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllMockTest;
import com.obvelia.medical.obvelia.model.AllRecentExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests exam filters for a function and tab, stores them through DatabaseHandlerMockTest, then
 * shows AllMockTest_List_Fragment. The fields carry state from the request to its callback.
 */
public class MockTestHelper {
    //Preference fragment manager
    public static FragmentManager fragmentManager;
    /*Instance of database*/
    public static DatabaseHandler db;
    /*For subjects array list*/
    public static DatabaseHandlerMockTest dhp;
    FrameLayout maincontainer;
    /*Context*/
    Context context;
    public int courseID;
    TextView txt_cmingsoon;
    ArrayList<AllMockTest> paperInfos;
    /*Fragment transaction*/
    FragmentTransaction fragmentTransaction;
    /*Constructor initialization*/
    public MockTestHelper() {

    }

    /*AES key and last server response*/
    public static String aes, returnString;
    /*Hash map object*/
    public LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps;
    //TABID
    public String tabid;

    //Initial Function for fetching data from the server
    public  void volleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerMockTest dhp, FragmentTransaction fragmentManager, String AESKey, final String functionname, String tabid,FrameLayout maincontainer, final TextView txt_comingsoon) {
        /*Initializing the objects declared globally*/
        this.context = context;
        // db, dhp and aes are static. Writing them through this instance changes them for every
        // MockTestHelper, so the latest call wins.
        this.db = db;
        this.dhp = dhp;
        this.aes = AESKey;
        this.tabid = tabid;
        this.maincontainer = maincontainer;
        // Despite its name, this parameter is a transaction. It is kept so it can be committed
        // once the response arrives.
        this.fragmentTransaction = fragmentManager;
        /*Callback for the volley response; on success the response is stored locally*/
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // On success the response is stored and displayed. Errors are ignored, so the
                // screen keeps whatever it showed before.
                insertResponse(response, functionname);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        /*This class object is required for transferring the parameter*/
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            /*If there any problem of finding user from local storage then call this*/
            if (Most_RecentExam.user == null) {
                DataHandlerUser dhu = new DataHandlerUser();
                Most_RecentExam.user = dhu.getUser(db, AESKey);
            }
            /*Making the url of the request*/
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "courseID=" + Most_RecentExam.user.getCourseId()
                    + "&email=" + Most_RecentExam.user.getEmail()
                    + "&appName=" + Constant.appName
                    + "&platform=android&version=39&function=" + functionname + "&tabID=" + tabid, null, context,
                    "https://api.testprep.example/apis/v1/prepare/getExamFilters.php?");

        } catch (Exception e) {
            Log.e("MockTestHelper", "Exam filter request could not be sent", e);
        }
    }



    //With the help of this function we are getting the data from local storage in linkedhashmap
    public LinkedHashMap<String, ArrayList<AllRecentExam>> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerMockTest dhp, FragmentTransaction fragmentTransaction1, String Appkey, String functionname, String tabid, FrameLayout maincontainer, TextView txt_comingsoon) {
        this.dhp = dhp;
        this.fragmentTransaction = fragmentTransaction1;
        this.aes = Appkey;
        this.db = db;
        this.tabid = tabid;
        this.maincontainer = maincontainer;
        this.txt_cmingsoon = txt_comingsoon;
        //Reading linkedhashmap from local storage
        LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps = dhp.getOnlyMcq(db, Appkey, functionname);
        ArrayList<AllRecentExam> subjectsArrayList = dhp.getSubjectsArray(db, Appkey, functionname);

        //Reading paperinfo from local storage
        paperInfos = dhp.getSuggestedPaperInfo(db, functionname);
        // The shared counter becomes the number of keys in the map. For example, three keys gives
        // 3.
        Most_RecentExam.currentNumber = hashMaps.size();
        AllMockTest_List_Fragment fragment;
        try {
            /*Create a fragment*/
            fragment = new AllMockTest_List_Fragment();
            /*Assign data in hashMap*/
            fragment.hashMaps = hashMaps;
            /*Adding data in paperInfo*/
            fragment.paperInfos = paperInfos;
            fragment.subjectsArrayList1 = subjectsArrayList;
            fragment.functionName = functionname;
            fragment.tabid = tabid;
            /*Replacing the fragment with mainframe layout*/
            fragmentTransaction.replace(R.id.mainFragmentContainer, fragment, fragment.getClass().getName());
            /*Commit the fragment*/
            fragmentTransaction.commit();



        } catch (Exception e) {
            Log.e("MockTestHelper", "Exam list fragment could not be shown", e);
        }
        return hashMaps;
    }

    //With the help of this fucntion we are inserting data into local storage
    public void insertResponse(final JSONObject response, String functionname) {
        JSONArray paperArray;
        JSONArray paperArray1;
        try {
            //parsing data into the jsonarray
            paperArray = response.getJSONArray("filterValues");
            paperArray1 = response.getJSONArray("scrollValues");
            if (paperArray.length() != 0) {
                //parsing data inside volleyoperations
                VolleyOperations volleyOperations = new VolleyOperations();
                if (Most_RecentExam.user == null) {
                    DataHandlerUser dhu = new DataHandlerUser();
                    Most_RecentExam.user = dhu.getUser(db, aes);
                }
                //Converting data into the arraylist of allrecentexam object
                ArrayList<AllRecentExam> arrayList = volleyOperations.getRecentExamArrayList(paperArray, Most_RecentExam.user.getCourseId());
                //Converting data into the arraylist of mock test objects
                ArrayList<AllMockTest> paperInfoArrayList = volleyOperations.getMockTestArrayList(paperArray1, Most_RecentExam.user.getCourseId());
                //Inserting data into local storage
                dhp.insertExams(arrayList, db, functionname);
                // Filters are stored before scroll values, and the screen is filled from the
                // database rather than from the raw response.
                dhp.insertExamsScrollvalue(paperInfoArrayList, db, functionname);
                //func to call
                readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, functionname, tabid, maincontainer, txt_cmingsoon);
            }
        } catch (Exception ignored) {
            Log.e("MockTestHelper", "Exam filter response could not be stored", ignored);
        }
    }

    //Witht the help of this function we are getting the data from server resposnse
    public String volleyInitialString(int cId, Context context, String Appkey, FragmentManager fragmentManager, final String functionname, final String tabid, FrameLayout maincontainer, TextView txt_cmingsoon) {
        this.context = context;
        this.aes = Appkey;
        this.fragmentManager = fragmentManager;
        this.maincontainer = maincontainer;
        this.txt_cmingsoon = txt_cmingsoon;
        returnString = "";
        try {

            RequestQueue MyRequestQueue = HelperVolley.getQueue(context);
            //Creating common for volley object here
            CommonForVolley condition;
            condition = new CommonForVolley();
            //Calling GenerateIVKey which take no parameter and return the iv
            String iv = condition.GenerateIVKey();
            //Calling GenerateRendomkey which take no parameter and return random key
            String randomkey = condition.GenerateRendomKey();
            final String postdata;
            if (Most_RecentExam.user == null) {
                DataHandlerUser dhu = new DataHandlerUser();
                Most_RecentExam.user = dhu.getUser(new DatabaseHandler(context), aes);
            }
            //Encrypting data using encrypt and provding 3 parameter randomkey ,iv and appkey
            postdata = randomkey + iv + condition.encrypt(this.aes, iv, "courseID=" + Most_RecentExam.user.getCourseId()
                    + "&email=" + Most_RecentExam.user.getEmail()
                    + "&appName=" + Constant.appName
                    + "&platform=android&version=39&function=" + functionname + "&tabID=" + tabid
            ) + condition.encrypt(randomkey, iv, this.aes).substring(0, 10);

            //Encrypting the key for the access code
            String access_code = condition.encryptData(this.aes);
            //Sending useinformation body to the server by using post method so we are using string request
            StringRequest MyStringRequest = new StringRequest(Request.Method.POST, "https://api.testprep.example/apis/v1/prepare/getExamFilters.php?", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // The raw response is kept before parsing. Parsing here only validates the
                        // JSON; invalid JSON skips the background insertion.
                        MockTestHelper.returnString = response;
                        JSONObject jsonObject = new JSONObject(response);
                        //Calling bacground when responce is successfully executed
                        backgroundInsertionexam(response, functionname);
                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() { //create an error listener
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                //Sending data to the server in the form of getParams by using post method
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls this when it builds the body. Both values were computed once,
                    // before the request was queued.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", postdata);
                    params.put("access_code", access_code);

                    return params;
                }
            };

            //Adding my string request to the request queue
            MyRequestQueue.add(MyStringRequest);
        } catch (Exception e) {

        }

        return returnString;
    }

    public void backgroundInsertionexam(String response, final String functionName) {
        BackgroundOperation backgroundOperation = new BackgroundOperation("recentexam", functionName);
        backgroundOperation.execute(response);
    }


    /**
     * Unlike insertResponse, this stores data even when "filterValues" is empty. It returns the
     * map read back, or null if any step throws. context, fragmentTransaction, tabid and the views
     * come from an earlier call on this instance.
     */
    public LinkedHashMap<String, ArrayList<AllRecentExam>> insertResponseBackground(final JSONObject response, final String functionName) {
        JSONArray paperArray;
        JSONArray paperArray1;
        LinkedHashMap<String, ArrayList<AllRecentExam>> hashmap=null;
        try {
            //parsing data into the jsonarray
            paperArray = response.getJSONArray("filterValues");
            paperArray1 = response.getJSONArray("scrollValues");
            //parsing data inside volleyoperations
            VolleyOperations volleyOperations = new VolleyOperations();
            if (Most_RecentExam.user == null) {
                DataHandlerUser dhu = new DataHandlerUser();
                Most_RecentExam.user = dhu.getUser(db, aes);
            }
            //Converting data into the arraylist of allrecentexam object
            ArrayList<AllRecentExam> arrayList = volleyOperations.getRecentExamArrayList(paperArray, Most_RecentExam.user.getCourseId());
            //Converting data into the arraylist of mock test objects
            ArrayList<AllMockTest> paperInfoArrayList = volleyOperations.getMockTestArrayList(paperArray1, Most_RecentExam.user.getCourseId());
            //Inserting data into local storage
            dhp.insertExams(arrayList, db, functionName);
            dhp.insertExamsScrollvalue(paperInfoArrayList, db, functionName);
            //func to call
            hashmap = readVolleyInitialPackages(context, db, dhp, fragmentTransaction, aes, functionName, tabid, maincontainer, txt_cmingsoon);


        } catch (Exception ignored) {

        }
        return hashmap;
    }

    /*Function to replace the fragment*/
    public void updateFragment(LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps) {
        AllMockTest_List_Fragment allMostRecentExam_list_fragment = new AllMockTest_List_Fragment();
        allMostRecentExam_list_fragment.hashMaps = hashMaps;
        try {
            /*Getting the current fragment*/
            Fragment fragment = fragmentManager.findFragmentByTag(AllMockTest_List_Fragment.class.getName());
            /*Instance for fragment transaction*/
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            /*Giving the current fragment the new data*/
            if (hashMaps != null) {
                ((AllMockTest_List_Fragment) fragment).hashMaps = hashMaps;
            }
            /*Detaching the current fragment*/
            fragmentTransaction.detach(fragment);
            /*Re-attaching the fragment*/
            fragmentTransaction.attach(fragment);
            /*Commit the change in fragment*/
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }
}
