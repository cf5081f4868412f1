/*
 * Displays a list of PaperInfo tests in a RecyclerView and turns taps on a row into the matching
 * next step. onBindViewHolder sets each row's views from its PaperInfo, from number and
 * functionname, and from the static FilteredData_Activity.id, unpacking extra fields from paper
 * names joined with ".::.". It then copies the row's values into the ViewHolder2. The holder's
 * click listeners read only those copied values to open analysis, start or resume a test, ask for
 * a test pattern, show lock or schedule messages, or reset an attempt on the server. Several
 * started activities receive their input through static fields that are set just before the start.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.WebViewNotes1;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.tests.FilteredDataListFragment;
import com.obvelia.medical.obvelia.tests.FilteredData_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesRecycler2FilterData extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to build every dialog and start every activity in this adapter. Each Intent
     * started from it carries FLAG_ACTIVITY_NEW_TASK.
     */
    private  Context mContext;
    /**
     * Backing list. Row position indexes it directly and getItemCount returns its size, so it must
     * not change without a RecyclerView notify call.
     */
    ArrayList<PaperInfo> paperInfos;
    FragmentManager fragmentManager;
    User user=null;
    /**
     * Position of this list within an outer list. It is copied into every holder and handed to
     * FilteredDataListFragment.outerPosition when a test starts.
     */
    int outerPosition;
    /**
     * functionname picks the display mode and tap routing by comparison with "testRecent",
     * "testRecent1", "testCrashCourse" and "targetHigh". selectedmode holds the pattern picked in
     * showDialog_pattern, with "" meaning none yet. Because it lives on the adapter, one pick is
     * shared by every row and by later pattern dialogs.
     */
    String functionname,selectedmode="";
    /**
     * When 0, every row shows its card, icon2 and duration and gets status icons. With
     * functionname "targetHigh", a value of 1 makes a tap open the paper PDF instead.
     */
    int number;
    /**
     * Hosting fragment, which may be null. When it is null, a successful reattempt reset leaves
     * the list untouched, and offline rows fall back to the HelperUtil dialog.
     */
    FilteredDataListFragment prepare_activity;

    /**
     * Read only by takeTest, where both branches set the same resume flag.
     */
    int fromFilter;

    public TestSeriesRecycler2FilterData(Context mContext, ArrayList<PaperInfo> paperInfos, FragmentManager fragmentManager, User user, int outerPosition, FilteredDataListFragment prepare_activity, String functionName, int number, int fromFilter) {
        this.mContext = mContext;
        this.paperInfos = paperInfos;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.outerPosition = outerPosition;
        this.functionname = functionName;
        this.prepare_activity=prepare_activity;
        this.number=number;
        this.fromFilter=fromFilter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Every row uses this
        // one layout and holder type.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.testseries_list_adapter, parent,false);
        return new ViewHolder2(view);

    }

    /**
     * Progress dialog shared by all holders of this adapter. setDialog builds it once, on its
     * first call.
     */
    Dialog dialog;
    AlertDialog.Builder builder;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only returns ViewHolder2, so this cast holds for every row.
        ViewHolder2 holder1= (ViewHolder2) holder;
        // Any RuntimeException from Picasso is dropped so the rest of the row still binds, without
        // a new image.
        try {
            Picasso
                    .with(mContext)
                    .load(paperInfos.get(position).getImage())
                    .fit()
                    .into(((ViewHolder2) holder).imageView);
        } catch (RuntimeException ex) {}

        // tv_Refresh, icon2 and date_icon draw their glyphs from this icon font. It is read from
        // assets on every bind.
        Typeface icons = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        holder1.tv_Refresh.setTypeface(icons);

        // There are three display modes. number 0, or one of the recent or crash-course function
        // names, shows the card, icon2 and duration. Any other case hides the status icon,
        // reattempt button, icon2 and duration, and keeps the card only for PDF papers (isPDF 1).
        if (number == 0) {
            holder1.cardview.setVisibility(View.VISIBLE);
            holder1.icon2.setVisibility(View.VISIBLE);
            holder1.duration.setVisibility(View.VISIBLE);
        } else if(functionname.equals("testRecent") || functionname.equals("testCrashCourse") || functionname.equals("testRecent1")) {
            holder1.cardview.setVisibility(View.VISIBLE);
            holder1.icon2.setVisibility(View.VISIBLE);
            holder1.duration.setVisibility(View.VISIBLE);
        }else {
            holder1.icon3.setVisibility(View.GONE);
            holder1.reattempt.setVisibility(View.GONE);
            holder1.icon2.setVisibility(View.GONE);
            holder1.duration.setVisibility(View.GONE);
            if (paperInfos.get(position).getIsPDF() == 1) {
                holder1.cardview.setVisibility(View.VISIBLE);
            } else {
                holder1.cardview.setVisibility(View.GONE);
            }
        }

        // Stored for the tap handler, which passes it to Analysis as a string extra.
        holder1.ispdf=paperInfos.get(position).getIsPDF();

        holder1.mainText.setText(paperInfos.get(position).getPaperName());
        holder1.paperName = paperInfos.get(position).getPaperName();
        // Reset on every bind because holders are recycled. Without it, a lock from an earlier row
        // would stay on this one.
        holder1.lockedtest = "0";
        // Packed names carry extra fields after the display name: segment 3 is the syllabus or
        // topic, 4 the live flag, 5 the lock flag and 6 the attempt code. "Mock
        // 1.::.a.::.b.::.syllabus.::.1.::.0.::.2" splits into Mock 1, a, b, syllabus, 1, 0, 2.
        // That gives the title Mock 1, a hidden syllabus, a Live Now badge, an unlocked row and
        // msg "2".
        if(paperInfos.get(position).getPaperName().contains(".::.")){
            String wholeName=paperInfos.get(position).getPaperName();

            // split takes a regular expression, so each '.' in the separator matches any single
            // character, not only a literal dot.
            String[] paper_Name = wholeName.split(".::.");
            holder1.mainText.setText(paper_Name[0]);
            holder1.paperName = paper_Name[0];
            // Every packed name needs at least four segments. With fewer, this index throws and
            // binding of the row fails.
            String sy=paper_Name[3];

            // The literal word "syllabus" means there is no syllabus to show. INVISIBLE keeps the
            // space of both views in the layout.
            if(sy.trim().equals("syllabus")){
                holder1.sylabbus.setText(sy);
                holder1.sylabbus.setVisibility(View.INVISIBLE);
                holder1.syl.setVisibility(View.INVISIBLE);
            }
            else {
                holder1.sylabbus.setVisibility(View.VISIBLE);
                holder1.syl.setVisibility(View.VISIBLE);

                // For activity id "331" the segment is shown as a topic line instead, and the
                // syllabus views are removed from the layout.
                if(FilteredData_Activity.id.equalsIgnoreCase("331")){

                    holder1.topic.setText("Topic: " + sy);
                    holder1.topic.setVisibility(View.VISIBLE
                    );
                    holder1.sylabbus.setVisibility(View.GONE);
                    holder1.syl.setVisibility(View.GONE);
                }
            }

            // Any value other than "0" locks the row. When there is no sixth segment, lockedtest
            // stays at its reset value of "0".
            if(paper_Name.length>5){
                String locked=paper_Name[5];
                if(locked.equals("0")){
                    holder1.lockedtest="0";
                }else {
                    holder1.lockedtest="1";
                    // The stop image is set here, and the locked branch after the status checks
                    // makes icon3 visible.
                    holder1.icon3.setImageResource(R.drawable.stop);
                }
            }


            // The display name and paperName are set again here from segment 0.
            if (paper_Name.length > 4) {
                String value = paper_Name[4];
                // Segment 4 is the live flag. "1" shows the Live Now badge; anything else hides
                // it, which also clears a badge left on a recycled row.
                if (value.equals("1")) {
                    holder1.mainText.setText(paper_Name[0]);
                    holder1.paperName = paper_Name[0];
                    holder1.tv_newupdate.setVisibility(View.VISIBLE);
                    holder1.tv_newupdate.setText("Live Now");
                } else {
                    holder1.mainText.setText(paper_Name[0]);
                    holder1.paperName = paper_Name[0];
                    holder1.tv_newupdate.setVisibility(View.GONE);
                }
                // Segment 6 is the attempt-limit code, read when a crash-course test in play state
                // is tapped. Values other than "0" to "3" leave msg as it was.
                if(paper_Name.length>6){
                    String istrue = paper_Name[6];
                    if(istrue.equals("0")){
                        holder1.msg="0";
                    }else   if(istrue.equals("1")){
                        holder1.msg="1";
                    }else   if(istrue.equals("2")){
                        holder1.msg="2";
                    }
                    else   if(istrue.equals("3")){
                        holder1.msg="3";
                    }
                }

            }
        }

        // Defaults for duration and question count. The try block below may overwrite duration.
        holder1.duration.setText(paperInfos.get(position).getPaperDuration());
        holder1.numberofQuestions.setText(paperInfos.get(position).getPaperQuestions() );

        // Any exception in here, for example from a null paper date, is swallowed, and the row
        // keeps whatever text was set before it.
        try{

            // Offline papers show the calendar glyph, and "coming soon" when no date is set.
            if (paperInfos.get(position).getIsOnline()==0){
                holder1.icon2.setText(R.string.icon_cal);
                if (paperInfos.get(position).getPaperDate().equals("")){
                    holder1.duration.setText("coming soon");
                }else{
                    holder1.duration.setText(paperInfos.get(position).getPaperDuration());
                }
            }
            // Activity id "331" overrides several views: the hourglass glyph replaces icon2, the
            // paper date is shown, and the duration is built from getHeadID. For example, 90 gives
            // "90 Mins".
            if(FilteredData_Activity.id.equalsIgnoreCase("331")){
                holder1.icon2.setText(R.string.icon_hour_glas);
                holder1.date_txt.setText(paperInfos.get(position).getPaperDate());
                holder1.date_icon.setVisibility(View.VISIBLE);
                holder1.date_txt.setVisibility(View.VISIBLE);
                holder1.duration.setText(paperInfos.get(position).getHeadID() + " Mins");
            }

        }catch (Exception e){}

        // Unlocked rows with status 1 or 2 get a status icon. Online papers show completed with
        // reattempt (isComplete 1), pause with reattempt (0), or play without reattempt (2).
        // Offline papers hide both, except for activity id "331", which shows stop. Other status
        // values leave icon3 and reattempt as they were before this bind.
        if(holder1.lockedtest.equals("0")){
            if (paperInfos.get(position).getStatus() == 1 || paperInfos.get(position).getStatus() == 2 ) {
                if (number == 0) {
                    if (paperInfos.get(position).getIsOnline() == 1) {
                        if (paperInfos.get(position).getIsComplete() == 1) {
                            holder1.icon3.setImageResource(R.drawable.completed);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.VISIBLE);
                        }
                        if (paperInfos.get(position).getIsComplete() == 0) {
                            holder1.icon3.setImageResource(R.drawable.pause);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.VISIBLE);
                        }
                        if (paperInfos.get(position).getIsComplete() == 2) {
                            holder1.icon3.setImageResource(R.drawable.play);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.icon3.setVisibility(View.GONE);
                        holder1.reattempt.setVisibility(View.GONE);
                        if(FilteredData_Activity.id.equalsIgnoreCase("331")) {
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.icon3.setImageResource(R.drawable.stop);
                        }
                    }
                    paperInfos.get(position).getStatus();
                } else if (functionname.equals("testRecent") || functionname.equals("testCrashCourse") || functionname.equals("testRecent1")) {
                    if (paperInfos.get(position).getIsOnline() == 1) {
                        if (paperInfos.get(position).getIsComplete() == 1) {
                            holder1.icon3.setImageResource(R.drawable.completed);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.VISIBLE);
                        }
                        if (paperInfos.get(position).getIsComplete() == 0) {
                            holder1.icon3.setImageResource(R.drawable.pause);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.VISIBLE);
                        }
                        if (paperInfos.get(position).getIsComplete() == 2) {
                            holder1.icon3.setImageResource(R.drawable.play);
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.reattempt.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.icon3.setVisibility(View.GONE);
                        holder1.reattempt.setVisibility(View.GONE);
                        if(FilteredData_Activity.id.equalsIgnoreCase("331")) {
                            holder1.icon3.setVisibility(View.VISIBLE);
                            holder1.icon3.setImageResource(R.drawable.stop);
                        }
                    }
                    paperInfos.get(position).getStatus();
                } else {
                    // Only the image changes here, because the display-mode step above already set
                    // icon3 to GONE for these lists.
                    holder1.icon3.setImageResource(R.drawable.stop);
                }
            }
        }else {
            // Locked rows show the stop icon whatever their status.
            holder1.icon3.setVisibility(View.VISIBLE);
            holder1.icon3.setImageResource(R.drawable.stop);
        }

        holder1.date_icon.setTypeface(icons);
        holder1.icon2.setTypeface(icons);
        // Row values are copied into the holder. The tap listeners read these instead of the list,
        // so a tap acts on the data from the most recent bind.
        holder1.paperId = paperInfos.get(position).getPaperID();
        holder1.isComplete = paperInfos.get(position).getIsComplete();
        holder1.status = paperInfos.get(position).getStatus();
        holder1.isOnline = paperInfos.get(position).getIsOnline();
        holder1.date = paperInfos.get(position).getPaperDate();
        holder1.paperInfo = paperInfos.get(position);
        holder1.outerPosition = outerPosition;
        holder1.innerPosition = position;

    }
    @Override
    public int getItemCount() {
        return paperInfos.size();
    }
    /**
     * Row holder. ButterKnife fills the annotated view fields through the generated binding class,
     * and the constructor registers the click listeners once. onBindViewHolder refreshes the plain
     * fields below for each row it shows.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder{

        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.package_list_topic)
        TextView topic;

        @BindView(R.id.prepare_list_adapter_imageView)
        ImageView imageView;

        @BindView(R.id.testseries_list_adapter_icon1)
        ImageView icon1;

        @BindView(R.id.testseries_list_adapter_icon2)
        TextView icon2;

        @BindView(R.id.testseries_list_adapter_date)
        TextView date_txt;

        @BindView(R.id.testseries_list_adapter_date_icon)
        TextView date_icon;

        @BindView(R.id.testseries_list_adapter_icon3)
        ImageView icon3;

        @BindView(R.id.testseries_list_adapter_no_of_questions)
        TextView numberofQuestions;

        @BindView(R.id.tv_Refresh)
        TextView tv_Refresh;

        @BindView(R.id.tv_newupdate)
        TextView tv_newupdate;

        @BindView(R.id.cardview)
        CardView cardview;

        @BindView(R.id.testseries_list_adapter_duration)
        TextView duration;

        @BindView(R.id.syl)
        TextView syl;
        @BindView(R.id.package_list_syllabus)
        TextView sylabbus;

        @BindView(R.id.reattempt)
        LinearLayout reattempt;
        /**
         * The list item itself, not a copy. A successful reset sets its isComplete to 2 before the
         * list is rebound.
         */
        PaperInfo paperInfo;
        String paperId;
        String paperName;
        int outerPosition,innerPosition;
        int isComplete,status;
        int isOnline;
        String date;
        /**
         * "0" means unlocked and "1" locked, taken from segment 5 of a packed name.
         */
        String lockedtest="0";
        /**
         * Attempt-limit code "0" to "3" from segment 6. It stays null until a packed name with a
         * seventh segment is bound, and the crash-course tap path treats null like "0".
         */
        String msg;
        /**
         * PDF flag of the row's paper, copied from isPDF on every bind.
         */
        int ispdf=0;



         public ViewHolder2(View view) {
            super(view);
             // Must run before the listeners below are set, because it assigns reattempt and the
             // other view fields.
             ButterKnife.bind(this,view);

             // reset the test on the server so it can be attempted again
             reattempt.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {

                     // Confirmation dialog docked to the bottom at full width. The window
                     // attributes are copied first, so only width, height, gravity and animation
                     // change.
                     final Dialog dialog = new Dialog(mContext);
                     dialog.setCancelable(true);
                     dialog.setContentView(R.layout.reset_test_confrim);
                     TextView ok = dialog.findViewById(R.id.ok);
                     TextView cancel = dialog.findViewById(R.id.cancel);

                     WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                     params.copyFrom(dialog.getWindow().getAttributes());
                     params.width = WindowManager.LayoutParams.MATCH_PARENT;
                     params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                     params.gravity = Gravity.BOTTOM;
                     params.windowAnimations = R.style.DialogAnimation;
                     dialog.getWindow().setAttributes(params);

                     dialog.show();

                     cancel.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialog.dismiss();
                         }
                     });

                     ok.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             try {

                                 // On a "true" status with a fragment present, the local analysis
                                 // for this paper is deleted and the row moves to play state
                                 // (isComplete 2). The list is then rebound and the fragment
                                 // reloads its data. The confirmation closes after any success
                                 // reply, even one that fails to parse. On a network error only
                                 // the progress dialog closes.
                                 IResult mResultCall = new IResult() {
                                     @Override
                                     public void notifySuccess(String requestType, JSONObject response) {
                                         try {

                                             setDialog(false);
                                             String status=response.getString("status");
                                             if(status.equals("true") && prepare_activity!=null) {
                                                 DatabaseHandler databaseHandler = new DatabaseHandler(mContext);
                                                 DataHandlerAnalysis dataHandlerAnalysis = new DataHandlerAnalysis();

                                                 // Removes this paper's stored analysis through the
                                                 // local database handler.
                                                 dataHandlerAnalysis.deleteAnalysisPaper(paperId, databaseHandler);
                                                 reattempt.setVisibility(View.GONE);
                                                 paperInfo.setIsComplete(2);
                                                 notifyDataSetChanged();
                                                 prepare_activity.isBackground = true;
                                                 prepare_activity.checkData();
                                             }
                                         } catch (JSONException e) {
                                         }
                                         dialog.dismiss();
                                     }
                                     @Override
                                     public void notifyError(String requestType, VolleyError error) {
                                         setDialog(false);
                                     }
                                 };

                                 HelperVolley mVolleyService = new HelperVolley(mResultCall,mContext);
                                 String resetTest = "https://api.example/apis/v1/prepare/tests/reAttemptTest.php?";
                                 // Progress is shown before the request and hidden first thing in
                                 // both callbacks.
                                 setDialog(true);

                                 // Form-style parameters built from the user's email, app name,
                                 // platform, version and paper id. The reply arrives in
                                 // mResultCall.
                                 String pramas = "email=" + user.getEmail()+ "&appName=" + Constant.appName + "&platform=android&version=39&paperID="+paperId;
                                 mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","" + pramas, null,mContext,resetTest);

                             } catch (Exception ex) {
                             }
                         }
                     });
                 }
             });

             // Taps are routed in this order. The targetHigh list with number 1 opens the paper
             // PDF. Locked rows get the plans dialog. Unlocked rows with status 1 or 2 open
             // analysis, start or resume the test, or explain when it goes live. Other statuses
             // get the plans dialog.
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     if (functionname.equals("targetHigh") && number == 1) {

                         if (status == 1 || status == 2) {
                             Intent notes = new Intent(mContext, WebViewNotes1.class);
                             // WebViewNotes1 takes its request settings through these static
                             // fields, so they are set before the activity starts.
                             WebViewNotes1.callApi = 1;
                             WebViewNotes1.url = "https://api.example/apis/v1/prepare/get-paper-pdf.php?";
                             WebViewNotes1.paperId = paperId;
                             notes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                             notes.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                             mContext.startActivity(notes);
                         }else
                         {
                             new HelperUtil();
                         }
                     } else if(lockedtest.equals("0")){
                         if (status == 1 || status == 2) {
                             if (isOnline == 1) {
                                 if (isComplete == 1) {
                                     // Completed: opens the analysis screen for this paper,
                                     // passing its name, list function and PDF flag.
                                     Intent analysis = new Intent(mContext, Analysis.class);
                                     analysis.putExtra("paperId", paperId);
                                     analysis.putExtra("paperName", paperName);
                                     analysis.putExtra("from", "0");
                                     analysis.putExtra("functionName",functionname);
                                     analysis.putExtra("ispdf",""+ispdf);

                                     analysis.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                     mContext.startActivity(analysis);
                                 }
                                 if (isComplete == 0) {
                                     // Paused: the recent lists and activity id "331" first ask
                                     // for a test pattern, and others resume directly.
                                     if(functionname.equals("testRecent") ||  functionname.equals("testRecent1") || FilteredData_Activity.id.equalsIgnoreCase("331")) {
                                         showDialog_pattern();
                                     }
                                     else{
                                         takeTest(0,"");
                                     }
                                 }
                                 if (isComplete == 2) {
                                     if(functionname.equals("testRecent")  || functionname.equals("testRecent1") || FilteredData_Activity.id.equalsIgnoreCase("331")) {
                                         showDialog_pattern();
                                     }
                                     else if(functionname.equals("testCrashCourse")){
                                         // Crash-course attempt limits: "0" or no value starts directly. "1"
                                         // and "2" warn and then allow a start. "3" blocks the
                                         // start (see showDialog_msg).
                                         if(msg == null || msg.equals("0")){
                                             takeTest(0,"");
                                         }
                                         else   if(msg.equals("1")){
                                             showDialog_msg("You can attempt any Test 5 Times only.");
                                         }else  if(msg.equals("2")){
                                             showDialog_msg("You are left with one more test.");
                                         } else   if(msg.equals("3")){
                                             showDialog_msg("Oops! You have already attempted this test 5 times. Hence, you cannot attempt this test.");
                                         }
                                     }
                                     else
                                         takeTest(0,"");
                                 }
                             } else {
                                 // Offline: explains when the test goes live.
                                 HelperUtil alertdialog = new HelperUtil();
                                 String createStrTime = "";
                                 // A missing or empty date, or one containing "Coming", means the test has
                                 // no live date yet.
                                 if (date == null || date.equals("") || date.contains("Coming")) {
                                     createStrTime = "This test will be live soon";
                                 } else {
                                     createStrTime = "This test will go live on " + date;
                                 }
                                 try {
                                     // With the fragment's timer flag set and the fragment
                                     // present, this adapter's own dialog offers the schedule or
                                     // FAQ link (type 1, clickPackages 2). Otherwise HelperUtil
                                     // shows a plain close dialog.
                                     if (FilteredDataListFragment.timerSet == 1 && prepare_activity != null) {
                                         showDialog(mContext, createStrTime, "Want to see the complete schedule?", "close", 1, 2,user.getCourseId());
                                     } else {
                                         alertdialog.showDialog(mContext, createStrTime, " ", "close", 1, 2,user.getCourseId());
                                     }
                                 }catch(Exception ex){}
                             }

                         } else {
                             // Any status other than 1 or 2 shows the plans dialog with a VIEW
                             // PLANS button.
                             HelperUtil alertdialog=new HelperUtil();
                             alertdialog.showDialog(mContext, "This test is available under Test Series / COMBO Pack", "", "VIEW PLANS", 0, 1,user.getCourseId());
                         }
                     } else {
                         HelperUtil alertdialog=new HelperUtil();
                         alertdialog.showDialog(mContext, "This test is available under Crash Course / Test Series / COMBO Pack", "", "VIEW PLANS", 0, 1,user.getCourseId());
                     }
                 }
             });
        }

         /**
          * Shows or hides the shared progress dialog. It does nothing below Lollipop, because
          * AlertDialog.Builder.setView(int) needs API 21. The builder and dialog are created on
          * the first call and reused, so show and hide calls from any holder act on the same
          * dialog.
          */
         private void setDialog(boolean show) {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 if(builder==null){
                     builder = new AlertDialog.Builder(mContext);
                     builder.setView(R.layout.progress);
                     dialog = builder.create();
                 }
                 if (show) dialog.show();
                 else dialog.dismiss();
             }
         }

         /**
          * Warning popup for crash-course attempt limits. The msg parameter is the text shown,
          * while this.msg is the holder's code. It is only called when that code is "1", "2" or
          * "3", so this.msg is non-null here. "3" hides the start button and the start handler
          * checks it again; other codes dismiss the popup and start the test.
          */
         public void showDialog_msg(String msg) {
             try{

                 final Dialog dialog = new Dialog(mContext);
                 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                 dialog.setContentView(R.layout.start_test_pop_up);
                 TextView ok = (TextView) dialog.findViewById(R.id.tv_strttest);
                 TextView close = (TextView) dialog.findViewById(R.id.head4);
                 TextView text = (TextView) dialog.findViewById(R.id.head1);
                 text.setText(msg);
                 close.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         dialog.dismiss();
                     }
                 });
                 if(this.msg.equals("3")){
                     ok.setVisibility(View.INVISIBLE);
                 }else{
                     ok.setVisibility(View.VISIBLE);
                 }

                 ok.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         if(!ViewHolder2.this.msg.equals("3")){
                             dialog.dismiss();
                             takeTest(0,"");
                         }
                     }
                 });

                 dialog.show();
             }catch (Exception ex){}
         }

         /**
          * Asks for a test pattern. radio1 sets "1", which opens review mode through
          * vollegyReviewmode; radio2 sets "2", which starts the test with that mode. With no
          * pattern picked yet, a prompt is shown instead.
          */
         public void showDialog_pattern() {
             try{

                 final Dialog dialog = new Dialog(mContext);
                 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                 dialog.setContentView(R.layout.choose_pattern_pop_up_testmode);
                 TextView ok = (TextView) dialog.findViewById(R.id.tv_strttest);
                 RadioGroup radioGroup=dialog.findViewById(R.id.radioGroup);
                 radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                     @Override
                     public void onCheckedChanged(RadioGroup radioGroup, int i) {
                         switch (i){
                             case R.id.radio1:{
                                 selectedmode="1";
                                 break;
                             }
                             case R.id.radio2:{
                                 selectedmode="2";
                                 break;
                             }
                         }
                     }
                 });


                 ok.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         if(selectedmode.isEmpty()){
                             HelperUtil alertdialog=new HelperUtil();
                             alertdialog.showDialog(mContext, "Please choose any pattern to start test.","","",1,1,user.getCourseId());

                         }else {
                            if(selectedmode.equals("2")){
                                takeTest(0,selectedmode);
                            }else if(selectedmode.equals("1")){
                                vollegyReviewmode();
                            }

                         }
                     }
                 });

                 dialog.show();
             }catch (Exception ex){}
         }

         /**
          * Asks the server for the question bank tied to this paper and course. On success,
          * qBankID is parsed to an int and MCQBankTakeTest opens with it as subjectId, with its
          * static positions reset to 0. A missing or non-numeric qBankID throws inside the try, so
          * nothing opens. Network errors are ignored.
          */
         public void vollegyReviewmode() {
             IResult mResultCall;
             mResultCall = new IResult() {
                 @Override
                 public void notifySuccess(String requestType, JSONObject response) {

                     try {
                     String subid=response.getString("qBankID");
                     Intent intent = new Intent(mContext, MCQBankTakeTest.class);
                     intent.putExtra("subjectId", Integer.parseInt(subid));
                     intent.putExtra("headInf", "");
                     intent.putExtra("subHeadInf", "");
                     intent.putExtra("funname",functionname);
                     try {
                         MCQBankTakeTest.outsidePosition = 0;
                         MCQBankTakeTest.insidePosition = 0;
                     } catch (Exception e) {

                     }
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     mContext.startActivity(intent);

                     }catch (Exception ex){

                     }
                 }

                 @Override
                 public void notifyError(String requestType, VolleyError error) {}
             };
             HelperVolley mVolleyService = new HelperVolley(mResultCall,mContext);
             try{
                 mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&paperID=" + paperId + "&appName=" + Constant.appName + "&courseID="+user.getCourseId()+"&platform=android&version=39", null, mContext,
                         "https://api.example/apis/v1/prepare/mcqs/mcqReviewPracticeMode.php?");
             }catch (Exception e ){

             }

         }
        /**
         * Starts TakeTest for this row. TakeTest.paperInfo and the fragment's resume flag and
         * positions are static fields set before the start. The Intent carries the paper id, name,
         * function name and the mode parameter, which is "" for a direct start and "2" from the
         * pattern dialog. Nothing happens when user or mContext is null.
         */
        public void takeTest(int fromPrepare,String selectedmode) {

             if(fromFilter==2){
                 FilteredDataListFragment.resume=1;

             }else {
                 FilteredDataListFragment.resume=1;
             }

            if (user != null && mContext != null) {
                try {

                    Intent notes = new Intent(mContext, TakeTest.class);
                    TakeTest.paperInfo=paperInfo;

                    FilteredDataListFragment.outerPosition =outerPosition;
                    FilteredDataListFragment.innerPosition = innerPosition;

                    notes.putExtra("paperId", paperId);
                    notes.putExtra("paperName", paperName);
                        notes.putExtra("functionName",functionname);
                    notes.putExtra("selectedmode",selectedmode);

                        notes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(notes);
                }catch (Exception e){}
            }
         }

    }

    /**
     * Popup with three headings and two buttons. type 1 relabels head3 as "VIEW FAQs"; any other
     * type keeps heading3 and shows the premium ribbon icon. Tapping head3 closes the popup. For
     * clickPackages 1 it then opens a web page when courseId is above 4, or the Packages screen
     * otherwise. For clickPackages 2 it opens a web page chosen by courseId. head4 only closes the
     * popup.
     */
    public void showDialog(Context mContext, String heading1, String heading2, String heading3, int type,int clickPackages,int courseId) {
        if(mContext!=null){
         try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);
            ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
            TextView head1 = (TextView) dialog.findViewById(R.id.head1);
            TextView head2= (TextView) dialog.findViewById(R.id.head2);
            TextView head3 = (TextView) dialog.findViewById(R.id.head3);
            TextView head4 = (TextView) dialog.findViewById(R.id.head4);
            head1.setText(heading1);
            head2.setText(heading2);
            head3.setText(heading3);

            try {
                // If the font asset cannot be loaded, the default typeface stays.
                Typeface type_face = Typeface.createFromAsset(mContext.getAssets(), "verdana.ttf");
                head1.setTypeface(type_face);
                head2.setTypeface(type_face);
                head3.setTypeface(type_face);
                head4.setTypeface(type_face);
            }catch(Exception e){

            }


            if(type==1) {
                head3.setText("VIEW FAQs");
                heading1.contains("soon");
            }

            else
                icon.setImageResource(R.drawable.ribbon_premium);

            // on click, close the dialog and open the matching page
            head3.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if(clickPackages ==1){
                        if (courseId>4){
                            Intent intent= new Intent(mContext,WebView.class);
                            intent.putExtra("url","https://portal.example/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }else {
                            Intent packageIntent = new Intent(mContext, Packages.class);
                            packageIntent.putExtra("dashBoardType", "packages");
                            packageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(packageIntent);
                        }
                    }
                     if(clickPackages ==2){
                            String link="https://portal.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                            // Course ids 1 to 3 get their own FAQ page, and 5 to 8 keep the
                            // default schedule page. Any other id, including 4, gets an empty url.
                            switch (courseId){
                                case 1 : link="https://portal.example/faqs.php";break;
                                case 2 : link="https://portal.example/dental-faqs.php";break;
                                case 3 : link="https://portal.example/fmge-faqs.php";break;
                                case 5 :
                                case 6 :
                                case 7 :
                                case 8 :
                                    break;
                                default : link="";break;
                            }

                        dialog.dismiss();
                        Intent packageIntent = new Intent(mContext, WebView.class);
                        packageIntent.putExtra("url",link);

                        packageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(packageIntent);
                    }
                }
            });

            head4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            }catch (Exception e){}
        }
    }
}
