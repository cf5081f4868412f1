/*
 * Posts a request for test data for the current FilteredData_Activity selection and routes the
 * reply either to a topic map or to the local filtered-tests store. getTest keeps the context,
 * database handlers, tab number and views in fields, builds the POST body from the activity's
 * static user, id and functionname, and sends it through HelperVolley. The reply callback decides
 * by FilteredData_Activity.id. For "332" the parsed mcqTabValues go straight to
 * FilteredDataListFragment.updateVideo. For any other id, insertTests stores papersInfo and asks
 * the fragment to redraw from the database. insertTests reads the views and number that getTest
 * set, so getTest must run first.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerTestsFiltered;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterdataHelper {
    /**
     * Static, so every helper instance shares whichever handlers the most recent getTest call
     * passed in.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerTestsFiltered dhp;
    public static String returnString;
    public FragmentManager fragmentManager;
    public static String apiKey;
    Context context;
    String aes;
    public int packageId;
    /**
     * Tab index from the most recent getTest; insertTests uses it to choose the stored function
     * name and the row key.
     */
    int number;
    TextView tv_comingsoon;
    RecyclerView recyclerViewMain;
    SharedPreferences sharedPreferences;
    public void getTest(final Context context , DatabaseHandler databaseHandler, DatabaseHandlerTestsFiltered databaseHandlerPrepare, final FilteredDataListFragment tests_activity, final int test, final int number1, TextView tv_comingsoon, RecyclerView recyclerViewMain, FragmentManager fragmentManager) {

        this.context = context;
        this.db = databaseHandler;
        this.dhp = databaseHandlerPrepare;
        number=number1;
        apiKey = apiKey;
        this.tv_comingsoon=tv_comingsoon;
        this.recyclerViewMain=recyclerViewMain;
        sharedPreferences = context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        IResult mResultCallback = null;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The activity's static id is read when the reply arrives, not when the request
                // was sent.
                if (FilteredData_Activity.id.equalsIgnoreCase("332")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("mcqTabValues");
                        VolleyOperations volleyOperations = new VolleyOperations();
                        // Items are converted using the aes value read from the "nursing"
                        // preferences above.
                        ArrayList<McqTabValues> mcqTabValuesArrayList = volleyOperations.getMcqTabValuesDecrypted(jsonArray, aes);

                        LinkedHashMap<String, ArrayList<McqTabValues>> map = new LinkedHashMap<>();

                        // The first item's topic name becomes the only key, so all items form one
                        // group. An empty list produces an empty map, which is still passed on.
                        if (!mcqTabValuesArrayList.isEmpty()) {
                            map.put(mcqTabValuesArrayList.get(0).getTopicName(), mcqTabValuesArrayList);
                        }
                        tests_activity.updateVideo(map);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    insertTests(tests_activity,response,test,number1);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            // The user is loaded only when the activity has none yet; its email and course id go
            // into the body.
            if(FilteredData_Activity.user==null) {
                FilteredData_Activity.user = new DataHandlerUser().getUser(db,"");
            }
            String function=FilteredData_Activity.functionname;
            int tabId=number1;
            // For testCrashCourse, tab indexes 0, 1 and 2 are sent as tabID 1, 2 and 3; for
            // example number1 = 2 sends tabID=3. Any other index is sent unchanged.
            if(FilteredData_Activity.functionname.equals("testCrashCourse")){
                tabId=number1==0?1:tabId;
                tabId=number1==1?2:tabId;
                tabId=number1==2?3:tabId;
            }
            else  if(FilteredData_Activity.functionname.equals("testRecent")) {
                function=number==0?"testRecent":function;
                function=number==1?"testRecent1":function;
            }

            // Form-style key=value pairs; the function and tabID chosen above are placed here.
            String postParams = "email=" + FilteredData_Activity.user.getEmail() + "&appName="+ Constant.appName +"&platform=android&version=39&courseID=" +
                    FilteredData_Activity.user.getCourseId()+"&id="+FilteredData_Activity.id+"&function="+function+"&tabID="+ tabId;
            // The reply reaches mResultCallback: notifySuccess routes the data, and notifyError
            // does nothing.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", postParams,null,context,"https://api.example/apis/v1/prepare/tests/tests.php?");

        } catch (Exception e) {
        }
    }

    public void insertTests(FilteredDataListFragment tests_list_fragment, JSONObject response, int test, int tabId1){
        try {
            ArrayList<PaperInfo> paperInfoArrayList = null;
            VolleyOperations volleyOperations = new VolleyOperations();
            paperInfoArrayList = volleyOperations.getPaperInfo(response.getJSONArray("papersInfo"));
            // An empty papersInfo array hides the list and shows the coming-soon text; any
            // non-empty array does the reverse.
            if(paperInfoArrayList.size()==0) {
                recyclerViewMain.setVisibility(View.GONE);
                tv_comingsoon.setVisibility(View.VISIBLE);
            }
            else{
                recyclerViewMain.setVisibility(View.VISIBLE);
                tv_comingsoon.setVisibility(View.GONE);
            }

            if (dhp != null) {
                String function=FilteredData_Activity.functionname;
                // Same testRecent renaming as in getTest, so rows are saved under the name the
                // fragment later queries.
                if(FilteredData_Activity.functionname.equals("testRecent")) {
                    function=number==0?"testRecent":function;
                    function=number==1?"testRecent1":function;
                }
                // Rows are keyed by function name, activity id and tab index as a string, the same
                // three keys FilteredDataListFragment reads with.
                dhp.insertPaperInfo(paperInfoArrayList, db, function, FilteredData_Activity.id, String.valueOf(number));
            }

            if (tests_list_fragment != null) {
                // Makes the fragment redraw from the rows just saved. The fragment cleared
                // isBackground before it called getTest, so this pass starts no new request.
                tests_list_fragment.checkData();
            }

        } catch (Exception e) {
        }
    }
}
