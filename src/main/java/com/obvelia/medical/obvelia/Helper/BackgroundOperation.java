/*
 * Parses a JSON response on a worker thread with a helper chosen by the type string, then hands
 * the parsed list back to that same helper on the UI thread so it can refresh its view.
 * doInBackground creates the helper and fills the matching list field, and onPostExecute reads
 * both fields, so the two methods communicate only through this object's state. Callers pass the
 * JSON text as params[0] for every type except "solutions", which reads the response and analysis
 * fields instead. Several types also forward the function field to their helper.
 */
package com.obvelia.medical.obvelia.Helper;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.MainActivityHelper;
import com.obvelia.medical.obvelia.blog.BlogHelper;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.model.AllRecentExam;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.model.Blog;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.StudyyourselfDashboardBody;
import com.obvelia.medical.obvelia.model.TargetBanner;
import com.obvelia.medical.obvelia.model.TargetVideo;
import com.obvelia.medical.obvelia.model.TestSeriesTitle;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.packages.PackageHelper;
import com.obvelia.medical.obvelia.prepare.AllQbankHelper;
import com.obvelia.medical.obvelia.prepare.AllSubjectsHelper;
import com.obvelia.medical.obvelia.prepare.SprintHelper;
import com.obvelia.medical.obvelia.targethigh.TargetBannerHelper;
import com.obvelia.medical.obvelia.targethigh.TargetVideoHelper;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.SrpHelper;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;
import com.obvelia.medical.obvelia.tests.RecentExamHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String result is a fixed marker; the parsed data reaches onPostExecute through the fields
 * below.
 */
public class BackgroundOperation extends AsyncTask<String, String, String> {
    boolean appUpdate = false;
    String type;
    MainActivity mainActivity;
    SrpHelper srpHelper;
    BlogHelper blogHelper;
    PackageHelper packageHelper;
    AllSubjectsHelper subjectsHelper;
    RecentExamHelper examHelper;
    TargetVideoHelper videoHelper;
    TargetBannerHelper bannerHelper;
    AllQbankHelper qbankHelper;
    SprintHelper sprintHelper;
    EcomHelper ecomHelper;
    MainActivityHelper mainActivityHelper;
    /**
     * Extra selector forwarded to the recentexam, targetvideo, targetbanner, qbank, sprint and
     * target helpers; it stays null unless the two-string constructor or the caller sets it.
     */
    public String function;
    /**
     * Read only by the "solutions" case, which ignores params, so the caller must set this and
     * analysis before execute().
     */
    public JSONObject response;
    public Analysis analysis;
    public SolutionFragment solutionFragment;
    ArrayList<srpFaculty> srpFaculties;
    ArrayList<Blog> blogArrayList;
    ArrayList<Packages> packageArrayList;
    /**
     * Filled by both the "subjects" and "qbank" cases.
     */
    ArrayList<AllSubjects> subjectsArrayList;
    ArrayList<AllRecentExam> recentexamArrayList;
    ArrayList<TargetVideo> targetvideoArrayList;
    ArrayList<TargetBanner> targetbannerArrayList;
    /**
     * Filled by both "sprint" and "target", which make the same SprintHelper call.
     */
    ArrayList<StudyyourselfDashboardBody> sprintArrayList;
    ArrayList<BookCategory> bookCategoryArrayList;
    ArrayList<dashBoardCourseTitle> courseArrayList;
    ArrayList<TestSeriesTitle> testSeriesTitles;

    /**
     * Use this for types whose helper does not take function; for the others it would be passed as
     * null.
     */
    public BackgroundOperation(String type) {
        this.type = type;

    }

    public BackgroundOperation(String type, MainActivity mainActivity) {
        this.type = type;
        this.mainActivity = mainActivity;
    }

    /**
     * Needed for the types that forward function to their helper.
     */
    public BackgroundOperation(String type, String function) {
        this.type = type;
        this.function = function;
    }

