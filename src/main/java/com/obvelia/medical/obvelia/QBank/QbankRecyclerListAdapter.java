/*
 * Shows a list of McqTabValues entries as numbered rows in a RecyclerView; each row draws its
 * title, image, duration text and a status icon from its entry. onBindViewHolder copies the entry,
 * its id, names and function string into the ViewHolder2 fields, and the listeners set up once in
 * the holder's constructor read those fields when tapped. A row tap opens an analysis screen or a
 * test screen, chosen by the function, status, online and active values. The share controls post a
 * request and pass the returned url to a share chooser, and the reattempt control confirms, posts
 * a reset, updates the entry's active flag and rebinds the row. paperId, paperName and the
 * progress dialog belong to the adapter and are shared by all its holders.
 */
package com.obvelia.medical.obvelia.QBank;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.TakeTestNew;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QbankRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for image loading, fonts, colours, dialogs and every activity start made by the rows.
     */
    private Context mContext;


    /**
     * The backing list: its size is the item count, bind reads entry po, and the reattempt success
     * handler changes an entry's active flag in place.
     */
    ArrayList<McqTabValues> mcqTabValues;
    /**
     * Passed unchanged into MCQBankTakeTest.outsidePosition whenever a row opens a test screen.
     */
    int outside_position;
    User user;
    /**
     * Offset added to each row's displayed number, so with first=20 row 0 is labelled 21.
     */
    int first;
    FragmentManager fragmentManager;
    /**
     * Created lazily by setDialog and then reused by every holder of this adapter.
     */
    Dialog dialog;
    AlertDialog.Builder builder;
    /**
     * paperId and paperName are set by a click just before they are used, so they hold values from
     * the most recently tapped row. functionanamenew is overwritten on every bind with the
     * function of the row bound last.
     */
    String paperId, paperName,functionanamenew;

    /**
     * Keeps the caller's list object itself, so later changes to it appear once the adapter is
     * notified.
     */
    public QbankRecyclerListAdapter(Context mContext, ArrayList<McqTabValues> mcqTabValues,FragmentManager fragmentManager,User user,int outside_position,int position_inside,int first) {
        this.mContext = mContext;
        this.mcqTabValues = mcqTabValues;
        this.fragmentManager=fragmentManager;
        this.user=user;
        this.outside_position=outside_position;
        this.first=first;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prepare_list_adapter_mcq, viewGroup, false);
        return new ViewHolder2(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int po) {

        ViewHolder2 myviewholder = (ViewHolder2) viewHolder;
        // Stores the position and entry in the holder because the constructor's listeners outlive
        // a single binding; when the view is recycled for another row, the next bind overwrites
        // them.
        myviewholder.position_inside = po;

        myviewholder.mcqTabValuestemp = mcqTabValues.get(po);
        myviewholder.functionName = mcqTabValues.get(po).getFunction();
        functionanamenew = mcqTabValues.get(po).getFunction();
        // Only the MCQ block of the layout is used, and the video block is hidden on every bind.
        myviewholder.videoRelative.setVisibility(View.GONE);
        myviewholder.mcqRelative.setVisibility(View.VISIBLE);
        myviewholder.subjectId = mcqTabValues.get(po).getId();
        myviewholder.subName = mcqTabValues.get(po).getTopicName();
        myviewholder.headName = mcqTabValues.get(po).getName();

        try {
            // Picasso shows the launcher icon while loading and on error; fit() scales the image
            // to the view's size.
            Picasso.with(mContext).load(mcqTabValues.get(po).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(myviewholder.imageView_mcq);
        } catch (RuntimeException e) {
            // Image loading failures are ignored

        }


        // Example: first=0 and po=4 give "5", which is written to both the video number view and
        // the MCQ number view.
        int number=first+1+po;
        myviewholder.number.setText(""+number);
        myviewholder.number_mcq.setText(""+number);
        try {
            // The icon views draw glyphs from the Font Awesome asset, so string resources such as
            // icon_lock appear as symbols; the asset is read again on every bind.
            Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            myviewholder.iconShare_mcq.setTypeface(iconFont);
            myviewholder.icon_mcq.setTypeface(iconFont);
            myviewholder.tv_Refresh.setTypeface(iconFont);
            // split takes a regular expression, so each "." in ".::." matches any character; for
            // "Anatomy.::.x", strs[0] is "Anatomy". A row whose name has the marker shows only the
            // part before it as its title and headName and hides the MCQ share control; a name
            // without the marker is shown whole with sharing visible.
            if (mcqTabValues.get(po).getName().contains(".::.")){
                String[] strs=mcqTabValues.get(po).getName().split(".::.");
                myviewholder.mainText_mcq.setText(strs[0]);
                myviewholder.headName=strs[0];
                myviewholder.share_linear_mcq.setVisibility(View.GONE);

            }else {
                myviewholder.mainText_mcq.setText(mcqTabValues.get(po).getName());
                myviewholder.share_linear_mcq.setVisibility(View.VISIBLE);

            }
            myviewholder.mainText1_mcq.setText(mcqTabValues.get(po).getDuration());
            // The duration text turns red when it equals "Coming Soon" or contains "Will be
            // available", and grey otherwise.
            if (myviewholder.mainText1_mcq.getText().toString().trim().equals("Coming Soon".trim()) || myviewholder.mainText1_mcq.getText().toString().trim().contains("Will be available".trim())) {
                myviewholder.mainText1_mcq.setTextColor(Color.parseColor("#da1b21"));
            } else {
                if (myviewholder.mainText1_mcq.getText().toString().trim().contains("(Coming Soon.toString().trim())")) {
                    myviewholder.mainText1_mcq.setTextColor(Color.parseColor("#da1b21"));
                } else {
                    myviewholder.mainText1_mcq.setTextColor(Color.parseColor("#979797"));
                }
            }

            myviewholder.mcqid = mcqTabValues.get(po).getId();
            
            // Made visible first so that a recycled row hidden by an earlier binding can show its
            // icon again; the branches below hide it where needed.
            myviewholder.icon_mcq.setVisibility(View.VISIBLE);
            // For "pq2", a duration of exactly "0 Ques" disables the row and hides its icon.
            // Otherwise, with status 1 and online 1, active 1 shows a green check with reattempt,
            // 0 shows a pause icon with reattempt, and 2 shows a play icon without reattempt.
            // Offline hides the icon, and any status other than 1 shows a lock.
            if (mcqTabValues.get(po).getFunction().equals("pq2")) {
                if (mcqTabValues.get(po).getDuration().equals("0 Ques")) {
                    viewHolder.itemView.setClickable(false);
                    viewHolder.itemView.setEnabled(false);
                    myviewholder.icon_mcq.setVisibility(View.GONE);
                } else {
                    viewHolder.itemView.setClickable(true);
                    viewHolder.itemView.setEnabled(true);
                    if (mcqTabValues.get(po).getStatus() == 1) {
                        if (mcqTabValues.get(po).getIsOnline() == 1) {
                            if (mcqTabValues.get(po).getIsActive() == 1) {
                                myviewholder.icon_mcq.setText(R.string.icon_check_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.enroll_solid));
                                myviewholder.reattempt.setVisibility(View.VISIBLE);
                            }
                            if (mcqTabValues.get(po).getIsActive() == 0) {
                                myviewholder.icon_mcq.setText(R.string.icon_pause_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.pause_iconclr));
                                myviewholder.reattempt.setVisibility(View.VISIBLE);
                            }
                            if (mcqTabValues.get(po).getIsActive() == 2) {
                                myviewholder.icon_mcq.setText(R.string.icon_play_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.lightestBlue));
                                myviewholder.reattempt.setVisibility(View.GONE);
                            }
                        } else {
                            myviewholder.icon_mcq.setVisibility(View.GONE);
                        }
                    } else {
                        myviewholder.icon_mcq.setText(R.string.icon_lock);
                        myviewholder.reattempt.setVisibility(View.GONE);
                    }
                }
            }else {
                // For other functions, status 0 shows a lock. Any other status with online 1 maps
                // active 1 to a check with reattempt, 0 to play without reattempt, and every other
                // value to pause with reattempt; offline hides the icon. The play value differs
                // from the pq2 branch and matches what the reattempt handler writes back: 2 for
                // pq2 and 0 otherwise.
                viewHolder.itemView.setClickable(true);
                viewHolder.itemView.setEnabled(true);
                try {
                    if (mcqTabValues.get(po).getStatus() == 0) {
                        myviewholder.icon_mcq.setText(R.string.icon_lock);
                        myviewholder.reattempt.setVisibility(View.GONE);
                    } else {
                        if (mcqTabValues.get(po).getIsOnline() == 1) {
                            if (mcqTabValues.get(po).getIsActive() == 1) {
                                myviewholder.icon_mcq.setText(R.string.icon_check_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.enroll_solid));
                                myviewholder.reattempt.setVisibility(View.VISIBLE);

                            } else if (mcqTabValues.get(po).getIsActive() == 0) {
                                myviewholder.icon_mcq.setText(R.string.icon_play_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.lightestBlue));
                                myviewholder.reattempt.setVisibility(View.GONE);
                            } else {
                                myviewholder.icon_mcq.setText(R.string.icon_pause_circle);
                                myviewholder.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.pause_iconclr));
                                myviewholder.reattempt.setVisibility(View.VISIBLE);

                            }
                        }else {
                            myviewholder.icon_mcq.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception en) {
                }
            }
        } catch (Exception e) {
            // Errors while binding the row are ignored
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mcqTabValues.size();
    }

    /**
     * Besides the bound widgets, the holder carries the current entry and the values copied from
     * it at bind time, which every listener reads.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.prepare_list_adapter_imageView)
        ImageView imageView;
        @BindView(R.id.package_list_textView3)
        TextView mainText1;
        @BindView(R.id.progress_video)
        ProgressBar progressBar;
        @BindView(R.id.prepare_list_adapter_text_number)
        TextView number;
        @BindView(R.id.testseries_list_adapter_icon3)
        TextView icon;
        @BindView(R.id.share)
        LinearLayout iconShare;
        @BindView(R.id.share_icon)
        TextView Share_icon;

        @BindView(R.id.prem)
        RelativeLayout prem;
        @BindView(R.id.share_text)
        TextView shareText;

        /**
         * The most recently bound entry; its id, status text, name and flags drive all click
         * handling.
         */
        McqTabValues mcqTabValuestemp;
        @BindView(R.id.import_img)
        ImageView import_img;

        @BindView(R.id.mcq)
        RelativeLayout mcqRelative;
        @BindView(R.id.video)
        RelativeLayout videoRelative;
        @BindView(R.id.package_list_textView2_mcq)
        TextView mainText_mcq;
        @BindView(R.id.prepare_list_adapter_imageView_mcq)
        ImageView imageView_mcq;
        @BindView(R.id.package_list_textView3_mcq)
        TextView mainText1_mcq;
        @BindView(R.id.ratingbar)
        RatingBar ratingBar;
        @BindView(R.id.subText)
        TextView subText;

        @BindView(R.id.prepare_list_adapter_text_number_mcq)
        TextView number_mcq;
        @BindView(R.id.testseries_list_adapter_icon3_mcq)
        TextView icon_mcq;
        @BindView(R.id.tv_Refresh)
        TextView tv_Refresh;
        @BindView(R.id.reattempt)
        LinearLayout reattempt;
        @BindView(R.id.icon)
        TextView iconStatus;
        @BindView(R.id.share_mcq)
        TextView iconShare_mcq;

        @BindView(R.id.share_linear)
        LinearLayout share_linear_mcq;
        @BindView(R.id.book_discription_wishlist)
        TextView share_text_mcq;
        /**
         * Copied from the entry on each bind. headName drops any ".::." suffix, and subjectId and
         * mcqid both hold the entry id.
         */
        String functionName, headName, subName;
        String subjectId;
        String uniqueId;
        ProgressDialog progressDialog;
        int position_inside;
        String mcqid;
        int share=0;


        /**
         * Listeners are attached here once per holder and read the bind-time fields, so each tap
         * acts on whichever row the holder is showing at that moment.
         */
        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            reattempt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's status text becomes paperId, which the pq2 reset request sends
                    // as paperID.
                    paperId=mcqTabValuestemp.getStatusText();
                    // This local confirm dialog shadows the adapter's dialog field; setDialog
                    // works on the field, not on this one.
                    final Dialog dialog=new Dialog(mContext);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.reset_test_confrim);

                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    // Copies the window's current attributes, then makes the dialog full width,
                    // anchors it to the bottom and applies the DialogAnimation style, so the
                    // confirmation appears as a bottom panel.
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.copyFrom(dialog.getWindow().getAttributes());
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wmlp.gravity = Gravity.BOTTOM;
                    wmlp.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setAttributes(wmlp);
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
                                // On a "status" of "true" the callback hides reattempt and sets
                                // the entry's active flag to 2 for pq2 and 0 otherwise, both of
                                // which bind to the play icon. notifyItemChanged then rebinds the
                                // row from the updated entry. Any other status leaves the row
                                // unchanged.
                                IResult mResultCallback = new IResult() {
                                    @Override
                                    public void notifySuccess(String requestType, JSONObject response) {

                                        try {
                                            setDialog(false);

                                            if (response.getString("status").equals("true")) {
                                                reattempt.setVisibility(View.GONE);

                                                if (functionName.equals("pq2")) {
                                                    mcqTabValues.get(position_inside).setIsActive(2);
                                                }else {
                                                    mcqTabValues.get(position_inside).setIsActive(0);
                                                }

                                                icon_mcq.setVisibility(View.VISIBLE);
                                                notifyItemChanged(position_inside);
                                            }
                                        } catch (JSONException e) {
                                        }
                                        // Reached once the success response has been handled,
                                        // whatever its status.
                                        dialog.dismiss();
                                    }
                                    @Override
                                    public void notifyError(String requestType, VolleyError error) {
                                        setDialog(false);
                                    }


                                };
                                HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);

                                // pq2 rows are reset by the paperID taken from the status text,
                                // and other rows by mcqid, the entry id. Both requests send the
                                // user's email and the app name as form-style parameters through
                                // HelperVolley's encrypted post.
                                if (functionName.equals("pq2")) {
                                    String params = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&paperID=" + paperId;
                                    mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, mContext, "https://api.example/apis/v1/prepare/tests/reAttemptTest.php?");
                                }else {
                                    String params = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39&mcqID=" + mcqid;
                                    mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, mContext, "https://api.example/apis/v1/prepare/mcqs/reAttempt.php?");
                                }
                                // Shown right after the request is queued; both callbacks hide it
                                // through setDialog(false).
                                setDialog(true);

                            } catch (Exception e) {
                            }
                        }

                    });

                }
            });

            // Shows a loading dialog before checking connectivity. When offline, it dismisses that
            // dialog and shows a toast instead of sending a request.
            iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    progressDialog = ProgressDialog.show(mContext, "", "Loading...");
                    try {
                        NetworkConnection cd = new NetworkConnection(mContext);
                        if (cd.isConnectingToInternet()) {

                            // On success, the response's "url" becomes the text of a plain-text
                            // ACTION_SEND intent offered through a chooser. A response without
                            // "url" throws JSONException, which is caught, and nothing is shared.
                            // The error path only hides the loading dialog.
                            IResult mResultCallback = new IResult() {
                                @Override
                                public void notifySuccess(String requestType, JSONObject response) {
                                    progressDialog.dismiss();

                                    try {
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        String link = response.getString("url");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                                        mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));

                                    } catch (JSONException e) {
                                    }
                                }

                                @Override
                                public void notifyError(String requestType, VolleyError error) {
                                    progressDialog.dismiss();
                                }
                            };
                            HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);

                            // helper becomes "video" when functionName contains "video" and "mcq"
                            // otherwise, so the initial value is always replaced.
                            String hel = functionName;
                            if (
                                    functionName.contains("video")) {
                                hel = "video";
                            } else {
                                hel = "mcq";
                            }
                            // courseID is the fixed string "1" rather than the user's course.
                            String params = "value=" + mcqTabValuestemp.getId() + "&helper=" + hel + "&platform=android&courseID=" + "1" + "&appName=" + Constant.appName;
                            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, mContext, Constant.shareUrl);

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){}
                }
            });
            // Same share flow for the MCQ share control, except helper is always "mcq"; bind hides
            // this control for rows whose name carries ".::.".
            share_linear_mcq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    progressDialog = ProgressDialog.show(mContext, "", "Loading...");
                    try {
                        NetworkConnection cd = new NetworkConnection(mContext);
                        if (cd.isConnectingToInternet()) {

                            IResult mResultCallback = new IResult() {
                                @Override
                                public void notifySuccess(String requestType, JSONObject response) {
                                    progressDialog.dismiss();

                                    try {
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        String link = response.getString("url");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                                        mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));

                                    } catch (JSONException e) {
                                    }
                                }

                                @Override
                                public void notifyError(String requestType, VolleyError error) {
                                    progressDialog.dismiss();
                                }
                            };
                            HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);


                            String params = "value=" + mcqTabValuestemp.getId() + "&helper=mcq" + "&platform=android&courseID=" + "1" + "&appName=" + Constant.appName;
                            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", params, null, mContext, Constant.shareUrl);

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){}
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records paperId and paperName on the adapter before choosing a destination;
                    // paperName is the part before ".::." when present, matching the title shown.
                    paperId=mcqTabValuestemp.getStatusText();
                    if (mcqTabValuestemp.getName().contains(".::.")){
                        String[] strs=mcqTabValuestemp.getName().split(".::.");
                        paperName=strs[0];
                    }else {
                        paperName=mcqTabValuestemp.getName();
                    }
                    // For pq2 with status 1 or 2 and online 1, active 1 opens Analysis with the
                    // entry id as paperId and from "0", while active 0 or 2 calls takeTest, which
                    // passes the status text as paperId instead. Any other status shows a dialog
                    // pointing to Test Series/COMBO plans for the user's course. The three active
                    // checks are separate ifs, but a single value matches at most one of them.
                    if (functionName.equals("pq2")){
                        if (mcqTabValuestemp.getStatus()==1 || mcqTabValuestemp.getStatus()==2){
                            if(mcqTabValuestemp.getIsOnline()==1){
                                if (mcqTabValuestemp.getIsActive()==1){
                                    Intent intent = new Intent(mContext, Analysis.class);
                                    intent.putExtra("paperId", mcqTabValuestemp.getId());
                                    intent.putExtra("paperName", paperName);
                                    intent.putExtra("from", "0");
                                    intent.putExtra("functionName", functionName);
                                    // NEW_TASK lets startActivity work when mContext is not an
                                    // Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }if (mcqTabValuestemp.getIsActive()==0){
                                    takeTest(0);
                                }if (mcqTabValuestemp.getIsActive()==2){
                                    takeTest(0);
                                }
                            }else {
                                HelperUtil helperUtil=new HelperUtil();

                            }
                        }else {
                            HelperUtil helperUtil=new HelperUtil();
                            helperUtil.showDialog(mContext,"This test is available under Test Series/COMBO Pack.","","VIEW PLANS",0,1,user.getCourseId());

                        }
                    }else {
                        // For other functions, status 1 or higher with online 1 opens
                        // MCQBankTakeTest; subjectId must hold a decimal integer for parseInt.
                        if (mcqTabValuestemp.getStatus()>=1){
                            if(mcqTabValuestemp.getIsOnline()==1) {
                                    Intent takeTest = new Intent(mContext, MCQBankTakeTest.class);
                                    takeTest.putExtra("subjectId", Integer.parseInt(subjectId));
                                    takeTest.putExtra("headInf", headName);
                                    takeTest.putExtra("subHeadInf", subName);
                                    // Reads this holder's function name, which is the one of the
                                    // tapped row.
                                    takeTest.putExtra("funname", functionName);
                                    try {
                                        // Writes this row's outer and inner positions into static
                                        // fields of MCQBankTakeTest before the start;
                                        // position_inside is the adapter position from the latest
                                        // bind.
                                        MCQBankTakeTest.outsidePosition = outside_position;
                                        MCQBankTakeTest.insidePosition = position_inside;
                                    } catch (Exception e) {
                                    }
                                    takeTest.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // CLEAR_TOP closes any activities above an existing
                                    // MCQBankTakeTest in the task instead of stacking a new one on
                                    // top.
                                    takeTest.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mContext.startActivity(takeTest);



                            }else {
                                HelperUtil helperUtil=new HelperUtil();
                                if (!mcqTabValuestemp.getPaperDate().equals("") && !mcqTabValuestemp.getPaperDate().contains("Coming")){
                                    mcqTabValuestemp.getPaperDate();
                                }
                            }
                        }else {
                            HelperUtil helperUtil=new HelperUtil();
                        }
                    }

                }
            });


        }
        /**
         * Shows or hides the adapter's shared progress dialog. It builds the dialog from the
         * progress layout on the first call and reuses it afterwards. Below API level 21 it does
         * nothing, which matches AlertDialog.Builder.setView(int) needing level 21.
         */
        private void setDialog(boolean show) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (builder == null) {
                    builder = new AlertDialog.Builder(mContext);
                    builder.setView(R.layout.progress);

                    dialog = builder.create(); // Create the object and assign to the variable
                }
                if (show) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        }



        /**
         * Opens TakeTestNew only when both user and mContext are set. The entry itself goes into
         * the static TakeTestNew.paperInfo and the positions into MCQBankTakeTest's static fields,
         * while paperId, paperName and functionName travel as extras. paperId and paperName come
         * from the adapter fields that the row click has just set, so this must run after them.
         */
        public void takeTest(int from) {
            if (user!=null && mContext!=null){

                try {
                    Intent takeTest = new Intent(mContext, TakeTestNew.class);
                    TakeTestNew.paperInfo = mcqTabValuestemp;
                    MCQBankTakeTest.outsidePosition = outside_position;
                    MCQBankTakeTest.insidePosition = position_inside;
                    takeTest.putExtra("paperId", paperId);
                    takeTest.putExtra("paperName", paperName);
                    takeTest.putExtra("functionName", functionName);

                    takeTest.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(takeTest);

                }catch (Exception e){

                }
            }
        }

    }


}
