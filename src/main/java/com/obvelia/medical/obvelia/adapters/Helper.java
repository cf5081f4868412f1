/*
 * Turns a string action key, plus an optional value, into a screen launch, a share sheet, a store
 * or browser page, a server call or a local logout. nextIntent is the entry point: it stores its
 * context and value in fields and then runs one switch case per key. checkRecordingPlayers and
 * logout read that stored context, so they rely on an earlier nextIntent call on the same
 * instance. Values with several parts are joined by ".::." and split into name, id and function
 * name. Both logout paths clear the local database and the "nursing" preferences, then open the
 * login screen in a fresh task.
 */
package com.obvelia.medical.obvelia.adapters;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.AboutMentors_Activity;
import com.obvelia.medical.obvelia.AllAboutExams_Activity;
import com.obvelia.medical.obvelia.BookMark_Activity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Contact_Us_Activity;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Faq_activity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.Login_Activity;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.Notifications;
import com.obvelia.medical.obvelia.NursingSchoolrship_Activity;
import com.obvelia.medical.obvelia.Profile_Activity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.SidePannel.UserVoiceActivity;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.WebViewNotes1;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.channel_partner.ChannelPartnerViewPager;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.PrepareEnotes_Activity;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.Sprint_Fragment;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.studyyourself.Study_yourself_Activity;
import com.obvelia.medical.obvelia.targethigh.GoldenPoints_Activity;
import com.obvelia.medical.obvelia.targethigh.TargetHigh_Activity;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.tests.Most_RecentExam;

import java.util.List;

import org.json.JSONObject;

public class Helper {


    /**
     * Assigned only in nextIntent, and read by checkRecordingPlayers and logout, so those two
     * methods work with whatever context the last nextIntent call left here.
     */
    Context context;
    /**
     * Holds the same string as the value argument of the last nextIntent call. openLiveTest,
     * analysisLiveTest, showMentor, callApi and openBrowser read this field instead of the local
     * value1.
     */
    String url;

