/*
 * Fills a RecyclerView list in which every row uses one layout holding two sections, an MCQ/test
 * card and a video card. onBindViewHolder picks the section from the item's function string: one
 * containing "video", "english" or "hindi" gets the video card, and any other gets the MCQ card.
 * Each ViewHolder2 keeps its row's item, IDs and bookmark flag, set on every bind, and the click
 * listeners it installs once read those fields. A row tap opens FreeVideoActivity (via
 * checkCastingAndPlay), MCQBankTakeTest, a WebView or an info dialog. The share controls fetch a
 * link through HelperVolley, and the bookmark icon posts a toggled status. Much of the hand-off
 * goes through static fields of other classes, which are set before startActivity.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvelia.medical.obvelia.Blank_Activity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.FreeVideoActivity;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Util.MediaDetectHelper;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Subect_Detail_Activtiy;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank1;
import com.obvelia.medical.obvelia.studyyourself.Study_yourself_Activity;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;


public class MCQRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<McqTabValues> mcqTabValues;
    /**
     * No method here assigns it, so as shown it stays 0 and video rows hide their rating bar.
     */
    float rating = 0;
    /**
     * Overwritten with the icon-font typeface on every video-row bind. Share_icon uses this field,
     * while the MCQ branch and the video == 1 block use local variables of the same name.
     */
    Typeface font;
    FragmentManager fragmentManager;
    /**
     * 1 turns on the video-specific binding (progress, lock, premium badge, uniqueId) and makes
     * the constructor create both database handlers.
     */
    int video;
    /**
     * Offset for the displayed row number, which is first + 1 + position; for example, first 10
     * and position 0 show 11.
     */
    int first;
    User user;
    /**
     * Copied to FreeVideoActivity.outside_postion whenever a row opens a video or a test.
     */
    int outside_position;
    /**
     * View owned by the caller outside the list. It is hidden as soon as any bound row's function
     * contains english or hindi, and this adapter never shows it again.
     */
    TextView mainText1;
    /**
     * Origin code for the list. With 1 (only while VideoBank.filteredOn is 0), 2 or 3 the click
     * handlers act, and any other value makes them do nothing. It also picks where
     * Prepare_Second_Page_Fragment.outside comes from, and 3 switches the status icon to download
     * state.
     */
    int fromvideobank;
    DatabaseHandler databaseHandler;
    DatabaseHandlerVideo databaseHandlerVideo;
    private Context mContext;
    /**
     * Tells whether media is being cast; checkCastingAndPlay uses it to choose the activity to
     * start.
     */
    private MediaDetectHelper mMediaDetectHelper;
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;


    /**
     * Keeps the caller's list object itself rather than a copy. Changes the caller makes to it
     * show after the usual notify calls.
     */
    public MCQRecyclerListAdapter(Context context, ArrayList<McqTabValues> mcqTabValues, FragmentManager fragmentManager, int video, User user, int outside_position, int fromvideobank, RelativeLayout relativeLayout, LinearLayout linearLayout, int first, TextView mainText1) {

        this.mContext = context;
        this.mcqTabValues = mcqTabValues;
        this.fragmentManager = fragmentManager;
        this.video = video;
        this.fromvideobank = fromvideobank;
        this.user = user;
        this.outside_position = outside_position;
        this.first = first;
        this.mainText1 = mainText1;
        if (video == 1) {
            databaseHandler = new DatabaseHandler(context);
            databaseHandlerVideo = new DatabaseHandlerVideo();
        }


        // casting detection
        mMediaDetectHelper = new MediaDetectHelper();
        // The helper gets the context through onCreate only on API level 16 and above.
        if (Build.VERSION.SDK_INT >= 16) {
            mMediaDetectHelper.onCreate(mContext);
        }
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
    }

    /**
     * viewType is ignored. Every row inflates the same combined layout, and onBindViewHolder then
     * hides one of its two sections.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepare_list_adapter_mcq, parent, false);

        return new ViewHolder2(view);
    }

    /**
     * Copies the row's item, function and ID into the holder first. The holder's listeners,
     * created once in its constructor, read these fields rather than the adapter's list, so
     * recycled holders act on the row they now show.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position_inside) {

        ViewHolder2 viewHolder1 = (ViewHolder2) holder;
        viewHolder1.position_inside = position_inside;
        viewHolder1.mcqTabValues = mcqTabValues.get(position_inside);
        viewHolder1.functionName = mcqTabValues.get(position_inside).getFunction();
        viewHolder1.videoid = mcqTabValues.get(position_inside).getId();


        // contains is a substring test, so a function such as "hindi_notes" also counts here and
        // in the tests below.
        if (mcqTabValues.get(position_inside).getFunction().contains("english") ||
                mcqTabValues.get(position_inside).getFunction().contains("hindi")) {
            mainText1.setVisibility(View.GONE);
        }
        // Any function mentioning video, english or hindi takes the video branch below, and the
        // rest show the MCQ card.
        if (!mcqTabValues.get(position_inside).getFunction().contains("video") &&
                !mcqTabValues.get(position_inside).getFunction().contains("english") &&
                !mcqTabValues.get(position_inside).getFunction().contains("hindi")) {

            viewHolder1.videoRelative.setVisibility(View.GONE);
            viewHolder1.mcqRelative.setVisibility(View.VISIBLE);
            viewHolder1.subjectId = mcqTabValues.get(position_inside).getId();
            viewHolder1.subName = mcqTabValues.get(position_inside).getTopicName();
            viewHolder1.headName = mcqTabValues.get(position_inside).getName();
            // If building the Picasso request throws a RuntimeException, any pending load into
            // this view is cancelled and the launcher icon is shown directly.
            try {
                Picasso.with(mContext).load(mcqTabValues.get(position_inside).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder1.imageView_mcq);
            } catch (RuntimeException e) {
                Picasso.with(mContext).cancelRequest(viewHolder1.imageView_mcq);
                viewHolder1.imageView_mcq.setImageResource(R.drawable.ic_launcher);
            }
            // Same numbering as the video card: first 0 and position 2 display "3".
            int i = first + 1 + position_inside;

            viewHolder1.number_mcq.setText("" + i);

            try {
                // icons
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
                viewHolder1.iconShare_mcq.setTypeface(font);
                viewHolder1.icon_mcq.setTypeface(font);
                // A name containing the .::. separator shows only its first part and hides the
                // share button. The row click treats such names as links, using the third part as
                // a URL.
                if (mcqTabValues.get(position_inside).getName().contains(".::.")) {
                    String[] values = mcqTabValues.get(position_inside).getName().split(".::.");
                    viewHolder1.mainText_mcq.setText(values[0]);

                    viewHolder1.share_linear_mcq.setVisibility(View.GONE);
                } else {
                    viewHolder1.mainText_mcq.setText(mcqTabValues.get(position_inside).getName());
                    viewHolder1.share_linear_mcq.setVisibility(View.VISIBLE);
                }
                viewHolder1.mainText1_mcq.setText(mcqTabValues.get(position_inside).getDuration());
                // Status 0 means locked and always shows a lock icon. Otherwise the icon appears
                // only for online items: statusText "1" shows a check, "0" shows pause, and
                // anything else shows play, all in the enroll colour.
                if (mcqTabValues.get(position_inside).getStatus() != 0) {
                    if (mcqTabValues.get(position_inside).getIsOnline() == 1) {
                        if (mcqTabValues.get(position_inside).getStatusText().equals("1")) {
                            viewHolder1.icon_mcq.setText(R.string.icon_check_circle);
                        } else if (mcqTabValues.get(position_inside).getStatusText().equals("0")) {
                            viewHolder1.icon_mcq.setText(R.string.icon_pause_circle);
                        } else {
                            viewHolder1.icon_mcq.setText(R.string.icon_play_circle);
                        }
                        viewHolder1.icon_mcq.setTextColor(mContext.getResources().getColor(R.color.enroll_solid));
                        viewHolder1.icon_mcq.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.icon_mcq.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder1.icon_mcq.setText(R.string.icon_lock);
                    viewHolder1.icon_mcq.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        } else {
            viewHolder1.mcqRelative.setVisibility(View.GONE);
            viewHolder1.videoRelative.setVisibility(View.VISIBLE);
            // Only unlocked rows (status 1) accept bookmark clicks; clickable is reset on every
            // bind because holders are recycled.
            if (viewHolder1.mcqTabValues.getStatus() == 1) {
                viewHolder1.bookmark_icon.setClickable(true);
            } else {
                viewHolder1.bookmark_icon.setClickable(false);
            }
            Picasso.with(mContext).load(mcqTabValues.get(position_inside).getImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder1.imageView);
            // Same separator rule as the MCQ card, hiding the whole share area for link-style
            // names.
            if (mcqTabValues.get(position_inside).getName().contains(".::.")) {
                String[] values = mcqTabValues.get(position_inside).getName().split(".::.");
                viewHolder1.mainText.setText(values[0]);

                viewHolder1.iconShare.setVisibility(View.GONE);
            } else {
                viewHolder1.mainText.setText(mcqTabValues.get(position_inside).getName());
                viewHolder1.iconShare.setVisibility(View.VISIBLE);
            }
            viewHolder1.mainText1.setText(mcqTabValues.get(position_inside).getDuration());
            // Info may hold "rating.::.flag". The first part is the rating text, and the second
            // becomes bookmarkstatus, which the bookmark click toggles. Without a flag the video
            // is not bookmarked.
            if (mcqTabValues.get(position_inside).getInfo().contains(".::.")) {
                String[] values = mcqTabValues.get(position_inside).getInfo().split(".::.");
                viewHolder1.rating_txt.setText(values[0]);
                viewHolder1.bookmarkstatus = values[1];
                if (viewHolder1.bookmarkstatus.equals("0")) {
                    viewHolder1.bookmark_icon.setImageResource(R.drawable.bookmark_icon);
                } else {
                    viewHolder1.bookmark_icon.setImageResource(R.drawable.bookmark);
                }

            } else {
                viewHolder1.rating_txt.setText(mcqTabValues.get(position_inside).getInfo());
                viewHolder1.bookmarkstatus = "0";
                viewHolder1.bookmark_icon.setImageResource(R.drawable.bookmark_icon);
            }

            // A value of 1 shows the new-update label, and any other value hides it.
            if (mcqTabValues.get(position_inside).getPrevQuesOnline() == 1) {
                viewHolder1.tv_newupdate.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.tv_newupdate.setVisibility(View.GONE);
            }


            viewHolder1.subjectId = mcqTabValues.get(position_inside).getId();
            viewHolder1.subName = mcqTabValues.get(position_inside).getTopicName();
            viewHolder1.headName = mcqTabValues.get(position_inside).getName();
            // For example, first 5 and position 3 display "9".
            int i = first + 1 + position_inside;
            viewHolder1.number.setText("" + i);
            // Creates the typeface from the asset on every bind and stores it in the adapter's
            // font field, which Share_icon uses further down.
            font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            viewHolder1.iconStatus.setTypeface(font);
            viewHolder1.video_star_txt.setTypeface(font);

            if (video == 1) {
                // uniqueId is taken from statusText and later passed to checkCastingAndPlay.
                viewHolder1.uniqueId = mcqTabValues.get(position_inside).getStatusText();
                // icons
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
                // For origins other than 3, getIsActive acts as a watch percentage out of 100. A
                // non-zero value shows the progress bar and a check icon at 97 or above, else
                // pause; for example 50 fills half the bar and shows pause. Zero shows play and
                // hides the bar.
                if (fromvideobank != 3) {
                    if (mcqTabValues.get(position_inside).getIsActive() != 0) {

                        viewHolder1.progressBar.setProgress(mcqTabValues.get(position_inside).getIsActive());
                        viewHolder1.progressBar.setMax(100);
                        viewHolder1.progressBar.setVisibility(View.VISIBLE);

                        if (mcqTabValues.get(position_inside).getIsActive() >= 97) {
                            viewHolder1.iconStatus.setText(R.string.icon_check_circle);
                        } else {
                            viewHolder1.iconStatus.setText(R.string.icon_pause_circle);
                        }

                    } else if (mcqTabValues.get(position_inside).getIsActive() == 0) {
                        viewHolder1.iconStatus.setText(R.string.icon_play_circle);
                        viewHolder1.progressBar.setVisibility(View.GONE);

                    }
                } else {
                    // For origin 3, a downloaded row shows a check. While
                    // Constant.videoDownloadHashMapInProgres has entries the status icon is
                    // hidden, and otherwise it reads "Resume" in small text.
                    if (mcqTabValues.get(position_inside).getDownloadStatus() == 1) {
                        viewHolder1.iconStatus.setText(R.string.icon_check);
                        viewHolder1.iconStatus.setTextSize(20.0f);
                    } else if (
                            Constant.videoDownloadHashMapInProgres != null && Constant.videoDownloadHashMapInProgres.size() > 0
                            ) {
                        viewHolder1.iconStatus.setVisibility(View.GONE);
                    } else {
                        viewHolder1.iconStatus.setText("Resume");
                        viewHolder1.iconStatus.setTextSize(8.0f);

                    }
                }
                viewHolder1.icon.setTypeface(font);
                // The premium badge starts visible, and only the status-1 branch below hides it.
                viewHolder1.prem.setVisibility(View.VISIBLE);
                // Status 1 hides the badge and shows the status icon only for online items. Status
                // 100 shows both icons and keeps the badge. Any other status keeps the badge and
                // shows a black lock only for functions exactly "english" or "hindi", hiding the
                // status icon for the rest.
                if (mcqTabValues.get(position_inside).getStatus() == 1) {
                    if (mcqTabValues.get(position_inside).getIsOnline() == 1) {

                        viewHolder1.icon.setVisibility(View.VISIBLE);
                        viewHolder1.iconStatus.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.icon.setVisibility(View.VISIBLE);
                        viewHolder1.iconStatus.setVisibility(View.GONE);
                    }


                    viewHolder1.prem.setVisibility(View.GONE);
                } else if (mcqTabValues.get(position_inside).getStatus() != 100) {
                    // Uses equals, unlike the contains tests elsewhere, so only the exact strings
                    // get the lock here.
                    if (mcqTabValues.get(position_inside).getFunction().equals("english") || mcqTabValues.get(position_inside).getFunction().equals("hindi")) {
                        viewHolder1.iconStatus.setText(R.string.icon_lock);
                        viewHolder1.icon.setVisibility(View.VISIBLE);
                        viewHolder1.iconStatus.setTextColor(Color.parseColor("#000000"));
                        viewHolder1.iconStatus.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder1.icon.setVisibility(View.VISIBLE);
                        viewHolder1.iconStatus.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder1.icon.setVisibility(View.VISIBLE);
                    viewHolder1.iconStatus.setVisibility(View.VISIBLE);

                }
            } else {
                // Outside video mode only the left icon is hidden; the badge and status views are
                // left as they were.
                viewHolder1.icon.setVisibility(View.GONE);

            }
            viewHolder1.Share_icon.setTypeface(font);

            String perspetive = mcqTabValues.get(position_inside).getSyllabus();
            // With rating fixed at 0 this takes the else branch; a non-zero rating would show it
            // on the bar.
            if (rating != 0) {
                viewHolder1.ratingBar.setRating(rating);
                viewHolder1.ratingBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.ratingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    /**
     * When media is being cast, opens Blank_Activity in casting mode with the user's email and
     * does not use the row IDs. Otherwise it resets FreeVideoActivity's static playback state and
     * starts it with the subject ID.
     */
    private void checkCastingAndPlay(String id, String status, int inside_postion) {
        if (mMediaDetectHelper.isCasted()) {

            Intent intent = new Intent(mContext, Blank_Activity.class);
            intent.putExtra("flag", "casting");
            intent.putExtra("videocdn", "android");
            intent.putExtra("email", user.getEmail());
            mContext.startActivity(intent);
        } else {


            Intent intent = new Intent(mContext, FreeVideoActivity.class);
            intent.putExtra("subjectId", id);
            intent.putExtra("paper", "0");
            // The positions are handed over through static fields rather than extras, so they are
            // set before startActivity.
            FreeVideoActivity.outside_postion = outside_position;
            FreeVideoActivity.inside_postion = inside_postion;
            // Resets the static bitrate state. The four collections are cleared only when all are
            // non-null, and any exception while clearing is ignored.
            FreeVideoActivity.lowestBitrate = 0;
            try {
                if (FreeVideoActivity.bitrate != null && FreeVideoActivity.hashMap != null && FreeVideoActivity.speedArray != null && FreeVideoActivity.resolutions != null) {
                    FreeVideoActivity.bitrate.clear();
                    FreeVideoActivity.hashMap.clear();
                    FreeVideoActivity.speedArray.clear();
                    FreeVideoActivity.resolutions.clear();
                }
            } catch (Exception e) {

            }
            // Starting an activity from a context that is not an Activity requires NEW_TASK, so
            // this start works whichever context the adapter was given.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Clears the fragments' static info text and related-video map so the next video
            // starts without the previous one's data.
            InfoFragment.infomation = "";
            RelatedVideoFragment.relatedVideosTreeMap = null;

            mContext.startActivity(intent);
        }


    }

    /**
     * Inner (non-static) holder, so its listeners can use the adapter's context, user and origin
     * fields. Views are bound once and listeners installed once per holder, while the per-row
     * fields below change on each bind.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.video_star_txt)
        TextView video_star_txt;
        @BindView(R.id.rating_txt)
        TextView rating_txt;
        @BindView(R.id.tv_newupdate)
        TextView tv_newupdate;
        @BindView(R.id.bookmark_icon)
        ImageView bookmark_icon;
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
        @BindView(R.id.icon)
        TextView iconStatus;
        @BindView(R.id.share_mcq)
        TextView iconShare_mcq;
        @BindView(R.id.share_linear)
        LinearLayout share_linear_mcq;
        @BindView(R.id.book_discription_wishlist)
        TextView share_text_mcq;


        /**
         * Shared by both share handlers. It is shown before the request and dismissed in either
         * callback or right away when offline.
         */
        ProgressDialog progressDialog;
        int position_inside;
        int share = 0;
        McqTabValues mcqTabValues;
        /**
         * subjectId and videoid both hold the item ID. headName holds the full name, separator
         * parts included, and is what the row click tests for a link.
         */
        String subjectId, subName, headName, functionName, videoid, uniqueId;
        /**
         * Holds the text "0" or "1". It is set from Info at bind time, flipped before each
         * bookmark request and flipped back if the request fails.
         */
        String bookmarkstatus;

        public ViewHolder2(final View itemView) {
            super(itemView);
            // Must come before the listener setup below, which uses the bound views.
            ButterKnife.bind(this, itemView);

            // Fetches a share link for the row and, on success, opens a plain-text share chooser
            // with the response's url. The helper type is "video" when the function contains
            // video, else "mcq".
            iconShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same origin gate as the other clicks: origin 1 acts only while
                    // VideoBank.filteredOn is 0, origins 2 and 3 always act, and other origins
                    // ignore the tap.
                    if ((fromvideobank == 1 && VideoBank.filteredOn == 0) || fromvideobank == 2 || fromvideobank == 3) {
                        progressDialog = ProgressDialog.show(mContext, "", "Loading...");
                        try {
                            NetworkConnection connection = new NetworkConnection(mContext);
                            if (connection.isConnectingToInternet()) {
                                IResult mResultCallback = new IResult() {
                                    @Override
                                    public void notifySuccess(String requestType, JSONObject response) {
                                        progressDialog.dismiss();
                                        try {
                                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                            sharingIntent.setType("text/plain");
                                            String shareBody = response.getString("url");
                                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                            mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                        } catch (JSONException e) {
                                        }

                                    }

                                    @Override
                                    public void notifyError(String requestType, VolleyError error) {
                                        progressDialog.dismiss();
                                    }
                                };

                                HelperVolley volley = new HelperVolley(mResultCallback, mContext);
                                String type;
                                if (functionName.contains("video")) {
                                    type = "video";
                                } else {
                                    type = "mcq";
                                }
                                // Sends a form-encoded body with the item ID, type, platform,
                                // course 1 and app name to Constant.shareUrl through the
                                // encrypting post helper.
                                volley.postDataVolleyParamsEncrypted("POSTCALL", "value=" + mcqTabValues.getId() + "&helper=" + type + "&platform=android" + "&courseID=1&appName=" + Constant.appName, null, mContext, Constant.shareUrl);

                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // Same flow as the video share button, but the helper parameter is always "mcq".
            share_linear_mcq.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ((fromvideobank == 1 && VideoBank.filteredOn == 0) || fromvideobank == 2 || fromvideobank == 3) {
                        progressDialog = ProgressDialog.show(mContext, "", "Loading...");
                        try {
                            NetworkConnection connection = new NetworkConnection(mContext);
                            if (connection.isConnectingToInternet()) {
                                IResult mResultCallback = new IResult() {
                                    @Override
                                    public void notifySuccess(String requestType, JSONObject response) {
                                        progressDialog.dismiss();
                                        try {
                                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                            sharingIntent.setType("text/plain");
                                            String shareBody = response.getString("url");
                                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                            mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                        } catch (JSONException e) {
                                        }

                                    }

                                    @Override
                                    public void notifyError(String requestType, VolleyError error) {
                                        progressDialog.dismiss();
                                    }
                                };

                                HelperVolley volley = new HelperVolley(mResultCallback, mContext);
                                volley.postDataVolleyParamsEncrypted("POSTCALL", "value=" + mcqTabValues.getId() + "&helper=" + "mcq" + "&platform=android" + "&courseID=1&appName=" + Constant.appName, null, mContext, Constant.shareUrl);

                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
            // The toggle happens before the server confirms it. bookmarkstatus flips before the
            // post; on success the icon is redrawn for the new value, and on error the value flips
            // back while the icon is left unchanged. For example, from "0" it sends 1, and success
            // shows the filled bookmark drawable.
            bookmark_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            if (bookmarkstatus.equals("0")) {
                                bookmark_icon.setImageResource(R.drawable.bookmark_icon);
                            } else {
                                bookmark_icon.setImageResource(R.drawable.bookmark);
                            }
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            if (bookmarkstatus.equals("0")) {
                                bookmarkstatus = "1";
                            } else {
                                bookmarkstatus = "0";
                            }
                        }
                    };
                    HelperVolley volley = new HelperVolley(mResultCallback, mContext);
                    try {
                        // toggle the bookmark state before sending it
                        if (bookmarkstatus.equals("0")) {
                            bookmarkstatus = "1";

                        } else {
                            bookmarkstatus = "0";
                        }
                        // bookmarkType is "examDiscussion" only when
                        // Study_yourself_Activity.functionname equals that string. A null or any
                        // other value sends "video". Every request sends version 39 and paper 1.
                        if (Study_yourself_Activity.functionname != null) {
                            if (Study_yourself_Activity.functionname.equals("examDiscussion")) {
                                volley.postDataVolleyParamsEncrypted("POSTCALL", "version=" + 39 + "&email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&courseID=" + user.getCourseId() + "&paperID=" + "1" + "&videoID=" + videoid + "&bookmarkStatus=" + bookmarkstatus + "&bookmarkType=" + "examDiscussion", null, mContext, "https://api.example/apis/v1/bookmarks/bookmarkVideos.php?");

                            } else {
                                volley.postDataVolleyParamsEncrypted("POSTCALL", "version=" + 39 + "&email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&courseID=" + user.getCourseId() + "&paperID=" + "1" + "&videoID=" + videoid + "&bookmarkStatus=" + bookmarkstatus + "&bookmarkType=" + "video", null, mContext, "https://api.example/apis/v1/bookmarks/bookmarkVideos.php?");

                            }
                        } else {
                            volley.postDataVolleyParamsEncrypted("POSTCALL", "version=" + 39 + "&email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&courseID=" + user.getCourseId() + "&paperID=" + "1" + "&videoID=" + videoid + "&bookmarkStatus=" + bookmarkstatus + "&bookmarkType=" + "video", null, mContext, "https://api.example/apis/v1/bookmarks/bookmarkVideos.php?");

                        }
                    } catch (Exception e) {

                    }

                }
            });

            // Video-type rows (function contains video, english or hindi) that are unlocked and
            // online, with no separator in the name, record their origin and play through
            // checkCastingAndPlay. Offline rows show a go-live dialog, and locked rows show a
            // paid-pack dialog, except for english/hindi rows. Other rows open MCQBankTakeTest, or
            // a WebView when the name has separators.
            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if ((fromvideobank == 1 && VideoBank.filteredOn == 0) || fromvideobank == 2 || fromvideobank == 3) {
                        if (functionName.contains("video") || functionName.contains("english") || functionName.contains("hindi")) {

                            if (mcqTabValues.getStatus() == 1) {
                                if (mcqTabValues.getIsOnline() == 1) {
                                    if (!headName.contains(".::.")) {

                                        // The title goes through a static field on Constant rather
                                        // than an intent extra.
                                        Constant.videoTitle = mcqTabValues.getName();
                                        if (fromvideobank == 1) {
                                            Prepare_Second_Page_Fragment.outside = VideoBank.outside;
                                            FreeVideoActivity.fromvideobank = 1;
                                        }
                                        if (fromvideobank == 2) {
                                            Prepare_Second_Page_Fragment.outside = VideoBank1.outside;
                                            FreeVideoActivity.fromvideobank = 2;
                                        }
                                        if (fromvideobank == 3) {
                                            // Origin 3 uses the fixed outside value 2 instead of
                                            // reading a VideoBank class.
                                            Prepare_Second_Page_Fragment.outside = 2;
                                            FreeVideoActivity.fromvideobank = 3;
                                        }
                                        checkCastingAndPlay(subjectId, uniqueId, position_inside);
                                    }
                                } else {

                                    HelperUtil helperUtil = new HelperUtil();
                                    String message;
                                    // An empty date or one containing "Coming" gives the generic
                                    // message. Otherwise the date text is appended, for example
                                    // "This video will go live on " followed by getPaperDate().
                                    if (mcqTabValues.getPaperDate().equals("") || mcqTabValues.getPaperDate().contains("Coming")) {

                                        message = "This video will be live soon";


                                    } else {
                                        message = "This video will go live on " + mcqTabValues.getPaperDate();
                                    }
                                    helperUtil.showDialog(mContext, message, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());


                                }


                            } else {
                                if (!functionName.contains("english") && !functionName.contains("hindi")) {
                                    HelperUtil helperUtil = new HelperUtil();
                                    // Locked english and hindi rows get no dialog here; the tap is
                                    // simply ignored.
                                    helperUtil.showDialog(mContext, "This feature is available only for Paid Pack Subscribers.", "", "View Plan", 0, 1, user.getCourseId());

                                }


                            }
                        } else {

                            if (mcqTabValues.getStatus() == 1) {

                                if (mcqTabValues.getIsOnline() == 1) {

                                    if (!headName.contains(".::.")) {
                                        Intent intent = new Intent(mContext, MCQBankTakeTest.class);
                                        // subjectId must be a decimal integer string, because
                                        // parseInt runs here outside any try block.
                                        intent.putExtra("subjectId", Integer.parseInt(subjectId));

                                        intent.putExtra("headInf", headName);
                                        intent.putExtra("subHeadInf", subName);
                                        try{
                                            FreeVideoActivity.outside_postion = outside_position;
                                            FreeVideoActivity.inside_postion = position_inside;
                                            if (fromvideobank == 1) {
                                                Prepare_Second_Page_Fragment.outside = VideoBank.outside;
                                                FreeVideoActivity.fromvideobank = 1;
                                            }
                                            if (fromvideobank == 2) {
                                                Prepare_Second_Page_Fragment.outside = VideoBank1.outside;
                                                FreeVideoActivity.fromvideobank = 2;
                                            }
                                            if (fromvideobank == 3) {
                                                Prepare_Second_Page_Fragment.outside = VideoBank1.outside;
                                                FreeVideoActivity.fromvideobank = 3;
                                            }
                                        }catch (Exception e){

                                        }
                                        // Marks Prepare_Second_Page_Fragment for a refresh just
                                        // before the test starts.
                                        Prepare_Second_Page_Fragment.refresh_from_video = 1;
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    } else {
                                        // For link-style names, the third separator-delimited part
                                        // is the URL, so such names need at least three parts.
                                        String[] values = headName.split(".::.");
                                        Intent intent = new Intent(mContext, WebView.class);
                                        intent.putExtra("url", values[2]);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);

                                    }
                                } else {
                                    HelperUtil helperUtil = new HelperUtil();
                                    String message;
                                    // Same date rule as the video dialog, but the wording says
                                    // "module".
                                    if (mcqTabValues.getPaperDate().equals("") || mcqTabValues.getPaperDate().contains("Coming")) {

                                        message = "This module will be live soon";


                                    } else {
                                        message = "This module will go live on " + mcqTabValues.getPaperDate();
                                    }
                                    helperUtil.showDialog(mContext, message, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());

                                }


                            } else {
                                // Locked MCQ rows always get the plan dialog, with no
                                // english/hindi exception.
                                HelperUtil helperUtil = new HelperUtil();
                                helperUtil.showDialog(mContext, "This module is available under Test Series/COMBO Pack.", "", "View Plan", 0, 1, user.getCourseId());


                            }


                        }
                    }
                }
            });

            // Runs once per holder, so this visibility follows the value of
            // Prepare_Subect_Detail_Activtiy.functionName when the holder was created. It is not
            // rechecked on later binds.
            if (Prepare_Subect_Detail_Activtiy.functionName != null && Prepare_Subect_Detail_Activtiy.functionName.equals("goldenPoints")) {
                bookmark_icon.setVisibility(View.GONE);
            } else {
                bookmark_icon.setVisibility(View.VISIBLE);

            }

        }

    }
}
