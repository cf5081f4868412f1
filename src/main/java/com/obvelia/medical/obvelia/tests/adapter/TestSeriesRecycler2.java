/*
 * Fills a RecyclerView list of test papers and turns taps on a row into the next step for that
 * paper. onBindViewHolder copies one PaperInfo into a ViewHolder2, unpacks the combined paper name
 * and picks the status icon. The holder keeps the paper's id, flags and positions, so its click
 * listeners, set once in its constructor, act on whichever paper was last bound. A row tap opens
 * results, starts a test through takeTest, shows an attempt-limit or pattern dialog, or explains
 * why the paper is locked. The reattempt button asks for confirmation, posts a reset request and,
 * on success, clears the stored analysis and reloads the host activity. The progress dialog and
 * the chosen pattern are adapter fields shared by every holder.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.FragmentManager;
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

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.tests.FilteredDataListFragment;
import com.obvelia.medical.obvelia.tests.Tests_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesRecycler2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backs the rows, which read it by position on every bind; a successful reset changes a
     * PaperInfo inside it.
     */
    ArrayList<PaperInfo> paperInfos;
    FragmentManager fragmentManager;
    User user = null;
    /**
     * Position of this list inside an outer list; copied into every holder and handed to
     * Tests_Activity by takeTest.
     */
    int outerPosition;
    /**
     * Pattern picked in the pattern dialog, "1" to "4", with empty meaning none yet. It lives on
     * the adapter, so once chosen it carries over to later takeTest calls from any row.
     */
    String selectedyear = "";
    String functionname;
    /**
     * Progress dialog and its builder, created lazily by setDialog and shared by all holders.
     */
    Dialog dialog;
    AlertDialog.Builder builder;
    Tests_Activity prepare_activity;
    /**
     * 0 makes row taps follow the test flow; any other value makes them open the paper's PDF view
     * instead.
     */
    int number;
    /**
     * 2 makes takeTest set the resume flag on FilteredDataListFragment; other values set it on
     * Tests_Activity.
     */
    int fromFilter;

    public TestSeriesRecycler2(Context mContext, ArrayList<PaperInfo> paperInfos, FragmentManager fragmentManager, User user
            , int outerPosition, Tests_Activity prepare_activity, String functionname, int number
            , int fromFilter) {
        this.mContext = mContext;
        this.paperInfos = paperInfos;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.outerPosition = outerPosition;
        this.functionname = functionname;
        this.prepare_activity = prepare_activity;
        this.number = number;
        this.fromFilter = fromFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testseries_list_adapter, parent, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int innerPosition) {
        ViewHolder2 holder2 = (ViewHolder2) holder;
        try {
            // Any RuntimeException from the image load is swallowed so that the rest of the row
            // still binds.
            Picasso.with(mContext).load(paperInfos.get(innerPosition).getImage()).fit().into(((ViewHolder2) holder).imageView);
        } catch (RuntimeException ex) {
        }
        // The icon font is loaded from assets on every bind and applied to tv_Refresh and icon2,
        // which draw their glyphs with it.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        holder2.tv_Refresh.setTypeface(font);
        // msg and clickability are reset first because holders are recycled; without this a row
        // would keep the previous paper's attempt state.
        holder2.msg = "";
        holder2.itemView.setClickable(true);
        // Paper name packs several fields separated by ".::.": [0] title, [3] syllabus, [4] attempt state
        if (paperInfos.get(innerPosition).getPaperName().contains(".::.")) {
            // Example: "Mock 1.::.a.::.b.::.Anatomy.::.2" gives the title "Mock 1", the syllabus
            // "Anatomy" and msg "2".
            String[] NameArr = paperInfos.get(innerPosition).getPaperName().split(".::.");
            // Syllabus needs at least four parts. The literal word "syllabus" is set but hidden
            // with INVISIBLE, which keeps its space in the layout; any other text is shown.
            if (NameArr.length > 3) {
                String pr = NameArr[3];
                if (pr.trim().equals("syllabus")) {
                    holder2.sylabbus.setText(pr);
                    holder2.sylabbus.setVisibility(View.INVISIBLE);
                    holder2.syl.setVisibility(View.GONE);
                } else {
                    holder2.sylabbus.setText(pr);
                    holder2.sylabbus.setVisibility(View.VISIBLE);
                    holder2.syl.setVisibility(View.GONE);
                }

            }
            // The fifth part is the attempt state read on tap. Only "0" to "3" are copied; any
            // other value leaves msg empty, so later taps on a not-started paper find no matching
            // branch.
            if (NameArr.length > 4) {
                holder2.mainText.setText(NameArr[0]);
                holder2.paperName = NameArr[0];
                holder2.paperName = NameArr[0];
                if (NameArr[4].equals("0")) {
                    holder2.msg = "0";
                } else if (NameArr[4].equals("1")) {
                    holder2.msg = "1";
                } else if (NameArr[4].equals("2")) {
                    holder2.msg = "2";
                } else if (NameArr[4].equals("3")) {
                    holder2.msg = "3";
                }

            } else {
                holder2.mainText.setText(NameArr[0]);
                holder2.paperName = NameArr[0];
                holder2.paperName = NameArr[0];
            }
        } else {
            // A name without the separator is used whole as the title.
            holder2.mainText.setText(paperInfos.get(innerPosition).getPaperName());
            holder2.paperName = paperInfos.get(innerPosition).getPaperName();
        }
        holder2.duration.setText(paperInfos.get(innerPosition).getPaperDuration());
        holder2.paperduration = paperInfos.get(innerPosition).getPaperDuration();
        holder2.numberofQuestions.setText(paperInfos.get(innerPosition).getPaperQuestions());
        // Status 1 or 2 takes the playable branch, the same check the row click handler makes; any
        // other status shows the stop image and hides reattempt.
        if (paperInfos.get(innerPosition).getStatus() == 1 || paperInfos.get(innerPosition).getStatus() == 2) {

            // Icon by isComplete: 1 shows the completed image, 0 pause and 2 play. Reattempt is
            // shown for 1 and 0. Offline papers show neither the icon nor reattempt.
            if (paperInfos.get(innerPosition).getIsOnline() == 1) {
                if (paperInfos.get(innerPosition).getIsComplete() == 1) {
                    holder2.icon3.setImageResource(R.drawable.completed);
                    holder2.icon3.setVisibility(View.VISIBLE);
                    holder2.reattempt.setVisibility(View.VISIBLE);
                }
                if (paperInfos.get(innerPosition).getIsComplete() == 0) {
                    holder2.icon3.setImageResource(R.drawable.pause);
                    holder2.icon3.setVisibility(View.VISIBLE);
                    holder2.reattempt.setVisibility(View.VISIBLE);
                }
                if (paperInfos.get(innerPosition).getIsComplete() == 2) {
                    // A paper reported as "0 Ques" has nothing to take, so its row is made
                    // unclickable and shows no icon.
                    if (paperInfos.get(innerPosition).getPaperQuestions().equals("0 Ques")) {
                        holder2.icon3.setVisibility(View.GONE);
                        holder2.itemView.setClickable(false);
                    } else {
                        holder2.icon3.setImageResource(R.drawable.play);
                        holder2.icon3.setVisibility(View.VISIBLE);
                        holder2.reattempt.setVisibility(View.GONE);
                    }

                }
            } else {
                holder2.icon3.setVisibility(View.GONE);
                holder2.reattempt.setVisibility(View.GONE);
            }
            paperInfos.get(innerPosition).getStatus();


        } else {
            holder2.icon3.setVisibility(View.VISIBLE);
            holder2.icon3.setImageResource(R.drawable.stop);
            holder2.reattempt.setVisibility(View.GONE);
        }

        // The assignments below are what the click listeners read. They must be refreshed on every
        // bind because the listeners were attached only once, when the holder was created.
        holder2.icon2.setTypeface(font);
        holder2.paperId = paperInfos.get(innerPosition).getPaperID();
        holder2.isComplete = paperInfos.get(innerPosition).getIsComplete();
        holder2.status = paperInfos.get(innerPosition).getStatus();
        holder2.isOnline = paperInfos.get(innerPosition).getIsOnline();
        holder2.date = paperInfos.get(innerPosition).getPaperDate();
        holder2.paperInfo = paperInfos.get(innerPosition);
        holder2.outerPosition = outerPosition;
        holder2.innerPosition = innerPosition;
    }

    @Override
    public int getItemCount() {
        return paperInfos.size();
    }

    /**
     * Row holder whose views are filled by the generated binding. Its listeners, set once, read
     * the paper fields last written by onBindViewHolder.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView mainText;
        TextView duration;
        ImageView icon1;
        ImageView icon3;
        TextView icon2;
        TextView sylabbus;
        TextView syl;
        TextView numberofQuestions;
        ImageView imageView;
        TextView tv_Refresh;
        LinearLayout reattempt;

        String paperId;

        int isComplete;
        int status;
        int isOnline;

        String paperName;
        String paperduration;
        PaperInfo paperInfo;

        int innerPosition, outerPosition;
        /**
         * Attempt state "0" to "3" taken from the paper name, or empty; it decides between
         * starting a test and showing a limit notice.
         */
        String msg;

        String date;

        public ViewHolder2(View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, since reattempt stays null until
            // the views are bound.
            ButterKnife.bind(this, itemView);
            // Reattempt shows a confirmation dialog at full width along the bottom of the screen;
            // OK sends the reset request and cancel only dismisses it.
            reattempt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.reset_test_confrim);
                    TextView ok = dialog.findViewById(R.id.ok);
                    TextView cancel = dialog.findViewById(R.id.cancel);

                    WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    // Copying the window's current attributes first keeps its other settings; only
                    // the size, gravity and animation are replaced.
                    wlp.copyFrom(dialog.getWindow().getAttributes());
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setAttributes(wlp);
                    dialog.show();
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // Callback for the reset POST; the progress dialog is hidden on
                                // both success and error. Only a response status of "true" while a
                                // host activity exists clears the paper's stored analysis, marks
                                // it not started, rebinds every row and asks the activity to
                                // reload in the background.
                                IResult mResultCallback = new IResult() {

                                    @Override
                                    public void notifySuccess(String requestType, JSONObject response) {
                                        try {
                                            setDialog(false);
                                            if (response.getString("status").equals("true") && prepare_activity != null) {
                                                DatabaseHandler db = new DatabaseHandler(mContext);
                                                new DataHandlerAnalysis().deleteAnalysisPaper(paperId, db);
                                                reattempt.setVisibility(View.GONE);
                                                // isComplete 2 makes the next bind show the play
                                                // image and hide reattempt for this paper.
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
                                HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);
                                // The spinner is shown before the request is sent so that it
                                // covers the whole network round trip until the callback hides it.
                                setDialog(true);
                                // The email, app name, platform and paper id travel as one
                                // form-style parameter string to the reattempt endpoint.
                                mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&paperID=" + paperId, null, mContext, "https://api-server.example/apis/v1/prepare/tests/reAttemptTest.php?");
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            });
            // With number 0 a tap follows the test flow by status, online flag and isComplete;
            // otherwise it opens the paper's PDF for status 1 or 2.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (number == 0) {
                        if (status == 1 || status == 2) {

                            if (isOnline == 1) {
                                // Completed online papers open the analysis screen; paused ones
                                // resume through takeTest.
                                if (isComplete == 1) {
                                    Intent intent = new Intent(mContext, Analysis.class);
                                    intent.putExtra("paperId", paperId);
                                    intent.putExtra("paperName", paperName);
                                    intent.putExtra("functionName", functionname);
                                    intent.putExtra("from", "0");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                                if (isComplete == 0) {
                                    takeTest(0, "");
                                }
                                if (isComplete == 2) {
                                    // For not-started papers, tab "3" and the targetHigh function
                                    // check msg directly, while others first ask for a pattern and
                                    // then apply the same msg check. Example: msg "2" shows the
                                    // one-more-test notice, whose OK still starts the test.
                                    if (Tests_Activity.tabid.equals("3")) {
                                        if (msg.equals("0")) {
                                            takeTest(0, "");
                                        } else if (msg.equals("1")) {
                                            showDialog_msg("You can attempt any Test 5 Times only.");
                                        } else if (msg.equals("2")) {
                                            showDialog_msg("You are left with one more test.");
                                        } else if (msg.equals("3")) {
                                            showDialog_msg("Oops! You have already attempted this test 5 times. Hence, you cannot attempt this test.");
                                        }
                                    } else {
                                        if (functionname.equals("targetHigh")) {
                                            if (msg.equals("0")) {
                                                takeTest(0, "");
                                            } else if (msg.equals("1")) {
                                                showDialog_msg("You can attempt any Test 5 Times only.");
                                            } else if (msg.equals("2")) {
                                                showDialog_msg("You are left with one more test.");
                                            } else if (msg.equals("3")) {
                                                showDialog_msg("Oops! You have already attempted this test 5 times. Hence, you cannot attempt this test.");
                                            }
                                        } else {
                                            showDialog_pattern();
                                        }
                                    }


                                }
                            } else {

                                HelperUtil helper = new HelperUtil();

                                String a = "";
                                // Message for an offline paper: with a real date, tab "3" explains
                                // the unlock rule and other tabs append paperduration to "This
                                // test ". An empty date, or one containing "Coming", says the test
                                // will be live soon.
                                if (!date.equals("") && !date.contains("Coming")) {
                                    if (Tests_Activity.tabid.equals("3")) {
                                        a = "This test will be unlocked only once you will score 60% or above in the previous Quarter Final Test.";
                                    } else {
                                        a = "This test " + paperduration;
                                    }
                                } else {
                                    a = "This test will be live soon";
                                }
                                try {
                                    // The schedule dialog is used only when the activity's timer
                                    // is set and a host activity exists, because showDialog builds
                                    // its dialog on that activity; otherwise HelperUtil shows the
                                    // message.
                                    if (Tests_Activity.timerSet == 1 && prepare_activity != null) {
                                        showDialog(mContext, a, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
                                    } else {
                                        helper.showDialog(mContext, a, "", "close", 1, 2, user.getCourseId());
                                    }
                                } catch (Exception e) {

                                }
                            }

                        } else {
                            // Papers with a status other than 1 or 2 only get the message that the
                            // feature belongs to the package.
                            HelperUtil helper = new HelperUtil();
                            helper.showDialog(mContext, "This feature will be available in Test Series/COMBO Package.", "", "", 0, 1, user.getCourseId());
                        }
                    } else {

                        if (status == 1 || status == 2) {
                            Intent intent = new Intent(mContext, WebViewNotes.class);
                            // WebViewNotes reads its request setup from static fields, so these
                            // are set before the activity starts. CLEAR_TOP clears any activities
                            // above an existing WebViewNotes in the task.
                            WebViewNotes.callApi = 1;
                            WebViewNotes.url = "https://api-server.example/apis/v1/prepare/get-paper-pdf.php?";
                            WebViewNotes.paperId = paperId;
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        } else {
                            HelperUtil helper = new HelperUtil();
                        }
                    }
                }
            });
        }

        /**
         * Shows or hides the shared progress dialog, building it on first use. Below SDK 21 it
         * does nothing, as AlertDialog.Builder.setView with a layout id needs API 21.
         */
        private void setDialog(boolean show) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (builder == null) {
                    builder = new AlertDialog.Builder(mContext);
                    builder.setView(R.layout.progress);
                    dialog = builder.create();
                }
                if (show)
                    dialog.show();
                else
                    dialog.dismiss();

            }
        }

        /**
         * Starts TakeTest for this holder's paper. The resume flag marks which screen is to
         * refresh on return. The PaperInfo and both positions go through static fields, so they
         * must be assigned before startActivity; year is sent under the key "slectedyear".
         */
        public void takeTest(int attempts, String year) {
            if (fromFilter == 2) {
                FilteredDataListFragment.resume = 1;
            } else {
                Tests_Activity.resume = 1;
            }
            // Without a user or a context nothing starts, though the resume flag above has already
            // been set.
            if (user != null && mContext != null) {
                try {
                    Intent intent = new Intent(mContext, TakeTest.class);
                    TakeTest.paperInfo = paperInfo;
                    Tests_Activity.outerPosition = outerPosition;
                    Tests_Activity.innerPosition = innerPosition;
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("paperName", paperName);
                    intent.putExtra("functionName", functionname);
                    intent.putExtra("slectedyear", year);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }
            }
        }

        /**
         * Pattern picker: the radio buttons set selectedyear, and OK with nothing chosen shows a
         * reminder. Otherwise OK applies the same msg check as a direct tap and passes the pattern
         * on to takeTest.
         */
        public void showDialog_pattern() {
            try {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.choose_pattern_pop_up);
                TextView ok = dialog.findViewById(R.id.tv_strttest);
                RadioGroup radiogroup = dialog.findViewById(R.id.radioGroup);
                radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Ids other than radio1 to radio4 leave selectedyear unchanged.
                        switch (checkedId) {
                            case R.id.radio1:
                                selectedyear = "1";
                                break;
                            case R.id.radio2:
                                selectedyear = "2";
                                break;
                            case R.id.radio3:
                                selectedyear = "3";
                                break;
                            case R.id.radio4:
                                selectedyear = "4";
                                break;
                        }
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedyear.isEmpty()) {
                            HelperUtil helper = new HelperUtil();
                            helper.showDialog(mContext, "Please choose any pattern to start test.", "", "", 1, 1, user.getCourseId());
                        } else {
                            if (msg.equals("0")) {
                                dialog.dismiss();
                                takeTest(0, selectedyear);
                            } else if (msg.equals("1")) {
                                dialog.dismiss();
                                showDialog_msg("You can attempt any Test 5 Times only.");
                            } else if (msg.equals("2")) {
                                dialog.dismiss();
                                showDialog_msg("You are left with one more test.");
                            } else if (msg.equals("3")) {
                                dialog.dismiss();
                                showDialog_msg("Oops! You have already attempted this test 5 times. Hence, you cannot attempt this test.");
                            }
                        }

                    }
                });
                dialog.show();
            } catch (Exception e) {

            }
        }

        /**
         * Notice for the attempt limits. For msg "3" the start button is hidden and its click does
         * nothing; any other msg lets OK start the test with the current selectedyear.
         */
        public void showDialog_msg(String text) {
            try {
                Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.start_test_pop_up);
                TextView ok = dialog.findViewById(R.id.tv_strttest);
                TextView cancel = dialog.findViewById(R.id.head4);
                TextView head1 = dialog.findViewById(R.id.head1);
                head1.setText(text);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (msg.equals("3")) {
                    ok.setVisibility(View.INVISIBLE);
                } else {
                    ok.setVisibility(View.VISIBLE);
                }
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!msg.equals("3")) {
                            dialog.dismiss();
                            takeTest(0, selectedyear);
                        }
                    }
                });
                dialog.show();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Locked-paper dialog built on prepare_activity rather than on the given context, so callers
     * must make sure that activity is not null. The context only gates the call, loads the font
     * and starts the next activity.
     */
    public void showDialog(final Context context, String msg, String msg2, String btnText, int ver, final int clickPackages, final int courseId) {
        if (context != null) {
            try {
                final Dialog dialog = new Dialog(prepare_activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.premium_users_pop_up);
                ImageView icon = dialog.findViewById(R.id.icon);
                TextView head1 = dialog.findViewById(R.id.head1);
                TextView head2 = dialog.findViewById(R.id.head2);
                TextView head3 = dialog.findViewById(R.id.head3);
                TextView head4 = dialog.findViewById(R.id.head4);
                head1.setText(msg);
                head2.setText(msg2);
                head3.setText(btnText);
                try {
                    // If the font fails to load, the labels keep the default typeface and the
                    // dialog still shows.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "verdana.ttf");
                    head1.setTypeface(typeface);
                    head2.setTypeface(typeface);
                    head3.setTypeface(typeface);
                    head4.setTypeface(typeface);
                } catch (Exception e) {

                }
                // ver 1 relabels the action button to "VIEW FAQs"; any other value keeps btnText
                // and shows the premium ribbon image.
                if (ver == 1) {
                    head3.setText("VIEW FAQs");
                    msg.contains("soon");
                } else {
                    icon.setImageResource(R.drawable.ribbon_premium);
                }

                head3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // clickPackages 1 sends a courseId above 4 to a web page and lower ids to
                        // the Packages screen. clickPackages 2 opens a course-specific FAQ or
                        // schedule page in WebView; for example, courseId 6 opens the schedule
                        // page shared by ids 5 to 8.
                        if (clickPackages == 1) {
                            if (courseId > 4) {
                                Intent intent = new Intent(context, WebView.class);
                                intent.putExtra("url", "https://web-portal.example/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, Packages.class);
                                intent.putExtra("dashBoardType", "packages");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                        if (clickPackages == 2) {
                            String url = "";
                            switch (courseId) {
                                case 1:
                                    url = "https://web-portal.example/faqs.php";
                                    break;
                                case 2:
                                    url = "https://web-portal.example/dental-faqs.php";
                                    break;
                                case 3:
                                    url = "https://web-portal.example/fmge-faqs.php";
                                    break;
                                case 5:
                                    url = "https://web-portal.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                                    break;
                                case 6:
                                    url = "https://web-portal.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                                    break;
                                case 7:
                                    url = "https://web-portal.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                                    break;
                                case 8:
                                    url = "https://web-portal.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                                    break;
                            }
                            dialog.dismiss();
                            Intent intent = new Intent(context, WebView.class);
                            intent.putExtra("url", url);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                    }
                });
                // head4 only closes the dialog.
                head4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } catch (Exception e) {

            }
        }
    }
}