    @Override
    protected String doInBackground(String... params) {
        JSONException e;
        // A null type makes this String switch throw NullPointerException, and an unrecognised
        // type does nothing before returning.
        switch (type) {
            case "srp":
                try {
                    // The JSON is parsed before the helper exists, so malformed text leaves
                    // srpHelper null and onPostExecute skips the update. If the helper's own parse
                    // throws instead, the helper is set but srpFaculties keeps its previous value
                    // (null on a fresh task).
                    JSONObject jsonObject = new JSONObject(params[0]);
                    srpHelper = new SrpHelper();
                    srpFaculties = srpHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }

                break;
            // Handled the same way as "srp", both here and in onPostExecute.
            case "srpDirect":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    srpHelper = new SrpHelper();
                    srpFaculties = srpHelper.insertResponseBackground(jsonObject);

                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "blog":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    blogHelper = new BlogHelper();
                    blogArrayList = blogHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            // Both labels share this branch here, and they have identical branches in
            // onPostExecute.
            case "packages":
            case "packagesDirect":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    packageHelper = new PackageHelper();
                    packageArrayList = packageHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "subjects":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    subjectsHelper = new AllSubjectsHelper();
                    subjectsArrayList = subjectsHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "recentexam":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    examHelper = new RecentExamHelper();
                    recentexamArrayList = examHelper.insertResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "targetvideo":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    videoHelper = new TargetVideoHelper();
                    targetvideoArrayList = videoHelper.insertResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "targetbanner":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    bannerHelper = new TargetBannerHelper();
                    targetbannerArrayList = bannerHelper.insertbannerResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "qbank":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    qbankHelper = new AllQbankHelper();
                    // Stores into the same field as "subjects", and onPostExecute's "qbank" case
                    // reads it from there.
                    subjectsArrayList = qbankHelper.insertResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "sprint":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    sprintHelper = new SprintHelper();
                    sprintArrayList = sprintHelper.insertResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            // Same SprintHelper call as "sprint"; function is what lets the helper tell the two
            // apart.
            case "target":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    sprintHelper = new SprintHelper();
                    sprintArrayList = sprintHelper.insertResponseBackground(jsonObject, function);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "ecom":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    ecomHelper = new EcomHelper();
                    bookCategoryArrayList = ecomHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "mainActivity":
                try {
                    JSONObject jsonObject = new JSONObject(params[0]);
                    mainActivityHelper = new MainActivityHelper();
                    courseArrayList = mainActivityHelper.insertResponseBackground(jsonObject);
                } catch (JSONException e1) {
                    e = e1;
                }
                break;
            case "solutions":
                // No parsing step here: analysis consumes the prepared response directly, so a
                // null analysis throws on the worker thread.
                analysis.insertResponseBackground(response);
                break;
        }

        // Constant value; onPostExecute does not read it.
        return "one";
    }

    @Override
    protected void onPreExecute() {


    }

    /**
     * Runs on the UI thread after doInBackground, so the helpers' view updates happen off the
     * worker thread.
     */
    @Override
    protected void onPostExecute(String result) {
        switch (type) {
            case "srp":
                // Null when the JSON text failed to parse, because the helper is created only
                // after parsing succeeds.
                if (srpHelper != null) {
                    srpHelper.updateFragment(srpFaculties);
                }
                super.onPreExecute();
                break;
            case "srpDirect":
                if (srpHelper != null) {
                    srpHelper.updateFragment(srpFaculties);
                }
                super.onPreExecute();
                break;
            case "blog":
                if (blogHelper != null) {
                    blogHelper.updateFragment(blogArrayList);
                }
                super.onPreExecute();
                break;
            case "packages":
                if (packageHelper != null) {
                    packageHelper.updateFragment(packageArrayList);
                }
                super.onPreExecute();
                break;
            case "packagesDirect":
                if (packageHelper != null) {
                    packageHelper.updateFragment(packageArrayList);
                }
                super.onPreExecute();
                break;

            case "ecom":
                if (ecomHelper != null) {
                    ecomHelper.updateFragment(bookCategoryArrayList);
                }
                super.onPreExecute();
                break;

            case "mainActivity":
                if (mainActivityHelper != null) {
                    mainActivityHelper.updateFragment(courseArrayList);
                }
                super.onPreExecute();
                break;
            case "qbank":
                if (qbankHelper != null) {
                    qbankHelper.updateFragment(subjectsArrayList);
                }

            case "sprint":
                if (sprintHelper != null) {
                    sprintHelper.updateFragment(sprintArrayList);
                }

                break;
            case "target":
                if (sprintHelper != null) {
                    sprintHelper.updateFragment(sprintArrayList);
                }

                break;
            case "recentexam":
                if (examHelper != null) {
                    examHelper.updateFragment(recentexamArrayList);
                }

                break;
            case "targetvideo":
                if (videoHelper != null) {
                    videoHelper.updateFragment(targetvideoArrayList);
                }

                break;
            case "targetbanner":
                if (bannerHelper != null) {
                    // The banner helper has its own update method name, unlike the other helpers.
                    bannerHelper.updateFragmentBanner(targetbannerArrayList);
                }

                break;
            case "solutions":
                // No null check on this path, so analysis must still be set when the task
                // finishes.
                analysis.setSolutions();
                break;
        }
    }
}
