/*
 * Shows one row per McqTabValues: an icon-font glyph decoded from a hex string, the name, an
 * optional syllabus, the duration, a question line and a status glyph. onBindViewHolder copies the
 * item's id, name, getPrevQuesOnline value, status, online flag and date into holder fields. Two
 * listeners, created once per holder, read those fields. The row click opens Analysis, starts
 * TakeTest or shows a dialog. The share click posts the paper id through HelperVolley and opens
 * the system share chooser with the returned "url". takeTest sets TakeTest's static header fields
 * before starting it and finishes the hosting activity.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesRecycler1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so any change to
     * it needs an adapter notification.
     */
    ArrayList<McqTabValues> paperInfos;
    FragmentManager fragmentManager;
    User user = null;
    private Context mContext;
    int headId;
    String headTitle;

    public TestSeriesRecycler1(Context context, ArrayList < McqTabValues > list, FragmentManager fm, User u, int hdid, String htl) {
        mContext = context;
        paperInfos = list;
        fragmentManager = fm;
        user = u;
        headId = hdid;
        headTitle = htl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the MCQ row layout, which the TestSeriesRecycler1 view binding expects: a syllabus
        // text, a text-based imageView and a share container.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testseries_list_adapter_mcq, parent, false);
        return new ViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder creates only ViewHolder2 instances, so this cast holds for every
        // position.
        ViewHolder2 mHolder = (ViewHolder2) holder;

        try {
            // the image field holds the hex code point of an icon-font glyph
            String imageFormat = paperInfos.get(position).getImage();
            // Example: "41" parses to 0x41 = 65, giving the one-char string "A". Code points above
            // 0xFFFF produce a surrogate pair. Non-hex text, or a value beyond the Unicode range,
            // throws and is caught, so the view is cleared.
            String str = new String(Character.toChars(Integer.parseInt(imageFormat, 16)));
            // The glyph renders correctly only once imageView gets the icon typeface further down.
            mHolder.imageView.setText(str);
        } catch (RuntimeException e) {
            // Clearing the text stops a recycled row from keeping the previous item's glyph.
            mHolder.imageView.setText("");
        }
        mHolder.mainText.setText(paperInfos.get(position).getName());
        // An empty syllabus hides its view, so the row takes no space for it. getSyllabus must not
        // be null, because this check sits outside any try.
        if(!paperInfos.get(position).getSyllabus().equals("")){
            mHolder.syllabusText.setText(paperInfos.get(position).getSyllabus());
            mHolder.syllabusText.setVisibility(View.VISIBLE);
        }
        else {
            mHolder.syllabusText.setVisibility(View.GONE);
        }
        // The duration text is shown as given. The offline branch below may replace it.
        mHolder.duration.setText(paperInfos.get(position).getDuration());
        // The question line is getStatusText followed by " Questions", for example "20" gives "20
        // Questions".
        mHolder.numberofQuestions.setText(paperInfos.get(position).getStatusText()+ " Questions");

        // Offline items show the calendar glyph and their date, or "coming soon" when the date is
        // "". Online items get icon2's original text back, in case a recycled holder still shows
        // the calendar glyph.
        if (paperInfos.get(position).getIsOnline() == 0) {
            mHolder.icon2.setText(R.string.icon_cal);
            if (paperInfos.get(position).getPaperDate().equals(""))
                mHolder.duration.setText("coming soon");
            else
                mHolder.duration.setText(paperInfos.get(position).getPaperDate());
        }
        else {
            mHolder.icon2.setText(mHolder.icon2Text);
        }
        // Reset to visible first, because a recycled holder may have been hidden by an earlier
        // online-less item.
        mHolder.icon3.setVisibility(View.VISIBLE);
        // With status 1 and online, getPrevQuesOnline picks the glyph: 1 check, 0 pause, 2 play.
        // Status 1 offline hides icon3, and any other status shows the lock.
        if (paperInfos.get(position).getStatus() == 1) {
            if (paperInfos.get(position).getIsOnline() == 1) {
                if (paperInfos.get(position).getPrevQuesOnline() == 1) {
                    mHolder.icon3.setText(R.string.icon_check_circle);
                }

                if (paperInfos.get(position).getPrevQuesOnline() == 0) {
                    mHolder.icon3.setText(R.string.icon_pause_circle);
                }
                if (paperInfos.get(position).getPrevQuesOnline() == 2) {
                    mHolder.icon3.setText(R.string.icon_play_circle);
                }
            } else {
                mHolder.icon3.setVisibility(View.GONE);
            }
        } else {
            mHolder.icon3.setText(R.string.icon_lock);
        }

        //code to add font
        Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        mHolder.icon2.setTypeface(iconFont);
        mHolder.icon3.setTypeface(iconFont);
        mHolder.imageView.setTypeface(iconFont);


        // Concatenating with "" turns the id into the String that the intents and the share
        // request expect. For example, 42 gives "42".
        mHolder.paperId = ""+paperInfos.get(position).getId();
        mHolder.paperName = paperInfos.get(position).getName();
        // isComplete takes getPrevQuesOnline, so the click routing follows the same value that
        // chose the icon3 glyph.
        mHolder.isComplete = paperInfos.get(position).getPrevQuesOnline();
        mHolder.status = paperInfos.get(position).getStatus();
        mHolder.isOnline = paperInfos.get(position).getIsOnline();
        mHolder.date = paperInfos.get(position).getPaperDate();
        mHolder.paperInfo = paperInfos.get(position);
        mHolder.Share_icon.setTypeface(iconFont);


        // If either asset fails to load, the remaining setTypeface calls in this block are skipped
        // and those views keep their earlier typeface.
        try {
            Typeface dinr = Typeface.createFromAsset(mContext.getAssets(), "GOTHIC.TTF");
            mHolder.duration.setTypeface(dinr);
            mHolder.numberofQuestions.setTypeface(dinr);
            mHolder.share_text.setTypeface(dinr);
            mHolder.syllabusText.setTypeface(dinr);

            // Only the title uses the bold font. The other text views use GOTHIC.
            Typeface dinr1 = Typeface.createFromAsset(mContext.getAssets(), "Now-Bold_0.otf");
            mHolder.mainText.setTypeface(dinr1);
        }
        catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        return paperInfos.size();
    }


    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView mainText;
        TextView syllabusText;
        TextView imageView;
        ImageView icon1;
        TextView icon2;
        CharSequence icon2Text;
        TextView icon3;
        TextView numberofQuestions;
        TextView duration;
        LinearLayout iconShare;
        TextView Share_icon;

        TextView share_text;

        String paperId;
        String paperName;
        int isComplete;
        int status;
        int isOnline;
        McqTabValues paperInfo;
        String date;

        /**
         * Shared between the share click and its network callback. Each click replaces it with a
         * new dialog, and the callback dismisses whichever one the field holds then.
         */
        ProgressDialog progressDialog;
        public ViewHolder2(View iteView) {

            super(iteView);
            ButterKnife.bind(this, iteView);
            icon2Text = icon2.getText();

            iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog appears before the connectivity check, so the success, error and
                    // offline paths each dismiss it.
                    progressDialog= ProgressDialog.show(mContext,"","Loading...");
                    try {
                        NetworkConnection networkConnection = new NetworkConnection(mContext);
                        if (networkConnection.isConnectingToInternet()) {
                            IResult mResultCallback = new IResult() {
                                @Override
                                public void notifySuccess(String requestType, JSONObject mObject) {
                                    progressDialog.dismiss();
                                    try {
                                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                                        shareIntent.setType("text/plain");
                                        // If the response has no "url", getString throws. The
                                        // exception is caught after the dialog is dismissed, so
                                        // nothing is shared.
                                        String shareBody = mObject.getString("url");
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                        mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
                                    } catch (JSONException e) {

                                    }
                                }

                                @Override
                                public void notifyError(String requestType, VolleyError error) {
                                    progressDialog.dismiss();
                                }
                            };

                            HelperVolley mVolleyService = new HelperVolley(mResultCallback, mContext);
                            // The form body sends the paper id as value, with helper=test,
                            // platform=android, a fixed courseID of 1 and Constant.appName, posted
                            // to Constant.shareUrl.
                            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", "value=" + paperId + "&helper=test&platform=android&courseID=1&appName=" + Constant.appName, null, mContext, Constant.shareUrl);
                        }
                        else {
                            progressDialog.dismiss();
                            // Without a connection, no request is sent and the user only sees a
                            // long toast.
                            Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (Exception e){}
                }
            });

            // Same routing as the status glyph: status, then isOnline, then the copied
            // getPrevQuesOnline value.
            iteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status == 1) {
                        if(isOnline == 1) {
                            if(isComplete == 1){
                                Intent intent = new Intent(mContext, Analysis.class);
                                // A completed item opens Analysis with "from" set to "0". NEW_TASK
                                // allows starting it from a non-Activity context.
                                intent.putExtra("paperId", ""+paperId);
                                intent.putExtra("paperName", paperName);
                                intent.putExtra("from", "0");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                            // Both 0 and 2 start the test. Other values do nothing.
                            if(isComplete == 0){
                                takeTest();
                            }
                            if(isComplete == 2){
                                takeTest();
                            }
                        }
                        else {
                            HelperUtil helperUtil = new HelperUtil();
                            String msg = "This test will be live soon";
                            // An empty date, or one containing "Coming" (case-sensitive), keeps
                            // the generic "live soon" message.
                            if(!date.equals("") && !date.contains("Coming")){
                                msg = "This test will go live on "+date;
                            }
                            helperUtil.showDialog(mContext, msg, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
                        }
                    }
                    else {
                        HelperUtil helperUtil = new HelperUtil();
                        // Locked items always get the plan dialog, whatever their online flag is.
                        // The dialog calls user.getCourseId without a null check.
                        helperUtil.showDialog(mContext, "This test is available under Test Series/COMBO Pack.", "Want to check premium plan?", "View Plan", 0, 1, user.getCourseId());
                    }
                }
            });
        }

        public void takeTest() {
            // Does nothing when user or mContext is null.
            if (user != null && mContext != null) {
                try {
                    // This URL carries only the paper id and the user's email, plus the app and
                    // platform flags. It is passed to TakeTest as the "takeTest" extra.
                    String takeHome = "https://app.example/exam/initializeExam.php?paperID=" + paperId + "&userEmail=" + user.getEmail()
                             + "&app=1&android=1";
                    Intent intent = new Intent(mContext, TakeTest.class);
                    // Static fields shared by every caller: the last test started decides the
                    // header TakeTest reads.
                    TakeTest.headId = headId;
                    TakeTest.headTitle = headTitle;
                    intent.putExtra("takeTest", takeHome);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("paperName", paperName);
                    // TakeTest starts before the host finishes. Any exception is swallowed,
                    // including the failed cast when mContext is not an Activity.
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                }
            }
        }

    }
}
