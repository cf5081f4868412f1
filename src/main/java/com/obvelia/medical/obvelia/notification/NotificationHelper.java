/*
 * Maps a notification's function name and comma-separated value to an Intent for the matching
 * screen. When startNow is 0, each case starts the activity on the given context and the method
 * returns null. Otherwise the built Intent is returned without being started. When outsideIntent
 * is 1, FLAG_ACTIVITY_NEW_TASK is added, which Android requires when the context is not an
 * Activity. Several cases pass data through static fields such as Blog.direct,
 * Ecommerce.ecommerceDirect, srpSecondFragment.directCity and Constant.videoTitle, and those
 * fields are set even when the Intent is only returned.
 */
package com.obvelia.medical.obvelia.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.testSeries.Analysis;

public class NotificationHelper {
    public int outsideIntent=0;
    /**
     * functionValue is split on commas and each case reads fields by index. Too few fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric id throws NumberFormatException from
     * parseInt. Only the playstore case and the MCQ parse catch anything. A null functionName
     * throws NullPointerException from the string switch.
     */
    public Intent nextIntent(String functionName, String notificationId, String functionValue, Context context, String aesKey,int startNow){
        Intent intent=null;
        switch (functionName){
            case "SinglePackage":
                intent = new Intent(context, Packages.class);
                intent.putExtra("dashBoardType","packagesDirect");
                // Only the first comma field is used as the package id; a value with no comma is
                // used whole.
                intent.putExtra("packageId",functionValue.split(",")[0]);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            // The first field is an app package id, which becomes a market: URI. If no installed
            // app handles that URI, startActivity throws ActivityNotFoundException, and the catch
            // here absorbs it.
            case "playstore": try {
                String appPackageName =functionValue.split(",")[0];
                Intent myIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +appPackageName));
                if(startNow==0) {
                    if(outsideIntent==1){
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(myIntent);
                    intent=null;
                }else {
                    intent=myIntent;
                }
            }catch (Exception e){}
                break;
            case "SingleArticle":
                intent = new Intent(context, Blog.class);
                // Example: the value "42,Intro" sets Blog.direct to 42, while "abc" throws
                // NumberFormatException out of nextIntent.
                Blog.direct = Integer.parseInt(functionValue.split(",")[0]);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }


                break;

            case "ReferAndEarnViewController":
                intent = new Intent(context, ReferAndEarn.class);
                // ReferAndEarn gets refer 1 here and refer 0 in the next case; the two cases
                // differ only in that extra.
                intent.putExtra("refer", 1);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;

            case "EarnPrepcashViewController":
                intent = new Intent(context, ReferAndEarn.class);
                intent.putExtra("refer", 0);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "PackagesListStoryboard":
                intent = new Intent(context, Packages.class);
                // Opens the same activity as SinglePackage; the two cases differ only in
                // dashBoardType "packages" and the absence of a packageId.
                intent.putExtra("dashBoardType","packages");
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "PrepareViewControllerScreen":
                intent = new Intent(context, Prepare_Second_Page_Fragment.class);
                Prepare_Second_Page_Fragment.refresh=1;
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "StartTestView":
                // The exam URL is built from the first field and the stored user's email, phone
                // and course id. The value needs a second field because that becomes paperName.
                // Example: "17,Mock Test" gives paperId "17", paperName "Mock Test", and
                // paperID=17 in the URL.
                User user = new DataHandlerUser().getUser(new DatabaseHandler(context), aesKey);
                String url="https://exam.app.example/exam/initializeExam.php?paperID="+functionValue.split(",")[0]+"&userEmail="+user.getEmail()+"&phone="+user.getPhone()+"&course="+user.getCourseId()+"&app="+1+"&android="+1+"&email="+user.getEmail();
                intent = new Intent(context, TakeTest.class);
                intent.putExtra("takeTest", url);
                intent.putExtra("paperId", functionValue.split(",")[0]);
                intent.putExtra("paperName", functionValue.split(",")[1]);
                intent.putExtra("fromWhere", "dashBoard");
                intent.putExtra("functionName",functionName);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "AnalysisViewController":
                intent = new Intent(context, Analysis.class);
                // Needs at least paperId and paperName; a single field throws
                // ArrayIndexOutOfBoundsException at fields[1].
                String[] fields = functionValue.split(",");
                String paperId = fields[0];
                String paperName = fields[1];
                intent.putExtra("from", "0");
                intent.putExtra("paperId", paperId);
                intent.putExtra("paperName", paperName);
                intent.putExtra("functionName",functionName);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;

