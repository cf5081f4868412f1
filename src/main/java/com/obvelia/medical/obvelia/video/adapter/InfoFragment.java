package com.obvelia.medical.obvelia.video.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;

/**
 * Tab page showing the information text (HTML) of the video on screen. The text is the static
 * infomation, set by the player from playVideo.php and cleared by the lists that start a video.
 */
public class InfoFragment extends Fragment {
    public static String infomation = "";
    VideoActivity videoActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_info, container, false);
        TextView text = (TextView) v.findViewById(R.id.video_info_text);
        if (infomation != null) {
            text.setText(Html.fromHtml(infomation));
        }
        return v;
    }
}
