/*
 * Shows a RecyclerView list of related videos and routes taps on each row back into a
 * VideoActivity. The constructor flattens the given TreeMap into a list in key order.
 * onBindViewHolder copies one item's fields into a ViewHolder2 and also stores that item, its ids
 * and its status on the holder. The click listeners, registered once when the holder is built,
 * read those stored values at click time. Rating, share and bookmark clicks call VideoActivity
 * methods. A row tap either opens a fresh VideoActivity, offers a test first, or shows an upgrade
 * message, depending on the stored status.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.model.RelatedVideos;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class VideoRelatedVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row order lives here. It is filled once in the constructor, so later changes to the map are
     * not shown until a new adapter is made.
     */
    ArrayList<RelatedVideos> relatedVideoses = new ArrayList<>();
    private Context mContext;
    VideoActivity videoActivity;
    DatabaseHandler databaseHandler;
    DatabaseHandlerVideo databaseHandlerVideo;

    TreeMap<Integer, RelatedVideos> relatedVideosTreeMap;

    public VideoRelatedVideosAdapter(Context mContext, TreeMap<Integer, RelatedVideos> hashMaps, VideoActivity videoActivity) {
        this.mContext = mContext;
        this.videoActivity = videoActivity;
        databaseHandler = new DatabaseHandler(mContext);
        databaseHandlerVideo = new DatabaseHandlerVideo();
        this.relatedVideosTreeMap = hashMaps;
        // A TreeMap iterates in ascending key order. Keys 3, 1 and 7 therefore become positions 0,
        // 1 and 2 holding the items for keys 1, 3 and 7.
        for (Map.Entry<Integer, RelatedVideos> entry : relatedVideosTreeMap.entrySet()) {
            Integer key = entry.getKey();
            RelatedVideos value = entry.getValue();
            relatedVideoses.add(value);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself,
        // while the parent still supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.related_videos, parent, false);
        ViewHolder2 viewHolder1 = new VideoRelatedVideosAdapter.ViewHolder2(v);
        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final ViewHolder2 holder22 = (ViewHolder2) holder;

            // A null item returns before any view is touched, so the holder keeps whatever its
            // previous binding set.
            if (relatedVideoses.get(position) == null) {
                return;
            }

            // An empty thumbnail shows the launcher icon. The icon fonts are applied either way.
            {

                try {
                    // Only an exactly empty thumbnail string takes the fallback branch; any other
                    // value goes to Picasso.
                    if (!"".equals(relatedVideoses.get(position).getThumb())) {
                        Picasso.with(mContext).load(relatedVideoses.get(position).getThumb()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(holder22.imageView);
                    } else {
                        // Cancelling first stops a load started for this recycled view's earlier
                        // item from landing after the launcher icon is set.
                        Picasso.with(mContext).cancelRequest(holder22.imageView);
                        holder22.imageView.setImageResource(R.drawable.ic_launcher);
                    }
                    // The icon font is created from assets on every bind. A RuntimeException here,
                    // such as a missing asset, is swallowed and the text fields below are still
                    // bound.
                    Typeface font2 = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
                    holder22.bookmarkIcon.setTypeface(font2);
                    holder22.shareIcon.setTypeface(font2);
                    holder22.ratingIcon.setTypeface(font2);
                    holder22.status.setTypeface(font2);

                } catch (RuntimeException e) {

                }
            }

            try {
                holder22.mainText.setText(relatedVideoses.get(position).getTitle());
                // Each optional text is shown only when it is non-null and non-empty. The else
                // branches matter because a recycled row may still have the view visible from an
                // earlier item.
                if (relatedVideoses.get(position).getSubText() != null && !relatedVideoses.get(position).getSubText().equals("")) {
                    holder22.subText.setVisibility(View.VISIBLE);
                    holder22.subText.setText(relatedVideoses.get(position).getSubText());
                } else {
                    holder22.subText.setVisibility(View.GONE);
                }
                if (relatedVideoses.get(position).getDiscription() != null && !relatedVideoses.get(position).getDiscription().equals("")) {
                    holder22.mainText1.setVisibility(View.VISIBLE);
                    holder22.mainText1.setText(relatedVideoses.get(position).getDiscription());
                } else {
                    holder22.mainText1.setVisibility(View.GONE);
                }
                // A rating of exactly 0.0 counts as unrated and hides the bar. A rating such as
                // 3.5 shows the bar and sets it to 3.5.
                if (relatedVideoses.get(position).getRating() == 0.0) {

                    holder22.ratingBar.setVisibility(View.GONE);
                } else {
                    holder22.ratingBar.setVisibility(View.VISIBLE);
                    holder22.ratingBar.setRating(relatedVideoses.get(position).getRating());
                }

                holder22.subjectId = relatedVideoses.get(position).getSubTopicId();
                holder22.duration.setText(relatedVideoses.get(position).getVideoDuration());
                holder22.id = relatedVideoses.get(position).getId();
                // The status icon appears only for status 0 and is hidden for every other value.
                if (relatedVideoses.get(position).getStatus() == 0) {

                    holder22.status.setVisibility(View.VISIBLE);
                } else {
                    holder22.status.setVisibility(View.GONE);
                }
                // Status 100 always hides the progress bar. For any other status, the bar shows
                // only when progress is non-zero. For example, status 1 with progress 40 shows the
                // bar at 40 out of 100.
                if (relatedVideoses.get(position).getStatus() != 100) {
                    if (relatedVideoses.get(position).getProgress() == 0) {
                        holder22.progressBar.setVisibility(View.GONE);
                    } else {
                        holder22.progressBar.setVisibility(View.VISIBLE);
                        holder22.progressBar.setProgress(relatedVideoses.get(position).getProgress());
                        holder22.progressBar.setMax(100);
                    }
                } else {
                    holder22.progressBar.setVisibility(View.GONE);

                }

                // The listeners set in the constructor read these holder fields when clicked, so
                // they always act on the item most recently bound to this row.
                holder22.statusVideo = relatedVideoses.get(position).getStatus();
                holder22.relatedVideos = relatedVideoses.get(position);

                // A bookmark flag of 0 shows the outline icon, and any other value shows the
                // colored one.
                if (relatedVideoses.get(position).getIsBookMarked() == 0) {
                    holder22.bookmarkIcon.setText(R.string.icon_bookmark_outline);

                } else {
                    holder22.bookmarkIcon.setText(R.string.icon_bookmark_colored);
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalStateException e) {

            } catch (NullPointerException e) {

            }
        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list copied in the constructor, not the map.
        return relatedVideoses.size();
    }

    /**
     * The holder is an inner class, so its listeners reach the adapter's videoActivity and
     * mContext.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        // Bound by VideoRelatedVideosAdapter$ViewHolder2_ViewBinding
        TextView mainText;
        ImageView imageView;
        TextView mainText1;
        TextView subText;
        TextView status;
        RelativeLayout premStatus;
        RatingBar ratingBar;
        TextView bookmarkIcon;
        TextView shareIcon;
        TextView ratingIcon;
        ProgressBar progressBar;
        TextView duration;
        RelatedVideos relatedVideos;
        String id;
        String subjectId;
        int statusVideo;

        public ViewHolder2(View v) {
            super(v);
            // Binding has to come first. The view fields used by the listeners below are null
            // until ButterKnife fills them.
            ButterKnife.bind(this, v);

            // Rates by the item's sub-topic id. Any exception, including one from a click before
            // the first bind, is caught and ignored.
            ratingIcon.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    try {
                        if (videoActivity != null) {
                            videoActivity.ratingVideo(relatedVideos.getSubTopicId());
                        }
                    } catch (Exception e) {

                    }
                }
            });
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoActivity != null) {
                        videoActivity.shareVideo(relatedVideos.getId());
                    }
                }
            });
            bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (videoActivity != null) {

                            // The toggle updates the icon and the model at once, then reports the
                            // new state. For example, a flag of 0 becomes 1, the icon turns
                            // colored, and bookMark(id, 1) is called.
                            int isBookMarked = 0;
                            if (relatedVideos.getIsBookMarked() == 0) {
                                bookmarkIcon.setText(R.string.icon_bookmark_colored);
                                relatedVideos.setIsBookMarked(1);
                                isBookMarked = 1;
                            } else {
                                bookmarkIcon.setText(R.string.icon_bookmark_outline);
                                relatedVideos.setIsBookMarked(0);
                                isBookMarked = 0;
                            }
                            videoActivity.bookMark(relatedVideos.getId(), isBookMarked);

                        }
                    } catch (Exception e) {

                    }
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For status 1 a new VideoActivity opens for this item: id goes into the
                    // subjectId extra and the sub-topic id into uniqueId. Static state shared with
                    // InfoFragment, RelatedVideoFragment and VideoActivity is reset first, and the
                    // current player is paused. The four static VideoActivity collections are
                    // cleared only when all four are non-null. The current activity finishes after
                    // the new one starts.
                    if (statusVideo == 1) {
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("subjectId", id);
                        intent.putExtra("paper", "0");
                        intent.putExtra("uniqueId", subjectId);
                        // NEW_TASK allows startActivity from mContext even when it is not an
                        // Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        InfoFragment.infomation="";
                        RelatedVideoFragment.relatedVideosTreeMap = null;

                        if (videoActivity != null) {
                            videoActivity.backPressed = 1;
                        }
                        if (videoActivity != null && videoActivity.myVideoView != null && videoActivity.myVideoView.getPlayer() != null) {
                            videoActivity.myVideoView.getPlayer().setPlayWhenReady(false);
                        }
                        try {
                            if (VideoActivity.bitrate != null && VideoActivity.hashMap != null && VideoActivity.speedArray != null && VideoActivity.resolutions != null) {
                                VideoActivity.bitrate.clear();
                                VideoActivity.hashMap.clear();
                                VideoActivity.speedArray.clear();
                                VideoActivity.resolutions.clear();
                            }
                        } catch (Exception e) {

                        }
                        mContext.startActivity(intent);
                        if (videoActivity != null) {
                            videoActivity.finish();
                        }
                    } else if (statusVideo == 100) {
                        User user;
                        DataHandlerUser dataHandlerUser = new DataHandlerUser();
                        user = dataHandlerUser.getUser(new DatabaseHandler(mContext),mContext.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", ""));

                        showDialog("Take " + relatedVideos.getTitle() + " before you watch this video", "", "Take Test", 0, 3,mContext,user,relatedVideos);

                    } else {
                        // Every status other than 1 and 100 lands here with a fixed message.
                        new HelperUtil().showDialog(mContext, "This module is available under Test Series/COMBO Pack.", "", "Take Test", 0, 1, 0);
                    }
                }
            });

        }

        /**
         * Builds the premium pop-up in code. head1 and head3 show msg1 and msg3, while head2 is
         * hidden, so msg2 is never seen. The type argument is not read. The head3 button acts by
         * clickPackages: 1 opens Packages, 2 opens the FAQ page in WebView, and 3 opens TakeTest,
         * only when user is non-null. head4 just closes the dialog. A null context shows nothing,
         * and any exception while building the dialog is swallowed.
         */
        public void showDialog(String msg1, String msg2, String msg3, int type, final int clickPackages, final Context context,final User user,final RelatedVideos relatedVideos) {
            if (context != null) {
                try {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.premium_users_pop_up);
                    ImageView icon = dialog.findViewById(R.id.icon);
                    TextView head1 = dialog.findViewById(R.id.head1);
                    TextView head2 = dialog.findViewById(R.id.head2);
                    TextView head3 = dialog.findViewById(R.id.head3);
                    TextView head4 = dialog.findViewById(R.id.head4);
                    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
                    head1.setTypeface(typeFace);
                    head2.setTypeface(typeFace);
                    head3.setTypeface(typeFace);
                    head4.setTypeface(typeFace);
                    head1.setText(msg1);
                    head2.setText(msg2);
                    head3.setText(msg3);
                    icon.setImageResource(R.drawable.test);
                    head2.setVisibility(View.GONE);

                    head3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (clickPackages == 1) {
                                Intent intent = new Intent(context, Packages.class);
                                intent.putExtra("dashBoardType", "packages");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                dialog.dismiss();

                            }
                            if (clickPackages == 2) {
                                String url = Constant.faqUrl;
                                dialog.dismiss();
                                Intent intent = new Intent(context, WebView.class);
                                intent.putExtra("url", url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            if(clickPackages==3){
                                if(user!=null){
                                    // The exam address carries the sub-topic id as paper id,
                                    // together with the user's email, phone and course id, joined
                                    // by plain string concatenation.
                                    String unlocktestURL="https://exams.example/exam/initializeExam.php?paperID="+relatedVideos.getSubTopicId()+"&userEmail="+user.getEmail()+"&phone="+user.getPhone()+"&course="+user.getCourseId()+"&app=1&android=1&email="+user.getEmail();
                                    // TakeTest receives the built address plus the sub-topic id
                                    // and the title, under the takeTest, paperId and paperName
                                    // keys.
                                    Intent intent = new Intent(context, TakeTest.class);
                                    intent.putExtra("takeTest", unlocktestURL);
                                    intent.putExtra("paperId", relatedVideos.getSubTopicId());
                                    intent.putExtra("paperName", relatedVideos.getTitle());
                                    context.startActivity(intent);
                                }

                            }
                        }
                    });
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

}