            case "MCQViewStart":
                // Fields are read by position: 0 is the subject id, 2 the sub-heading and 3 the
                // heading, and field 1 is not used.
                String[] field=functionValue.split(",");
                new DataHandlerUser().getUser(new DatabaseHandler(context), aesKey);
                intent = new Intent(context, MCQBankTakeTest.class);
                Log.d("subject id is",field[0]);
                // A non-numeric subject id falls back to 0 with empty headings. Fewer than four
                // fields throws ArrayIndexOutOfBoundsException, which this catch does not cover.
                // Example: "5,x,Sub,Head" gives subjectId 5, subHeadInf "Sub" and headInf "Head".
                try {
                    intent.putExtra("subjectId", Integer.parseInt(field[0]));
                    intent.putExtra("headInf", field[3]);
                    intent.putExtra("subHeadInf", field[2]);
                }catch (NumberFormatException e){
                    intent.putExtra("subjectId", 0);
                    intent.putExtra("headInf", "");
                    intent.putExtra("subHeadInf", "");

                }
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "VideoStart":
                // The video id goes out as the subjectId extra and the title goes through the
                // static Constant.videoTitle. The early return gives the same result as the shared
                // return at the end.
                String  videoid=functionValue.split(",")[0];
                String videoTitlenew=functionValue.split(",")[1];
                intent = new Intent(context, FreeVideoActivity.class);
                intent.putExtra("subjectId", videoid);
                Constant.videoTitle = videoTitlenew;
                intent.putExtra("paper", "0");
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }else {
                    return intent;
                }
                break;

            case "ArticleListStoryboard":
                intent = new Intent(context, Blog.class);
                // Resets Blog.direct to 0 so an id left by an earlier SingleArticle or
                // WebViewWithContent call does not carry over.
                Blog.direct = 0;
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "WebViewWithContent":
                String[] fields1=functionValue.split(",");
                // Opens Blog the same way SingleArticle does, with the first field parsed into
                // Blog.direct.
                intent = new Intent(context, Blog.class);
                Blog.direct = Integer.parseInt(fields1[0]);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }else {
                    return intent;
                }
                break;
            case "BooksListViewController":
                // The empty string clears any book id that SingleBookList left in this static.
                com.obvelia.medical.obvelia.Ecommerce.ecommerceDirect="";
                intent = new Intent(context, Ecommerce.class);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "SingleBookList":
                // The first field is stored as a string, unparsed, in the static that Ecommerce
                // reads.
                com.obvelia.medical.obvelia.Ecommerce.ecommerceDirect=functionValue.split(",")[0];
                intent = new Intent(context, Ecommerce.class);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "WebViewController":
                // Reuses the fields array declared in the AnalysisViewController case. The cases
                // of a Java switch share one scope, so that declaration is in scope here even
                // though its case did not run.
                fields=functionValue.split(",");
                intent = new Intent(context, WebView.class);
                intent.putExtra("url",fields[0]);
                intent.putExtra("titlenew",fields[1]);
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
                // and that flag is added only when outsideIntent is 1 and the activity is started
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }else {
                    return intent;
                }
                break;
            case "SRPStory":
                intent = new Intent(context, Srp.class);
                intent.putExtra("dashBoardType","srpDirect");
                // srpId is "1" in both SRP cases. The only difference is directCity: 0 here, and
                // the parsed first field in SRPDetails.
                intent.putExtra("srpId","1");
                srpSecondFragment.directCity=0;
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
            case "SRPDetails":
                intent = new Intent(context, Srp.class);
                intent.putExtra("dashBoardType","srpDirect");
                intent.putExtra("srpId","1");
                srpSecondFragment.directCity=Integer.parseInt(functionValue.split(",")[0]);
                if(startNow==0) {
                    if(outsideIntent==1){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    intent=null;
                }
                break;
        }
        // Null when the activity was started here, when no case matched the name, or when the
        // playstore case failed; otherwise this is the built Intent.
        return intent;
    }
}
