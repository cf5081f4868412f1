/*
 * Shows a video's micro topics as a list of rows and lets the user mark the video complete. The
 * creator sets video and videoActivity after construction, and onCreateView uses them. Each row
 * shows a topic's display time and name. Tapping a row asks the host activity to seek to that
 * topic's time in milliseconds. The mark-complete button sets flags on the activity and on
 * Prepare_Second_Page_Fragment, then has the activity save the completion.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoMicroTopics;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;

public class MicroTopicsFragment extends Fragment{
    @BindView(R.id.microTopicViews)
    LinearLayout microTopicViews;
    @BindView(R.id.markComplete)
    ImageView markComplete;
    public static String infomation="";
    /**
     * video and videoActivity are plain fields rather than fragment arguments, so a fragment the
     * system rebuilds on its own starts with both null; every path here checks for null and then
     * does nothing.
     */
    public Video video;
    Unbinder unbinder=null;
    String aes;
    SharedPreferences sharedPreferences;
    public VideoActivity videoActivity;
    Typeface font,font1,font2;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.microtopics,container,false);
        // Binding has to happen before firstFuncton, because addViews fills microTopicViews and
        // that field is null until bind runs.
        unbinder= ButterKnife.bind(this,v);
        sharedPreferences=this.getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes= sharedPreferences.getString("AESKey","");
        firstFuncton();
        return v;
    }
    /**
     * Loads the fonts and builds rows only when video has at least one micro topic. Any exception,
     * such as a font asset that fails to load, is swallowed and the list stays empty.
     */
    public void firstFuncton() {
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "Now-Bold_0.otf");
            font1 = Typeface.createFromAsset(this.getContext().getAssets(), "fontawesome-webfont.ttf");
            font2 = Typeface.createFromAsset(this.getContext().getAssets(), "GOTHIC.TTF");
            if(video!=null&&video.getVideoMicroTopicsArrayList()!=null&&video.getVideoMicroTopicsArrayList().size()>0)
            {
                addViews(video.getVideoMicroTopicsArrayList());
            }
        }catch (Exception e){

        }
    }
    public void addViews(final ArrayList<VideoMicroTopics> videoMicroTopics)
    {
        try {
            // Clearing first lets addViews run again with a new list without leaving duplicate
            // rows.
            microTopicViews.removeAllViews();
            for(int i=0;i<videoMicroTopics.size();i++)
            {
                LayoutInflater inflater;

                inflater = (LayoutInflater)
                        getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);


                View vF = inflater.inflate(R.layout.video_micro_topics_indi, null);

                final TextView icon=(TextView)vF.findViewById(R.id.icon);
                final TextView name=(TextView)vF.findViewById(R.id.name);
                final TextView sub_head=(TextView)vF.findViewById(R.id.sub_head);
                name.setText(videoMicroTopics.get(i).getTimeToDisp());
                sub_head.setText(videoMicroTopics.get(i).getName());
                // The icon row uses the icon font and the time text uses the Gothic face; sub_head
                // keeps its layout font.
                icon.setTypeface(font1);
                name.setTypeface(font2);
                // The listener captures j, a final copy of i, so each row seeks to its own topic
                // rather than the last one.
                final int j=i;
                vF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(videoActivity!=null)
                            {
                                // The time is stored as a string: "90000" seeks to 90 seconds.
                                // Text that is not numeric throws NumberFormatException, which is
                                // caught, so the tap does nothing.
                                videoActivity.seekTo(Long.parseLong(videoMicroTopics.get(j).getTimeInMilliseconds()));
                            }
                        }catch (Exception e){

                        }
                    }
                });

                microTopicViews.addView(vF);
            }
        }catch (Exception e){

        }
    }
    /**
     * Acts only when the activity and its video database handler exist. refresh_from_video is
     * raised only when Prepare_Second_Page_Fragment.refresh is already 1. Both flags are set
     * before updateMarkCompleteVideo, so they are in place when that call runs.
     */
    @OnClick(R.id.markComplete)
    public void markComplete()
    {
        try {
            if(videoActivity!=null&&videoActivity.databaseHandlerVideo!=null)
            {
                videoActivity.markComplete=1;
                if(Prepare_Second_Page_Fragment.refresh==1)
                {
                    Prepare_Second_Page_Fragment.refresh_from_video=1;
                }
                videoActivity.updateMarkCompleteVideo();

            }
        }catch (Exception e){

        }
    }
}
