/*
 * Fetches the package list for the current user's course from the packages endpoint, stores it
 * through DatabaseHandlerPackages, and shows it in the list, detail or promo-code fragment. There
 * are two fetch paths: volleyInitialPackages goes through HelperVolley, and on success
 * insertResponse saves the data and calls readVolleyInitialPackages to place a fragment.
 * volleyInitialString instead builds its own encrypted POST and passes the raw response text to a
 * BackgroundOperation. State is shared through static fields here and on Packages (user,
 * progressBar, functionName, currentNumber, fragmentNumber), and Constant.isBackgoundPackages
 * decides whether a database read also replaces the visible fragment. updateFragment refreshes the
 * fragment that Packages.fragmentNumber names by detaching and reattaching it.
 */
package com.obvelia.medical.obvelia.packages;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPackages;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.fragment.Package_Detail_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_List_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_Promocode_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageHelper {
        Context context;
        /**
         * db, dhp, aes, packageLastId and fragmentManager are static, so every PackageHelper
         * instance shares them and the last assignment from any instance wins.
         */
        public static DatabaseHandler db;
        public static DatabaseHandlerPackages dhp;
        FragmentTransaction fragmentTransaction;
        /**
         * packageLastId outlives a single helper; Packages.packagesDirect falls back to it when
         * the launch intent carries no packageId.
         */
        public static String aes,packageLastId;
        /**
         * 0 makes readVolleyInitialPackages show the package list; any other value opens the
         * detail fragment for the package with that id.
         */
        public int packageId;
       String functionName;
       public static FragmentManager fragmentManager;
    /**
     * Keeps context, db, dhp and the transaction so insertResponse can use them when the response
     * arrives. On a failed request the progress bar is hidden.
     */
    public void volleyInitialPackages(Context context, final DatabaseHandler db, DatabaseHandlerPackages dhp, FragmentTransaction fragmentTransaction, final String aes) {

            this.context = context;
            this.db = db;
            this.dhp = dhp;
            this.aes = aes;
            this.fragmentTransaction = fragmentTransaction;

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject jsonObject) {
                // Success hands the whole JSON object to insertResponse, which stores it and then
                // displays it from the database.
                insertResponse (jsonObject);
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (Packages.progressBar != null) {
                    Packages.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };
        final HelperVolley mVolleyService = new HelperVolley(mResultCallback,context);
        try {
            // The user is loaded once and cached in the static Packages.user; every fetch method
            // here reuses it instead of reading the database again.
            if (Packages.user == null) {
                Packages.user = new DataHandlerUser().getUser(db, aes);
            }

            // Parameters are form-encoded key=value pairs joined by &. For example, course 12 with
            // functionName "packages" gives
            // courseID=12&email=...&appName=...&platform=android&version=39&function=packages.
            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","courseID=" +
                            Packages.user.getCourseId() + "&email=" + Packages.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&function=" + Packages. functionName,
                    null, context, "https://api.example/apis/v1/packages/packages.php?");
        }catch (Exception exa){
        }

    }

        /**
         * Reads all stored packages and records their count in Packages.currentNumber. When
         * Constant.isBackgoundPackages is true it only clears the flag and returns the list.
         * Otherwise it commits the given transaction, showing the list fragment when packageId is
         * 0 or the detail fragment for packageId. The fragments receive their data through static
         * fields that are set before the commit.
         */
        public ArrayList<com.obvelia.medical.obvelia.model.Packages> readVolleyInitialPackages(Context context, DatabaseHandler db, DatabaseHandlerPackages dhp, FragmentTransaction fragmentTransaction, String aes) {

            ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList;
            this.context = context;
            this.db = db;
            this.dhp = dhp;
            this.fragmentTransaction = fragmentTransaction;
            this.aes = aes;

            packagesArrayList = dhp.getPackageArray(db, aes);
            Packages.currentNumber = packagesArrayList.size();
                // The flag is one-shot: a true value suppresses exactly one fragment replacement
                // and is then reset, so the following call displays again.
                if (Constant.isBackgoundPackages) {
                    Constant.isBackgoundPackages = false;
                } else {
                    try {
                        if (packageId == 0) {
                            Package_List_Fragment package_list_fragment = new Package_List_Fragment();
                            Package_List_Fragment.packagesArrayList = packagesArrayList;
                            fragmentTransaction.replace(R.id.mainFragmentContainer, package_list_fragment, package_list_fragment.getClass().getName());
                            fragmentTransaction.commit();
                        } else {
                            // The numeric id is turned back into a string for the lookup; for
                            // example, 42 becomes "42".
                            com.obvelia.medical.obvelia.model.Packages packages = dhp.getPackage(db, aes, packageId + "");
                            Package_Detail_Fragment package_detail_fragment = new Package_Detail_Fragment();
                            Package_Detail_Fragment.packages = packages;
                            // The detail view shows a single package, so the count is forced to 1
                            // whatever the database held.
                            Packages.currentNumber = 1;
                            Constant.isBackgoundPackages = false;
                            fragmentTransaction.replace(R.id.mainFragmentContainer, package_detail_fragment, package_detail_fragment.getClass().getName());
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                    }
                }
            return packagesArrayList;
        }


        /**
         * Hides the progress bar, parses the "packages" array into model objects for the user's
         * course and inserts them. It then rereads the database, so what is shown comes from the
         * stored rows and not directly from the response.
         */
        public void insertResponse(JSONObject response){
            if (Packages.progressBar != null) {
                Packages.progressBar.setVisibility(View.INVISIBLE);
            }

            try {
                // A response without a "packages" array throws JSONException here, so nothing is
                // stored or shown.
                JSONArray jsonArray=response.getJSONArray("packages");
                VolleyOperations volleyOperations=new VolleyOperations();
                if (Packages.user == null) {
                    Packages.user = new DataHandlerUser().getUser(db, aes);
                }

                ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList=volleyOperations.getPackagesArrayList(jsonArray, Packages.user.getCourseId());
                dhp.insertPackage(packagesArrayList,db);
                // Relies on the context, handlers and transaction kept by volleyInitialPackages,
                // so that method must have run on this instance first.
                readVolleyInitialPackages(context, db,dhp, fragmentTransaction, aes);
            }catch (Exception exa){

            }

        }


    /**
     * Holds the last raw response text. It is emptied at the start of each volleyInitialString
     * call and filled in later by that request's response listener.
     */
    public static String returnString;
    /**
     * Builds an encrypted POST and adds it to the shared Volley queue without waiting for the
     * reply. The listener later stores the text in returnString and starts background insertion.
     */
    public String volleyInitialString(int courseId, Context context, String aes,FragmentManager f) {

        this.context = context;
        PackageHelper.aes = aes;
        // Kept statically so updateFragment, which takes no FragmentManager, can find fragments by
        // tag when new data arrives.
        PackageHelper.fragmentManager=f;
        returnString ="";
        try {
            RequestQueue queue = HelperVolley.getQueue(context);
            CommonForVolley commonForVolley = new CommonForVolley();
            // A fresh IV and a random secret key are generated for every request.
            String iv = CommonForVolley.GenerateIVKey();
            String secretKey = CommonForVolley.GenerateRendomKey();
            if (Packages.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Packages.user = dataHandlerUser.getUser(new DatabaseHandler(context), aes);
            }

            final String dataString = "courseID=" +
                    Packages.user.getCourseId() + "&email=" + Packages.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&function=" + Packages. functionName;
            // The checksum is built from secretKey, then iv, then the parameters encrypted with
            // the stored key, then the first 10 characters of the stored key encrypted with
            // secretKey, all under the same IV.
            final String check = secretKey + iv + CommonForVolley.encrypt(aes, iv, dataString) + CommonForVolley.encrypt(secretKey, iv, aes).substring(0, 10);
            // access_code is derived from the stored key alone.
            final String access_code = CommonForVolley.encryptData(aes);
            StringRequest postRequest = new StringRequest(Request.Method.POST,
                    "https://api.example/apis/v1/packages/packages.php?",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Set before parsing, so returnString holds the text even when it
                                // turns out not to be JSON.
                                returnString = response;
                                // only responses that parse as JSON are stored
                                JSONObject jsonObject = new JSONObject(response);
                                // The raw text, not the parsed object, is handed on for background
                                // storage.
                                backgroundInsertion(response);
                            } catch (JSONException e) {
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request only hides the progress bar; nothing is stored and
                            // no fragment changes.
                            if (Packages.progressBar != null) {
                                Packages.progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Only checksum and access_code are sent as form fields; the plain parameters
                    // travel inside the checksum.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", check);
                    params.put("access_code", access_code);
                    return params;
                }
            };
            queue.add(postRequest);
        }catch (Exception e){

        }

        return returnString;
    }

    public void backgroundInsertion(String response){
            // Creates a new BackgroundOperation tagged "packages" for each response and passes the
            // raw text to execute.
            new BackgroundOperation("packages").execute(response);
    }

    /**
     * Does the same parse-and-store steps as insertResponse but leaves the progress bar alone, and
     * returns the list read back from the database. It returns null if parsing, storing or reading
     * throws.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Packages> insertResponseBackground(JSONObject response){
        ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList = null;
            try {
                JSONArray jsonArray=response.getJSONArray("packages");
                VolleyOperations volleyOperations=new VolleyOperations();
                if (Packages.user == null) {
                    Packages.user = new DataHandlerUser().getUser(db, aes);
                }
                ArrayList<com.obvelia.medical.obvelia.model.Packages> fetchedArrayList=volleyOperations.getPackagesArrayList(jsonArray, Packages.user.getCourseId());
                dhp.insertPackage(fetchedArrayList,db);

                // While Constant.isBackgoundPackages is still true this only reads; otherwise it
                // also commits a fragment replacement with the stored transaction.
                packagesArrayList = readVolleyInitialPackages(context, db,dhp, fragmentTransaction, aes);

            }catch (Exception exa){

            }
            return packagesArrayList;
        }


    /**
     * Hides the progress bar and pushes the new list into the fragment that
     * Packages.fragmentNumber names: 1 is the list, 2 the detail view and 3 the promo-code view.
     * Each refresh detaches and reattaches the fragment found by its class-name tag, so it
     * rebuilds its view from the static data just set.
     */
    public void updateFragment(ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList){
        if (Packages.progressBar != null) {
            Packages.progressBar.setVisibility(View.INVISIBLE);
        }
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        try {

            // Any value other than 1, 2 or 3 changes nothing except hiding the progress bar.
            if (Packages.fragmentNumber == 1) {
                Package_List_Fragment.packagesArrayList = packagesArrayList;
                try {
                    fragment = fragmentManager.findFragmentByTag(Package_List_Fragment.class.getName());
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.detach(fragment);
                    fragmentTransaction.attach(fragment);
                    fragmentTransaction.commit();

                }catch (Exception e){

                }

            }

            if (Packages.fragmentNumber == 2) {

                com.obvelia.medical.obvelia.model.Packages packages=null;
                // Matches by id against the package currently in the detail view. For example, if
                // the detail view holds id "7" and the new list has no "7", packages stays null
                // and the fragment is left untouched.
                String id= Package_Detail_Fragment.packages.getId();
                for (int i = 0 ; i<packagesArrayList.size() ;i++) {
                    if (packagesArrayList.get(i).getId().equals(id)) {
                        packages=packagesArrayList.get(i);
                        break;
                    }
                }

                if (packages!=null) {
                    Package_Detail_Fragment.packages = packages;
                    try {
                        fragment = fragmentManager.findFragmentByTag(Package_Detail_Fragment.class.getName());
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.detach(fragment);
                        fragmentTransaction.attach(fragment);
                        fragmentTransaction.commit();
                    }catch (Exception e){
                    }
                }

            }

            if (Packages.fragmentNumber == 3) {
                com.obvelia.medical.obvelia.model.Packages packages=null;
                // The promo-code refresh is also matched by the id in
                // Package_Detail_Fragment.packages, so that static field must still hold the
                // package being redeemed.
                String id= Package_Detail_Fragment.packages.getId();
                for (int i = 0 ; i<packagesArrayList.size() ;i++) {
                    if (packagesArrayList.get(i).getId().equals(id)) {
                        packages=packagesArrayList.get(i);
                        break;
                    }
                }
                if (packages!=null) {
                    Package_Promocode_Fragment.aPackage = packages;

                    try {
                        fragment = fragmentManager.findFragmentByTag(Package_Promocode_Fragment.class.getName());
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.detach(fragment);
                        fragmentTransaction.attach(fragment);
                        fragmentTransaction.commit();

                    }catch (NullPointerException e){

                    }catch (IllegalArgumentException e){
                    }catch (IllegalStateException e){
                    }
                }
            }

        }catch (Exception e){
        }
    }
}
