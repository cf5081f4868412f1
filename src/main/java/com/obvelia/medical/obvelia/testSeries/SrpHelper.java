/*
 * Loads SRP faculty, city and date records from an encrypted POST call into the DatabaseHandlerSrp
 * store and shows them through srpSecondFragment. getSrpFaculity is the entry point. If no faculty
 * is cached, volleyInitialSRP runs, and its success callback stores the response through
 * insertResponse and then shows the fragment. If a faculty is cached, it is shown first and then
 * refreshed through volleyInitialSRPBackground, which passes the raw response to
 * BackgroundOperation. Constant.isBackgroundSrp decides whether readVolleyInitialSRP replaces the
 * fragment or returns the faculty list. The database handlers, key string, fragment manager and
 * last id are static, so all instances share them.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSrp;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class SrpHelper  {

    public final  int srpDirect =1;
    /**
     * Set to empty at the start of each background request, and set to the raw response body when
     * that response arrives.
     */
    public static   String returnString;
    Context context;
   /**
    * Static, so the handler set by the most recent call is the one every instance and callback
    * uses.
    */
   public static  DatabaseHandler db;
    public static  DatabaseHandlerSrp drp;
    FragmentTransaction fragmentTransaction;
    /**
     * Key string passed to the database reads and to CommonForVolley encryption; each entry method
     * overwrites it.
     */
    public static String aes =null;
    public static   FragmentManager fragmentManager;
    /**
     * Last faculty id given to getSrpFaculity, reused when a later call passes null.
     */
    public static  int srpLastId;

    /**
     * Posts through HelperVolley. On success, insertResponse stores the data and shows the
     * fragment. An error only hides the progress bar.
     */
    public  void volleyInitialSRP(Context context, DatabaseHandler databaseHandler, DatabaseHandlerSrp databaseHandlerSrp, FragmentTransaction fragmentTransaction, String aes){


        // These fields must be set before the response arrives, because insertResponse reads
        // context, db, drp, fragmentTransaction and aes from them rather than from parameters.
        this.context = context;
        this.db =databaseHandler;
        this.drp = databaseHandlerSrp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                insertResponse(response);

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Srp.progressBar.setVisibility(View.INVISIBLE);
            }
        };
        HelperVolley rqstObj = new HelperVolley(mResultCallback,context);
       try {
            // The user is loaded from the database once and then reused from Srp.user on later
            // calls.
            if(Srp.user==null)
            Srp.user=new DataHandlerUser().getUser(db,aes);

                // The request always asks for faculty 1; insertResponse expects the reply to carry
                // the srpFaculty, srpCity, srpDates and bookedSlots arrays.
                String post1 = "email=" + Srp.user.getEmail() + "&facultyID=1";


                rqstObj.postDataVolleyParamsEncrypted("POSTCALL", post1,null,context, "https://api.example/api/app/v2/externalAPIHelper/srpTeacher.php?");



       }catch(Exception e ){

       }

   }
    /**
     * Reads stored data instead of calling the network. With isBackgroundSrp false, it hides the
     * progress bar, loads faculty "1", swaps in srpSecondFragment and returns null. With the flag
     * true, it returns every stored faculty and leaves the UI alone. Both branches set
     * Srp.currentNumber to 1 and clear the flag.
     */
    public   ArrayList<srpFaculty> readVolleyInitialSRP(Context context, DatabaseHandler databaseHandler, DatabaseHandlerSrp databaseHandlerSrp, FragmentTransaction fragmentTransaction, String aes){
        ArrayList<srpFaculty> listFaculity = null;
        this.context = context;
        this.db =databaseHandler;
        this.drp = databaseHandlerSrp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        if(!Constant.isBackgroundSrp) {
            Srp.progressBar.setVisibility(View.INVISIBLE);
            srpFaculty srpFaculity1 = drp.getFaculty("1",db,aes);

            srpSecondFragment srpFrag = new srpSecondFragment();
                srpFrag.srpFaculty1 = srpFaculity1;
                Srp.currentNumber = 1;
                 Constant.isBackgroundSrp=false;

                try {
                    // The tag is the fragment's class name, which is how updateFragment later
                    // finds it with findFragmentByTag.
                    fragmentTransaction.replace(R.id.mainFragmentContainer,srpFrag, srpFrag.getClass().getName());
                    // commitAllowingStateLoss lets the swap proceed even when it runs from a
                    // network callback after the activity state was saved; any exception is
                    // swallowed.
                    fragmentTransaction.commitAllowingStateLoss();
                }catch(Exception e){

                }

        }else{

            listFaculity  = drp.getFacultyArray(db,aes);
            Srp.currentNumber = 1;
            Constant.isBackgroundSrp=false;
        }

        return listFaculity;
    }
    /**
     * Reads all four arrays first, so if any key is missing getJSONArray throws before anything is
     * stored, and the error is only printed. It then writes the faculties, the cities batch by map
     * key, and the dates batch by map key. The date batches are built from both the dates and
     * bookedSlots arrays.
     */
    public void insertResponse(JSONObject response){
        try {
            JSONArray jsonArray = response.getJSONArray("srpFaculty");
            JSONArray jsonArray1 = response.getJSONArray("srpCity");
            JSONArray jsonArray2 = response.getJSONArray("srpDates");
            JSONArray jsonArray3 = response.getJSONArray("bookedSlots");

            VolleyOperations opr = new VolleyOperations();
            ArrayList<srpFaculty> listFaculityAdding = opr.getSrpFacultyList(jsonArray);
            drp.insertFaculty(listFaculityAdding,db);

            HashMap<Integer, ArrayList<srpCity>> lst = opr.getSrpCitiesList(jsonArray1);
            Iterator<Map.Entry<Integer, ArrayList<srpCity>>> itr = lst.entrySet().iterator();

            while (itr.hasNext()) {
                Map.Entry<Integer, ArrayList<srpCity>> entry = itr.next();
                int key = entry.getKey();
                ArrayList<srpCity> value = entry.getValue();
                System.out.println("Key is" + key);
                drp.insertSrpCityValues(value, db, key);
            }
            HashMap<Integer, ArrayList<srpDates>> dateList = opr.getSrpDatesValue(jsonArray2, jsonArray3);
             Iterator<Map.Entry<Integer, ArrayList<srpDates>>> itrDate = dateList.entrySet().iterator();

            while (itrDate.hasNext()) {

                Map.Entry<Integer, ArrayList<srpDates>> entry = itrDate.next();
                int key = entry.getKey();
                ArrayList<srpDates> values = entry.getValue();
                System.out.println("Key in lst is " + key);
                drp.insertDatesValues(values, db, key);
            }
            // Runs only after every insert succeeded, so the display reads the freshly stored
            // rows.
            readVolleyInitialSRP(context,db,drp,fragmentTransaction,aes);
            System.out.println("Faculity list is  " +jsonArray.toString());
            System.out.println("City values are " +jsonArray1.toString());
            System.out.println("Dates Valus are  " + jsonArray2.toString());
        }catch(Exception e){
            System.out.println(e.toString());
        }

    }
    /**
     * Example: an id of "4" is stored in srpLastId and looked up, and a later call with null looks
     * up "4" again. A non-numeric id makes Integer.parseInt throw, and that exception is not
     * caught here. If the lookup finds nothing, the foreground request runs; otherwise the cached
     * data is shown and a background refresh follows.
     */
    public void getSrpFaculity(Context context, String facultyId, DatabaseHandler db,DatabaseHandlerSrp databaseHandlerSrp,FragmentManager fragmentManager,String aes){
        if(facultyId==null)
            facultyId = srpLastId+"";
        else
            srpLastId = Integer.parseInt(facultyId);
        srpFaculty srpFaculity1 = databaseHandlerSrp.getFaculty(facultyId,db,aes);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(srpFaculity1==null) {
            volleyInitialSRP(context,db,databaseHandlerSrp,fragmentTransaction,aes);
        }else{

            // Shows the cached data at once, taking the fragment path as long as isBackgroundSrp
            // is still false.
            readVolleyInitialSRP(context,db,databaseHandlerSrp,fragmentTransaction,aes);
            fragmentTransaction  =fragmentManager.beginTransaction();
            // Set only after the cached display, so the later background insert takes the
            // list-returning path of readVolleyInitialSRP instead of replacing the fragment again.
            Constant.isBackgroundSrp=true;
            volleyInitialSRPBackground(context,db,databaseHandlerSrp,fragmentManager,aes);
        }
    }



    /**
     * Sends the same request as volleyInitialSRP but builds it directly on the shared queue.
     * Volley delivers the response later on its listener, so the value returned here is the empty
     * string assigned below.
     */
    public String  volleyInitialSRPBackground(Context context, DatabaseHandler databaseHandler, DatabaseHandlerSrp databaseHandlerSrp, FragmentManager fragmentManager, String aes){

        this.context = context;
        this.db =databaseHandler;
        this.drp = databaseHandlerSrp;
        this.fragmentManager = fragmentManager;
        this.aes = aes;
        returnString ="";


        try{

            RequestQueue queue = HelperVolley.getQueue(context);
            new CommonForVolley();
            String IVKey = CommonForVolley.GenerateIVKey();
            String randomkey = CommonForVolley.GenerateRendomKey();

            // The random key followed by the IV key forms the prefix of the checksum field.
            String cKey = randomkey+IVKey;
            if(Srp.user==null)
                Srp.user=new DataHandlerUser().getUser(db,aes);
            String post1 = "email=" + Srp.user.getEmail() + "&facultyID=1";
            String perChecksum1 = CommonForVolley.encrypt(aes,IVKey,post1);
            String checksum = CommonForVolley.encrypt(randomkey,IVKey,aes).substring(0,10);
            // The checksum is laid out as the combined key, then the post body encrypted with aes
            // and the IV, then the first 10 characters of aes encrypted under the random key. If
            // that ciphertext is shorter than 10 characters, substring throws and the request is
            // never queued.
            String checksum1 = cKey+ perChecksum1 +checksum;
            final String sendCheckSum1 = checksum1;
            final String rsastring = CommonForVolley.encryptData(aes);

            StringRequest strRequest1 = new StringRequest(Request.Method.POST, "https://api.example/api/app/v2/externalAPIHelper/srpTeacher.php?", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try
                    {
                        returnString = response;
                        // Parsing only checks that the body is valid JSON; the parsed object is
                        // discarded and the raw string goes on to backgroundInsertion.
                        JSONObject json = new JSONObject(response);
                         backgroundInsertion(response);
                    }
                    catch (JSONException ex){
                        // Invalid JSON clears the flag, so the next readVolleyInitialSRP call
                        // takes the fragment path again.
                        Constant.isBackgroundSrp=false;
                        Log.d("JsonException","HelperVolley post Params"+ex.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure clears the flag the same way.
                    Constant.isBackgroundSrp=false;
                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    // Volley sends these as form fields; the post body itself travels only inside
                    // the checksum.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum",sendCheckSum1);
                    params.put("access_code",rsastring);

                    return params;
                }
            };
            queue.add(strRequest1);


        }catch(Exception e){
            Log.d("exception is" , e.getMessage());
        }


    return returnString;
    }

    public void backgroundInsertion(String response){
      // Passes the raw response to a new BackgroundOperation created with the label "srpDirect".
      new BackgroundOperation("srpDirect").execute(response);

    }


    /**
     * Performs the same storage steps as insertResponse, but returns a faculty list to the caller.
     * If parsing fails before the faculty array is converted, it returns null; if it fails after
     * that, it returns the parsed list.
     */
    public ArrayList<srpFaculty> insertResponseBackground(JSONObject response){
        ArrayList<srpFaculty> listFaculity1 = null;

        try {
            JSONArray jsonArray = response.getJSONArray("srpFaculty");
            JSONArray jsonArray1 = response.getJSONArray("srpCity");
            JSONArray jsonArray2 = response.getJSONArray("srpDates");
            JSONArray jsonArray3 = response.getJSONArray("bookedSlots");

            VolleyOperations opr = new VolleyOperations();
            listFaculity1 = opr.getSrpFacultyList(jsonArray);
            drp.insertFaculty(listFaculity1,db);

            HashMap<Integer, ArrayList<srpCity>> lst = opr.getSrpCitiesList(jsonArray1);
            Iterator<Map.Entry<Integer, ArrayList<srpCity>>> itr = lst.entrySet().iterator();

            while (itr.hasNext()) {
                Map.Entry<Integer, ArrayList<srpCity>> entry = itr.next();
                int key = entry.getKey();
                ArrayList<srpCity> value = entry.getValue();
                System.out.println("Key is" + key);
                drp.insertSrpCityValues(value, db, key);
            }
            HashMap<Integer, ArrayList<srpDates>> dateList = opr.getSrpDatesValue(jsonArray2, jsonArray3);
            Iterator<Map.Entry<Integer, ArrayList<srpDates>>> itrDate = dateList.entrySet().iterator();

            while (itrDate.hasNext()) {

                Map.Entry<Integer, ArrayList<srpDates>> entry = itrDate.next();
                int key = entry.getKey();
                ArrayList<srpDates> values = entry.getValue();
                System.out.println("Key in lst is " + key);
                drp.insertDatesValues(values, db, key);
            }
            // With isBackgroundSrp true, this replaces the parsed list with every stored faculty.
            // With the flag false, it returns null and swaps the fragment using the
            // fragmentTransaction field set by an earlier call.
            listFaculity1= readVolleyInitialSRP(context,db,drp,fragmentTransaction,aes);

        }catch(Exception e){
            System.out.println(e.toString());
        }

        return listFaculity1;
    }
     /**
      * Picks the faculty with id 1, stores it in srpSecondFragment's static field, and rebuilds
      * the fragment already shown under its class-name tag. If no faculty has id 1, or no fragment
      * carries that tag, only the progress bar changes. A null list throws at the loop.
      */
     public  void updateFragment(ArrayList<srpFaculty> listFaculity1){

         Srp.progressBar.setVisibility(View.INVISIBLE);
        srpFaculty srpFaculity1 = null;
        int i =0;
        while(i<listFaculity1.size()){
          if(listFaculity1.get(i).getId() ==1){
              srpFaculity1 = listFaculity1.get(i);
              srpSecondFragment.srpFaculty1 = srpFaculity1;
              break;
          }

            i++;
        }
         if (srpFaculity1 != null) {
             try {
                 Fragment frg =fragmentManager.findFragmentByTag(srpSecondFragment.class.getName());

                 if(frg!=null) {
                     final FragmentTransaction ft = fragmentManager.beginTransaction();
                     // Detaching and re-attaching within one transaction recreates the fragment's
                     // view, which then reads the updated static field.
                     ft.detach(frg);
                     ft.attach(frg);
                     // A plain commit throws IllegalStateException once state has been saved; that
                     // case is logged by the catch below.
                     ft.commit();
                 }
             }

             catch (NullPointerException e){
                 Log.d("null poin exception :",e.getMessage());
             }
             catch (IllegalStateException e){
                 Log.d("exception :",e.getMessage());
             }
             catch (IllegalArgumentException e){

             }
             catch(Exception e){
                 Log.d("exception :",e.getMessage());

             }

        }


                 }
}