    /**
     * buttonLink selects the case, and value carries that case's argument: a URL, an id or a
     * ".::."-joined triple. For the cases that check it, outSide == 1 adds FLAG_ACTIVITY_NEW_TASK,
     * which Android needs to start an activity from a context that is not an activity. Other cases
     * set the flag unconditionally. An unknown key reaches default and does nothing. An exception
     * in any case is caught and printed, so bad input means no screen opens instead of a crash.
     */
    public void nextIntent(String buttonLink, Context contextNew, String value, int outSide) {
        try {
            context = contextNew;

            url = value;
            String value1 = value;
            switch (buttonLink) {
                // testSeries, mocktestclick and moveToModelTest open the same exam list with
                // function name "testYourself". They differ only in the fromwebview extra: "0"
                // here and "2" for the other two.
                case "testSeries":
                    Intent intentSeries = new Intent(context, Most_RecentExam.class);
                    // setFlags replaces all existing flags before addFlags adds CLEAR_TOP. If this
                    // screen already runs in the task, the screens above it are finished and it
                    // comes to the front.
                    intentSeries.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentSeries.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentSeries.putExtra("functionname","testYourself");
                    intentSeries.putExtra("fromwebview", "0");
                    context.startActivity(intentSeries);
                    break;
                case "targetHigh":
                    Intent intentTarget = new Intent(context, TargetHigh_Activity.class);
                    intentTarget.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentTarget.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentTarget.putExtra("functionname","");
                    intentTarget.putExtra("fromwebview", "0");
                    context.startActivity(intentTarget);
                    break;
                // Same extras as targetHigh, an empty function name and fromwebview "0", but a
                // different target screen.
                case "targetHigh2":
                    Intent intentTarget1 = new Intent(context, GoldenPoints_Activity.class);
                    intentTarget1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentTarget1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentTarget1.putExtra("functionname","");
                    intentTarget1.putExtra("fromwebview", "0");
                    context.startActivity(intentTarget1);
                    break;
                case "mocktestclick":
                    Intent intent1 = new Intent(context, Most_RecentExam.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("functionname","testYourself");
                    intent1.putExtra("fromwebview", "2");
                    context.startActivity(intent1);
                    break;

                // testRecent and testCrashCourse pass the key itself as the function name and set
                // no fromwebview extra.
                case "testRecent":
                    Intent intent2 = new Intent(context, Most_RecentExam.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("functionname",buttonLink);

                    context.startActivity(intent2);
                    break;

                case "testCrashCourse":
                    Intent intent3 = new Intent(context, Most_RecentExam.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent3.putExtra("functionname",buttonLink);

                    context.startActivity(intent3);
                    break;

                // Opens the SRP screen in srpDirect mode for the fixed id "52", after resetting
                // the static srpSecondFragment.directCity to 0. srpDetails sends the same extras
                // but leaves that static as it is.
                case "showSRP":
                    Intent intentSrp = new Intent(context, Srp.class);
                    intentSrp.putExtra("dashBoardType","srpDirect");
                    intentSrp.putExtra("srpId","52");

                    srpSecondFragment.directCity = 0;
                    if (outSide == 1) {
                        intentSrp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentSrp);
                    break;
                // The WebViewNotes1 statics are assigned before startActivity, so they already
                // hold the call flag, endpoint and paper id when the new screen starts.
                case "showchannelpartners":
                    Intent intentpartner = new Intent(context, ChannelPartnerViewPager.class);
                    intentpartner.putExtra("headertxt","Our Channel Partners");
                    WebViewNotes1.callApi = 1;
                    WebViewNotes1.url = "https://api.app.example/apis/v1/blogs/get-about-exams-pdf.php?";
                    WebViewNotes1.paperId = "201";
                    intentpartner.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentpartner.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentpartner);
                    break;

                // Unlike most outSide-aware cases, this one always sets FLAG_ACTIVITY_NEW_TASK and
                // passes the key as function name.
                case "olympiad":
                    Intent intentNusring = new Intent(context, NursingSchoolrship_Activity.class);
                    intentNusring.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentNusring.putExtra("functionname",buttonLink);
                    context.startActivity(intentNusring);

                    break;

                // Opens the analysis screen for one fixed paper id and name, with from "1" and
                // empty head fields. analysisLiveTest below sends the same extras for a paper id
                // taken from the value.
                case "olympiad2":
                    Intent intentNusring1 = new Intent(context, Analysis.class);
                    intentNusring1.putExtra("paperId", "324332ccb5a2bf1d7d99");
                    intentNusring1.putExtra("paperName", "Scholarship Test");
                    intentNusring1.putExtra("from", "1");
                    intentNusring1.putExtra("headId", "");
                    intentNusring1.putExtra("headTitle", "");
                    intentNusring1.putExtra("functionName", buttonLink);
                    intentNusring1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentNusring1);
                    break;

                // showBooks, showBookSingle and myOrders all open Ecommerce and differ only in the
                // static ecommerceDirect. It is empty here, the given value for showBookSingle and
                // "-1" for myOrders. Because it is a static and not an extra, it must be set
                // before startActivity.
                case "showBooks":
                    Ecommerce.ecommerceDirect="";
                    Intent intent4=new Intent(context,Ecommerce.class);
                    if(outSide==1) {
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent4);
                    break;

                case "openBookmark":
                    Intent intentbook = new Intent(context, BookMark_Activity.class);
                    if (outSide == 1) {
                        intentbook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentbook);
                    break;

                case "openNotifications":
                    Intent intentnotification = new Intent(context, Notifications.class);
                    if (outSide == 1) {
                        intentnotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentnotification);
                    break;
                // openRefer and openEarnPrepcash open the same screen and differ only in the int
                // extra "refer": 1 here, 0 there.
                case "openRefer":
                    Intent intentRefer = new Intent(context, ReferAndEarn.class);
                    intentRefer.putExtra("refer", 1);
                    if (outSide == 1) {
                        intentRefer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentRefer);
                    break;
                case "openEarnPrepcash":
                    Intent intentEarm = new Intent(context, ReferAndEarn.class);
                    intentEarm.putExtra("refer", 0);
                    if (outSide == 1) {
                        intentEarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentEarm);
                    break;
                // Blog.direct is reset to 0 here. SingleArticle sets it to a parsed article id
                // instead.
                case "showArticleList":
                    Intent intentArticle = new Intent(context, Blog.class);
                    Blog.direct = 0;
                    if (outSide == 1) {
                        intentArticle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentArticle);
                    break;
                case "allAboutExams":
                    Intent intentexams = new Intent(context, AllAboutExams_Activity.class);
                    intentexams.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentexams);
                    break;
                // Builds a plain-text ACTION_SEND and wraps it in a chooser. The chooser gets
                // NEW_TASK because the stored context need not be an activity. Any exception is
                // swallowed, so a failed share shows nothing.
                case "shareBox":

                    try {


                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                        intent.putExtra(Intent.EXTRA_TEXT, "Download the ExampleLearn app. The app contains Video lectures, Exam Discussion and Q Bank for Nursing exams preparation." +
                                " To download the app, visit: https://play.google.com/store/apps/details?id=com.example.learnapp");
                        Intent shareIntent = Intent.createChooser(intent, "Share via");
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(shareIntent);

                    } catch (Exception e) {

                    }
                    break;
                // The whole value goes through unchanged as the "url" extra. openDailyUpdates
                // below does exactly the same.
                case "openWebView":
                    Intent intentWeb = new Intent(context, WebView.class);
                    intentWeb.putExtra("url", value1);
                    if (outSide == 1) {
                        intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentWeb);
                    break;
                // Example: value "Physics.::.12.::.qod" splits into funnameQod "Physics",
                // subjectId "12" and functionName "qod". The screen then gets subjectId 12,
                // "Physics" as both head extras and "qod" as funname.
                case "openQOD":
                    {
                        String funnameQod = null, subjectId = value1, functionName = null;

                        // Without the separator, the whole value is taken as the subject id, and
                        // the head and funname extras stay null.
                        if (value1.contains(".::.")) {
                            String[] separate = value1.split(".::.");
                            funnameQod = separate[0];
                            subjectId = separate[1];
                            functionName = separate[2];
                        }
                        Intent intentQod = new Intent(context, MCQBankTakeTest.class);
                        // A non-numeric subject id throws NumberFormatException here. The outer
                        // catch handles it, so no screen opens.
                        intentQod.putExtra("subjectId", Integer.parseInt(subjectId));
                        intentQod.putExtra("headInf", funnameQod);
                        intentQod.putExtra("subHeadInf", funnameQod);
                        intentQod.putExtra("funname", functionName);
                        try {
                            // Resets both static positions of MCQBankTakeTest to 0 before the
                            // screen starts.
                            MCQBankTakeTest.outsidePosition = 0;
                            MCQBankTakeTest.insidePosition = 0;
                        } catch (Exception e) {

                        }
                        intentQod.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentQod.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        context.startActivity(intentQod);
                    }
                    break;
                // Starts the exam list exactly as mocktestclick does.
                case "moveToModelTest":
                    Intent intentTake = new Intent(context, TakeTest.class);
                    Intent intent5 = new Intent(context, Most_RecentExam.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent5.putExtra("functionname","testYourself");
                    intent5.putExtra("fromwebview", "2");
                    context.startActivity(intent5);

                    break;
                case "openLiveTest":
                    {
                        // paperId stays null unless the stored url holds the ".::." separator.
                        // Without it, TakeTest receives a null paperId.
                        String paperId = null;

                        if (url.contains(".::.")) {

                            // Example: "live.::.9876.::.x" splits into three parts, and the second
                            // one, "9876", becomes the paper id. A value with only one separator
                            // has no third part, so reading separate[2] throws and the outer catch
                            // stops the launch.
                            String[] separate = url.split(".::.");

                            String funnameQod = separate[0];
                            paperId = separate[1];
                            String functionName = separate[2];


                        }

                        Intent intenttakeliveTest = new Intent(context, TakeTest.class);


                        intenttakeliveTest.putExtra("paperId", paperId);
                        intenttakeliveTest.putExtra("paperName", "");
                        intenttakeliveTest.putExtra("slectedyear", "");
                        // The function name sent is the key "openLiveTest", not the third part of
                        // the value.
                        intenttakeliveTest.putExtra("functionName", buttonLink);

                        intenttakeliveTest.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intenttakeliveTest.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        context.startActivity(intenttakeliveTest);
                    }
                    break;
                case "analysisLiveTest":
                    {
                        // Parses the paper id the same way as openLiveTest, with the same null and
                        // too-few-parts behaviour.
                        String paperId = null;

                        if (url.contains(".::.")) {

                            String[] separate = url.split(".::.");

                            String funnameQod = separate[0];
                            paperId = separate[1];
                            String functionName = separate[2];


                        }

                        Intent analysis = new Intent(context, Analysis.class);
                        analysis.putExtra("paperId", paperId);
                        analysis.putExtra("paperName", "");
                        analysis.putExtra("from", "1");
                        analysis.putExtra("headId", "");
                        analysis.putExtra("headTitle", "");
                        analysis.putExtra("functionName", buttonLink);
                        analysis.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(analysis);
                    }
                    break;

                // The value goes through unchanged as the "url" extra. openFAQ and
                // openDailyUpdates pass theirs the same way.
                case "uservoice":
                    Intent intentuservoice = new Intent(context, UserVoiceActivity.class);
                    intentuservoice.putExtra("url", value1);
                    if (outSide == 1) {
                        intentuservoice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentuservoice);
                    break;

                case "openFAQ":
                    Intent intentFaq = new Intent(context, Faq_activity.class);
                    intentFaq.putExtra("url", value1);
                    if (outSide == 1) {
                        intentFaq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentFaq);
                    break;
                case "openDailyUpdates":
                    Intent intentDaily = new Intent(context, WebView.class);
                    intentDaily.putExtra("url", value1);
                    if (outSide == 1) {
                        intentDaily.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentDaily);
                    break;
                case "showBookSingle":
                    Ecommerce.ecommerceDirect = value1;
                    Intent Singlebook = new Intent(context, Ecommerce.class);
                    if (outSide == 1) {
                        Singlebook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(Singlebook);
                    break;
                case "myOrders":
                    Ecommerce.ecommerceDirect = "-1";
                    Intent orderList = new Intent(context, Ecommerce.class);
                    if (outSide == 1) {
                        orderList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(orderList);
                    break;
                // The value must be an integer string, because it is parsed into Blog.direct.
                // Anything else throws and the outer catch prevents the launch.
                case "SingleArticle":
                    Intent single = new Intent(context, Blog.class);
                    Blog.direct = Integer.parseInt(value1);
                    if (outSide == 1) {
                        single.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(single);
                    break;

                case "srpDetails":
                    Intent intentSrpDetails = new Intent(context, Srp.class);
                    intentSrpDetails.putExtra("dashBoardType","srpDirect");
                    intentSrpDetails.putExtra("srpId","52");

                    if (outSide == 1) {
                        intentSrpDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentSrpDetails);

                    break;

                // The three package cases open one screen, chosen by dashBoardType.
                // "packagesDirect" carries the value as packageId, while "packages" and
                // "renewpackage" send no id.
                case "SinglePackage":
                    Intent intentPackagePkg = new Intent(context, Packages.class);
                    intentPackagePkg.putExtra("dashBoardType","packagesDirect");
                    intentPackagePkg.putExtra("packageId",value1);
                    if (outSide == 1) {
                        intentPackagePkg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentPackagePkg);

                    break;


                case "PackagesListStoryboard":

                    Intent intentPackagesList = new Intent(context, Packages.class);
                    intentPackagesList.putExtra("dashBoardType","packages");
                    if (outSide == 1) {
                        intentPackagesList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentPackagesList);

                    break;

                case "renewpackage":

                    Intent intentPackages = new Intent(context, Packages.class);
                    intentPackages.putExtra("dashBoardType","renewpackage");
                    if (outSide == 1) {
                        intentPackages.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentPackages);

                    break;

                // The wallet key opens the profile screen and always starts it with NEW_TASK and
                // CLEAR_TOP.
                case "appWallet":

                    Intent intentWallet = new Intent(context, Profile_Activity.class);


                    intentWallet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWallet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentWallet);

                    break;



                // Opens the subjects list with subject id "0" and sets the static
                // Prepare_Second_Page_Fragment.refresh to 1 before starting.
                case "qbank":

                    Intent intentQbank = new Intent(context, PrepareEnotes_Activity.class);


                    Intent intent9 = new Intent(context, PrepareEnotes_Activity.class);
                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent9.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent9.putExtra("functionname","subjects");
                    intent9.putExtra("subjectid","0");
                    Prepare_Second_Page_Fragment.refresh=1;
                    context.startActivity(intent9);

                    break;



                // Starts Sprint_Fragment with function "sprint" and subject id "0". It sets the
                // same refresh static as qbank.
                case "openSprint":

                    Intent intentSprint = new Intent(context, Sprint_Fragment.class);

                    intentSprint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentSprint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentSprint.putExtra("functionname","sprint");
                    intentSprint.putExtra("subjectid","0");
                    Prepare_Second_Page_Fragment.refresh=1;
                    context.startActivity(intentSprint);

                    break;

                // Only this case puts the function extra after the flags. The order has no effect,
                // since flags and extras are independent.
                case "videos":

                    Intent intent10 = new Intent(context, Study_yourself_Activity.class);
                    if (outSide == 1) {
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent10.putExtra("functionname","videos");
                    context.startActivity(intent10);



                    break;

                // Every extra here is fixed: function "video", section "1", issubject "0" and head
                // "1". None comes from the value.
                case "examDiscussion":

                    Intent intent11=new Intent(context,Prepare_Subect_Detail_Activtiy.class);
                    intent11.putExtra("functionName","video");
                    intent11.putExtra("sectionid","1");
                    intent11.putExtra("issubject","0");
                    intent11.putExtra("headid","1");
                    intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent11);


                    break;

                // Sends int extras, quesId 0 and paperId 1, where most cases send string extras.
                case "showMentorUnPaid":

                    Intent intent12 = new Intent(context, WebView1.class);
                    intent12.putExtra("quesId", 0);
                    intent12.putExtra("paperId", 1);
                    if (outSide == 1) {
                        intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent12);

                    break;

                case "doubts":

                    Intent intent13 = new Intent(context, DoubtActivity.class);
                    if (outSide == 1) {
                        intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent13);

                    break;

                case "openContactUs":
                    Intent intent14 = new Intent(context, Contact_Us_Activity.class);
                    intent14.putExtra("where", "helper");
                    if (outSide == 1) {
                        intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent14);

                    break;

                // Logs out locally without contacting the server, using the databaseHandler,
                // sharedPreferences and editor fields that logout's success path also uses.
                case "ic_launcherut":
                    // Clears local user data and returns to the login screen
                    databaseHandler=new DatabaseHandler(context);
                    databaseHandler.deleteAllContent();
                    // This resets the same "nursing" preference keys as logout. Keep the two lists
                    // in step, or one logout path will leave user data behind.
                    sharedPreferences=context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
                    editor=sharedPreferences.edit();
                    editor.putInt("userId",0);
                    editor.putInt("notificationNumber",0);
                    editor.putString("userEmail", "");
                    editor.putString("userPhone","");
                    editor.putInt("userPrepCash",0);
                    // commit writes synchronously, so the reset values are stored before the login
                    // screen starts and reads them.
                    editor.commit();
                    Intent intent = new Intent(context, Login_Activity.class);

                    // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so
                    // Back cannot return to screens that were open while signed in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Staring Login Activity
                    context.startActivity(intent);

                    break;

                // Always adds NEW_TASK and passes the stored url field as the "url" extra.
                case "showMentor":
                    Intent intent16 = new Intent(context, AboutMentors_Activity.class);
                    intent16.putExtra("url", url);
                    intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent16);
                    break;

                // Needs a value with at least three ".::." parts. With fewer, indexing separate[2]
                // throws, the outer catch takes it and nothing opens.
                case "openAsNotification":
                    String[] separate = value1.split(".::.");
                    NotificationHelper helper = new NotificationHelper();
                    helper.outsideIntent = 1;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
                    String response = sharedPreferences.getString("AESKey", "");
                    // Passes the second part twice, then the third part, the "AESKey" preference
                    // (empty when unset) and 0. outsideIntent is set to 1 on the helper before the
                    // call.
                    helper.nextIntent(separate[1], separate[1], separate[2], context, response, 0);
                    break;


                case "playstore":
                    // Tries the market: scheme first. If no installed app handles it,
                    // ActivityNotFoundException leads to the http store page for the same package
                    // name.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        context.startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }

                    break;
                // Sends the stored url as a POST through volley. The result shows up only as a
                // dialog.
                case "callApi":
                    volley(url, context);
                    break;

                // Hands the stored url to whichever app handles ACTION_VIEW for it. A malformed or
                // unhandled URI throws, and the outer catch handles it.
                case "openBrowser":

                    Uri uriBrowser = Uri.parse(url);

                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW,uriBrowser);
                    context.startActivity(intentBrowser);


                    break;

                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Written on every loop pass in checkRecordingPlayers. It ends true only when the loop stopped
     * on the matching package, because break leaves it set.
     */
    Boolean blogAppInstalled;

    // Opens the blog in the companion app when it is installed, otherwise in a web view.
    public void checkRecordingPlayers(int blogId) {

        try {

            Log.d("checkRecordingPlayers","checkRecordingPlayers");


            // Scans the installed applications with no extra flags. This uses the stored context
            // field, so it depends on an earlier nextIntent call.
            List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(0);

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String currentPackageName = context.getApplicationContext().getPackageName();

            for (ApplicationInfo appInfo : list) {

                // FLAG_SYSTEM has the value 1, so masking flags with it and comparing to 1 skips
                // system apps.
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                    continue;

                if (appInfo.packageName.equals(currentPackageName))
                    continue;


                // On a match, starts the Blog activity inside that package through an explicit
                // ComponentName with blogId as an int extra. break then keeps blogAppInstalled
                // true.
                if (appInfo.packageName.equals("com.obvelia.medicalprep")) {




                    Log.d("checkRecordingPlayers1","checkRecordingPlayers1");

                    blogAppInstalled=true;
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.obvelia.medicalprep", "com.obvelia.medical.obvelia.blog.Blog"));
                    intent.putExtra("blogId", blogId);
                    context.startActivity(intent);
                    break;
                } else {
                    // Every non-matching app sets the flag back to false, so after the loop it
                    // only reflects whether the loop broke on a match.
                    blogAppInstalled=false;
                }

            }

            // Fallback: appends the blog id to the blog base URL, so blogId 42 opens ".../blog/42"
            // in the in-app web view.
            if(!blogAppInstalled){

                Log.d("checkRecordingPlayers2","checkRecordingPlayers2");

                Intent intentWebView=new Intent(context, WebView.class);
                intentWebView.putExtra("url", "https://blog.vendor.example/blog/"+blogId);
                context.startActivity(intentWebView);
            }

        }
        catch (Exception e) {

            // Any failure, including a launch that fails for the explicit component, is only
            // logged, and no fallback runs.
            Log.d("Exception",e.toString());

        }


    }

    /**
     * Posts to the given url through the shared queue from HelperVolley.getQueue. No getParams
     * override exists, so the request sends no form body.
     */
    private void volley(String url, final Context context) {
        RequestQueue requestQueue = HelperVolley.getQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String message = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "message" is absent. message then stays
                    // null and the catch shows nothing.
                    message = jsonObject.getString("message");
                    new LoginHelper();
                    // Success shows the server's message in the modal dialog built by showToast.
                    showToast(message, context);

                } catch (Exception e) {
                    // message is non-null here only when parsing succeeded and showToast itself
                    // threw. The plain Toast is then the fallback.
                    if (message != null) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };
        // 50000 ms timeout with 0 retries, so a slow server gets one long attempt and no repeat.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding request to volley request queue
        requestQueue.add(stringRequest);

    }

    /**
     * Despite its name, shows a modal dialog from the loginerror layout, not a Toast. The message
     * goes into error_msg and the "text" view is hidden.
     */
    public void showToast(String message, Context context) {


        Dialog dialog = new Dialog(context);
        // Not cancelable, so Back and taps outside do not close it. The ok view's listener is the
        // only way out.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView okImage = (TextView) dialog.findViewById(R.id.imageView16);
        TextView textView = (TextView) dialog.findViewById(R.id.error_msg);
        TextView done = (TextView) dialog.findViewById(R.id.text);
        done.setVisibility(View.GONE);
        textView.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures dialog, which works because the local is
                // effectively final.
                dialog.dismiss();
            }
        });
        dialog.show();


    }
    /**
     * Shared by the ic_launcherut case and logout's success callback. Each use assigns these
     * fields fresh before using them.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    DatabaseHandler databaseHandler;
    /**
     * Sends a logout request for the current user. Local data is cleared only in notifySuccess, so
     * if the request fails the user stays signed in on the device. It uses the stored context
     * field, so nextIntent must have run on this instance first.
     */
    public void logout() {

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {


                    // Same clearing and login-screen launch as the ic_launcherut case. Any
                    // exception here is swallowed, which can leave the logout half done.
                    databaseHandler=new DatabaseHandler(context);
                    databaseHandler.deleteAllContent();

                    sharedPreferences=context.getSharedPreferences("nursing",Context.MODE_PRIVATE);
                    editor=sharedPreferences.edit();
                    editor.putInt("userId",0);
                    editor.putInt("notificationNumber",0);
                    editor.putString("userEmail", "");
                    editor.putString("userPhone","");
                    editor.putInt("userPrepCash",0);
                    editor.commit();

                    Intent intent = new Intent(context, Login_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Staring Login Activity
                    context.startActivity(intent);





                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, context);
        try {

            // Builds a key=value string joined with &: the email of MainActivity.user,
            // Constant.appName, platform android, version 39 and the current Firebase instance
            // token. If building it throws, for example because the user is null, the catch ends
            // the logout silently without sending a request.
            String data = "email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&token=" + FirebaseInstanceId.getInstance().getToken();
            // Tagged "POSTCALL" and sent to the logout endpoint through HelperVolley's encrypted
            // post. iResult receives the outcome.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", data, null, context, "https://api.app.example/apis/v1/user/logout.php?");


        } catch (Exception e) {

        }
    }



}
