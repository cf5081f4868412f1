/*
 * Fetches the blog articles for the signed-in user's course, saves them in the local database and
 * shows them through BlogListFragment or BlogDetailFragment. The foreground path posts through
 * HelperVolley, whose success callback calls insertResponse, which saves the articles and calls
 * readVolleyInitialBlog to read them back and show the list. The background path builds its own
 * signed Volley request and hands the raw reply to BackgroundOperation. insertResponseBackground
 * saves a reply and returns the list, and updateFragment redraws the open blog fragment with a
 * given list. Constant.isBackgroundBlog makes readVolleyInitialBlog return the list instead of
 * showing it.
 */
package com.obvelia.medical.obvelia.blog;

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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.adapter.BlogAdapter;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.blog.fragment.BlogListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlogHelper {
    public static ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList1;
    /**
     * Shared by all instances, and each entry method reassigns these static fields while the
     * Volley callbacks read them later, so a second call before a reply arrives changes what the
     * first reply uses.
     */
    public static DatabaseHandler db;
    public static DatabaseHandlerBlog dhb;
    public static FragmentTransaction fragmentTransaction;
    public static String aes,returnString;
    public static FragmentManager fragmentManager;

    Context context;


    /**
     * Starts the foreground load: posts the user's course id to the articles endpoint and, on
     * success, saves and shows the result through insertResponse. fragmentManager is captured by
     * the callback, not stored, so the static field keeps its old value. Request errors and
     * exceptions while building the request are dropped.
     */
    public void volleyInitialBlogs(Context context, DatabaseHandler db, DatabaseHandlerBlog dhb, FragmentTransaction fragmentTransaction, String aes, FragmentManager fragmentManager) {
        this.context = context;
        this.db = db;
        this.dhb = dhb;
        this.aes = aes;
        this.fragmentTransaction = fragmentTransaction;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response,fragmentManager);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {


            }
        };

        HelperVolley helperVolley = new HelperVolley(mResultCallback, context);
        try {
            // Blog.user is loaded once and then shared; if it is still null, getCourseId throws,
            // the catch swallows it and no request is sent.
            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            // Concatenating with an empty string turns the id into text, so course 14 gives the
            // parameter courseID=14.
            String courseId = "" + Blog.user.getCourseId();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "courseID=" + courseId, null, context, "https://api.studyhub.example/apis/v1/blogs/articles.php?");
        } catch (Exception e) {

        }

    }

    /**
     * Reads the saved articles for the user's course. When Constant.isBackgroundBlog is set, the
     * flag is cleared and the list returned, so the flag covers one call only. Otherwise the list
     * goes to a new BlogListFragment and null is returned.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Blog> readVolleyInitialBlog(Context context, DatabaseHandler db, DatabaseHandlerBlog dhb, FragmentTransaction fragmentTransaction, String aes, FragmentManager fragmentManager) {
       this.context = context;
       this.db = db;
        this.dhb = dhb;
       this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        if (Blog.user == null) {
            Blog.user = new DataHandlerUser().getUser(db, aes);
        }
        // Local list; the static blogArrayList1 field is left unchanged.
        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList1 = dhb.getBlogArray(db, aes, Blog.user.getCourseId());
       Blog.currentNumber = blogArrayList1.size();

        // background refreshes hand the list back instead of showing the fragment
        if(Constant.isBackgroundBlog)
        {
            Constant.isBackgroundBlog = false;
            return blogArrayList1;
        }else
        {
            Blog.progressBar.setVisibility(View.INVISIBLE);
            BlogListFragment b = new BlogListFragment();
            // updateFragment reads BlogListFragment.blogArrayList statically, so this sets the
            // list shared by every list fragment.
            b.blogArrayList=blogArrayList1;
           Fragment fragment1=fragmentManager.findFragmentByTag(BlogListFragment.class.getName());
            // An already added list fragment is left in place, so no new fragment replaces it.
            if (fragment1 == null || !fragment1.isAdded()) {

                // A fresh transaction is taken from the manager each time, and it may be committed
                // after state is saved so the list still appears.
                try {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.mainFragmentContainer, b, b.getClass().getName());
                    ft.commitAllowingStateLoss();
                }
                catch (Exception e)
                {

                }
            }

        }

        return null;

    }



    /**
     * Expects an "articlesList" array. It is saved first and the screen is then rebuilt from the
     * database, not from the raw reply. A missing key or parse failure is printed and the progress
     * bar is hidden.
     */
    public void insertResponse(JSONObject response,FragmentManager fragmentManager) {

        try {
            // getJSONArray throws when the key is absent or not an array, so nothing is saved.
            JSONArray jsonArray=response.getJSONArray("articlesList");
            VolleyOperations vo= new VolleyOperations();
            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList = vo.getBlogsArrayList(jsonArray, Blog.user.getCourseId());
            dhb.insertBlog(blogArrayList,db);
            // The return value is dropped here; if Constant.isBackgroundBlog is set at this
            // moment, the call only clears it and nothing is shown.
            readVolleyInitialBlog(context,db,dhb,fragmentTransaction,aes,fragmentManager);

        } catch (Exception e) {
            System.out.println(e.toString());
            Blog.progressBar.setVisibility(View.INVISIBLE);

        }



    }

    /**
     * Queues a signed POST for the user's course and passes the raw reply text to
     * backgroundInsertion. returnString is reset to empty here and filled only in onResponse. The
     * request is queued, not awaited, so the method returns the field's value at the time it ends.
     */
    public String volleyInitialBlogBackground(Context context, DatabaseHandler db, DatabaseHandlerBlog dhb, FragmentManager fragmentManager, String aes) {
        this.context=context;
        this.db=db;
        this.dhb=dhb;
        this.fragmentManager=fragmentManager;
        this.aes=aes;
        String checksum, rsastring;
        final String getblogs = "courseID=";
        returnString="";

        try {
            RequestQueue queue = HelperVolley.getQueue(context);
            CommonForVolley commonforvolley = new CommonForVolley();
            final String ivKey = commonforvolley.GenerateIVKey();
            final String rendomKey = commonforvolley.GenerateRendomKey();

            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            String courseId = "" + Blog.user.getCourseId();
            final String strlogin = getblogs + courseId;

            // The checksum joins the random key, the IV, the encrypted courseID query and the
            // first 10 characters of the key encrypted with the random key. substring(0, 10)
            // throws on shorter ciphertext, which ends in the outer catch with nothing queued.
            checksum = rendomKey + ivKey + commonforvolley.encrypt(aes, ivKey, strlogin) + commonforvolley.encrypt(rendomKey, ivKey, aes).substring(0,
                    10);
            rsastring = commonforvolley.encryptData(aes);

            // Copied into final locals so the anonymous request subclass can read them in
            // getParams.
            final String mClientId = checksum;
            final String mRequestBody = rsastring;


            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.studyhub.example/apis/v1/blogs/articles.php?",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                returnString = response;
                               backgroundInsertion(response);
                            } catch (Exception e) {

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // Errors are ignored, so the stored articles stay as they were.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    }) {
                // Volley calls this when building the POST body, sending the two values as the
                // form fields checksum and access_code.
                @Override
                protected Map<String, String> getParams() {
                    String checksum = mClientId;
                    String rsastring = mRequestBody;
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", checksum);
                    params.put("access_code", rsastring);
                    return params;
                }
            };

            queue.add(stringRequest);

        } catch (Exception e) {

        }

        return returnString;
    }

    /**
     * Hands the unparsed reply text to a BackgroundOperation tagged "blog" and starts it with
     * execute.
     */
    public void backgroundInsertion(String response)
    {
        BackgroundOperation b=new BackgroundOperation("blog");
        b.execute(response);

    }

    /**
     * Same save and read-back as insertResponse, but it returns the list and leaves the progress
     * bar alone. The result is non-null only when Constant.isBackgroundBlog is set at the
     * read-back. On a parse or database failure the error is printed and null is returned.
     */
    public  ArrayList<com.obvelia.medical.obvelia.model.Blog> insertResponseBackground(JSONObject response) {
        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrays=null;
        try {
            JSONArray jsonArray=response.getJSONArray("articlesList");
            VolleyOperations vo= new VolleyOperations();
            if (Blog.user == null) {
                Blog.user = new DataHandlerUser().getUser(db, aes);
            }
            ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList = vo.getBlogsArrayList(jsonArray, Blog.user.getCourseId());
            dhb.insertBlog(blogArrayList,db);
             blogArrays=readVolleyInitialBlog(context,db,dhb,fragmentTransaction,aes,fragmentManager);

        } catch (Exception e) {
            System.out.println(e.toString());

        }
        return blogArrays;
    }

    /**
     * Hides the progress bar, then refreshes the fragment that Blog.fragmentNumber marks as open:
     * 1 for the list, 2 for the detail view. A null list only hides the bar.
     */
    public void updateFragment(ArrayList<com.obvelia.medical.obvelia.model.Blog> arrayList)
    {
        Blog.progressBar.setVisibility(View.INVISIBLE);
        if (arrayList != null) {
            for(int i=0;i<arrayList.size();i++)
            {
            }

            if(Blog.fragmentNumber==1)
            {
                BlogListFragment.blogArrayList=arrayList;
                try {
                    // detach and re-attach to redraw the fragment with the new list
                    Fragment fragment1=fragmentManager.findFragmentByTag(BlogListFragment.class.getName());
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.detach(fragment1);
                    ft.attach(fragment1);
                    // Unlike commitAllowingStateLoss, commit throws IllegalStateException once
                    // state is saved; that lands in the empty catch and the redraw is skipped.
                    ft.commit();
                }catch (Exception e)
                {

                }
            }
            if(Blog.fragmentNumber==2)
            {
                com.obvelia.medical.obvelia.model.Blog blog=null;
                // Looks for the article whose id equals BlogAdapter.blogId: for ids [5, 9, 12] and
                // blogId 9 the second entry is chosen, while blogId 7 matches nothing and the
                // detail view is left as is.
                for(int i=0;i<arrayList.size();i++)
                {
                    com.obvelia.medical.obvelia.model.Blog b= arrayList.get(i);
                    if(b.getId()==BlogAdapter.blogId)
                    {
                    blog=b;
                    break;
                        }
                }
                if(blog!=null)
                {
                    try {
                        // Both static ids are set to the matched id before the detail fragment is
                        // detached and re-attached.
                        BlogAdapter.blogId=blog.getId();
                        BlogDetailFragment.blogId=blog.getId();
                        Fragment fragment1=fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.detach(fragment1);
                        ft.attach(fragment1);
                        ft.commit();

                    }
                    catch (Exception e)
                    {

                    }
                }
            }
        }
    }

}
