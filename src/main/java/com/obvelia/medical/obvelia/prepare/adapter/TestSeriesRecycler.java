/*
 * Feeds a RecyclerView with one row per PaperInfo. onCreateViewHolder inflates a row whose
 * ViewHolder2 binds its views and installs a click listener once. onBindViewHolder fills the
 * image, texts, icon-font glyphs and fonts, and copies the paper's id, name, completion, status,
 * online flag and date into holder fields that the listener reads on each click. A click opens
 * Analysis, starts TakeTest, or shows a dialog. takeTest writes headId and headTitle into static
 * fields of TakeTest before starting it, then finishes the hosting activity.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TestSeriesRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size directly, so the adapter must be notified
     * whenever the list changes.
     */
    ArrayList<PaperInfo> paperInfos;
    FragmentManager fragmentManager;
    /**
     * Read by takeTest, which checks it for null, and by the click dialogs, which call getCourseId
     * on it without a null check.
     */
    User user = null;
    private Context mContext;
    /**
     * headId and headTitle are only passed on, through TakeTest's static fields, when a test
     * starts.
     */
    int headId;
    String headTitle;

    public TestSeriesRecycler(Context context, ArrayList<PaperInfo> list, FragmentManager fm, User u, int hdid, String htl) {
        mContext = context;
        paperInfos = list;
        fragmentManager = fm;
        user = u;
        headId = hdid;
        headTitle = htl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the returned row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testseries_list_adapter, parent, false);
        return new ViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a ViewHolder2 for every view type.
        ViewHolder2 mHolder = (ViewHolder2) holder;

        try {
            // A RuntimeException while building the image request shows the launcher icon, and
            // the text fields below are still bound. Both the placeholder and the error image are
            // the launcher icon.
            Picasso.with(mContext).load(paperInfos.get(position).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(mHolder.imageView);
        } catch (RuntimeException e) {
            // Cancelling any pending load for this recycled view stops it from later overwriting
            // the fallback icon.
            Picasso.with(mContext).cancelRequest(mHolder.imageView);
            mHolder.imageView.setImageResource(R.drawable.ic_launcher);
        }
        mHolder.mainText.setText(paperInfos.get(position).getPaperName());
        // Example: a duration of 30 gives "30 Minutes". For an offline paper, the branch below
        // replaces this text.
        mHolder.duration.setText(paperInfos.get(position).getPaperDuration() + " Minutes");
        mHolder.numberofQuestions.setText(paperInfos.get(position).getPaperQuestions() + " Questions");

        // An offline paper shows the calendar glyph, and its date takes the place of the minutes
        // text, or "coming soon" when the date is "". getPaperDate must not be null here.
        if (paperInfos.get(position).getIsOnline() == 0) {
            mHolder.icon2.setText(R.string.icon_cal);
            if (paperInfos.get(position).getPaperDate().equals(""))
                mHolder.duration.setText("coming soon");
            else
                mHolder.duration.setText(paperInfos.get(position).getPaperDate());
        }
        else {
            // Restores icon2's original layout text, because a recycled holder may still show the
            // calendar glyph from an offline paper.
            mHolder.icon2.setText(mHolder.icon2Text);
        }
        // Reset to visible first, because a recycled holder may have been hidden by an earlier
        // unlocked offline paper.
        mHolder.icon3.setVisibility(View.VISIBLE);
        // The status glyph: status other than 1 shows the lock. Status 1 and offline hides icon3.
        // Status 1 and online picks analysis for isComplete 1, pause for 0 and play for 2.
        if (paperInfos.get(position).getStatus() == 1) {
            if (paperInfos.get(position).getIsOnline() == 1) {
                if (paperInfos.get(position).getIsComplete() == 1) {
                    mHolder.icon3.setText(R.string.icon_analysis);
                }

                if (paperInfos.get(position).getIsComplete() == 0) {
                    mHolder.icon3.setText(R.string.icon_pause);
                }
                if (paperInfos.get(position).getIsComplete() == 2) {
                    mHolder.icon3.setText(R.string.icon_play);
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

        // The click listener is created once per holder, so these fields are refreshed on every
        // bind to make a click act on the paper now shown.
        mHolder.paperId = paperInfos.get(position).getPaperID();
        mHolder.paperName = paperInfos.get(position).getPaperName();
        mHolder.isComplete = paperInfos.get(position).getIsComplete();
        mHolder.status = paperInfos.get(position).getStatus();
        mHolder.isOnline = paperInfos.get(position).getIsOnline();
        mHolder.date = paperInfos.get(position).getPaperDate();

        // The same GOTHIC typeface is applied to all the plain-text views of the row.
        Typeface dinr = Typeface.createFromAsset(mContext.getAssets(), "GOTHIC.TTF");
        mHolder.mainText.setTypeface(dinr);
        mHolder.duration.setTypeface(dinr);
        mHolder.numberofQuestions.setTypeface(dinr);

        mHolder.share_text.setTypeface(dinr);
    }

    @Override
    public int getItemCount() {
        return paperInfos.size();
    }


    /**
     * Inner, not static, so it can read the adapter's mContext, user, headId and headTitle.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView mainText;
        ImageView imageView;
        ImageView icon1;
        TextView icon2;
        /**
         * The text icon2 had in the layout. It is captured before any bind changes it, and used to
         * restore online rows.
         */
        CharSequence icon2Text;
        TextView icon3;
        TextView numberofQuestions;
        TextView duration;
        TextView share_text;

        String paperId;
        String paperName;
        int isComplete;
        int status;
        int isOnline;
        McqTabValues paperInfo;
        String date;

        public ViewHolder2(View iteView) {

            super(iteView);
            // Binding must come first, because icon2 stays null until ButterKnife fills it.
            ButterKnife.bind(this, iteView);
            icon2Text = icon2.getText();

            iteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same decision table as the icon3 glyph in onBindViewHolder, driven by the
                    // copied status, isOnline and isComplete.
                    if(status == 1) {
                        if(isOnline == 1) {
                            if(isComplete == 1){
                                // A completed test opens Analysis with "from" set to "0". The
                                // NEW_TASK flag allows starting it from a context that is not an
                                // Activity.
                                Intent intent = new Intent(mContext, Analysis.class);
                                intent.putExtra("paperId", paperId);
                                intent.putExtra("paperName", paperName);
                                intent.putExtra("from", "0");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                            // Both isComplete 0 and 2 start the test. Any other value does
                            // nothing.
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
                            // the generic message. Any other value is appended after "go live on".
                            if(!date.equals("") && !date.contains("Coming")){
                                msg = "This test will go live on "+date;
                            }
                            helperUtil.showDialog(mContext, msg, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
                        }
                    }
                    else {
                        HelperUtil helperUtil = new HelperUtil();
                        // Locked papers, meaning status other than 1, always show the plan dialog,
                        // whatever isOnline is.
                        helperUtil.showDialog(mContext, "This test is available under Test Series/COMBO Pack.", "Want to check premium plan?", "View Plan", 0, 1, user.getCourseId());
                    }
                }
            });
        }

        public void takeTest() {
            // Does nothing when user or mContext is null.
            if (user != null && mContext != null) {
                try {
                    // The exam URL carries the paper id, the user's email twice, the phone and the
                    // course id. It reaches TakeTest as the "takeTest" extra.
                    String takeHome = "https://app.example/exam/initializeExam.php?paperID=" + paperId + "&userEmail=" + user.getEmail()
                            + "&phone=" + user.getPhone() + "&course=" + user.getCourseId()
                            + "&app=1&android=1&email=" + user.getEmail();
                    Intent intent = new Intent(mContext, TakeTest.class);
                    // These static fields are shared by every caller, so the last test started
                    // sets the header that TakeTest reads.
                    TakeTest.headId = headId;
                    TakeTest.headTitle = headTitle;
                    intent.putExtra("takeTest", takeHome);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("paperName", paperName);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                }
            }
        }

    }
}
