/*
 * Fills a dialog's list with download resolution names. Tapping a row's text closes the dialog and
 * passes that string to the activity's selectDownloadResolution. Rows alternate between two
 * background colours.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;

import java.util.ArrayList;

public class SelectDownloadBitrate extends BaseAdapter {

    ArrayList<String>resoutions;

    Dialog dialog;

    Context context;
    public int selected;
    VideoActivity videoActivity;
    Context c;
    public SelectDownloadBitrate(ArrayList<String> resoutions, Dialog dialog, Context context,VideoActivity videoActivity) {
        this.resoutions = resoutions;
        this.dialog = dialog;
        this.context = context;
        this.videoActivity=videoActivity;

    }

    @Override
    public int getCount() {
        // One row per resolution string.
        return resoutions.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item object; rows are addressed only by position into resoutions.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    class Holder
    {
        TextView textView;
        LinearLayout linear;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        c = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; the recycled view passed in is replaced, so the
        // holder is never reused.
        view = inflater.inflate(R.layout.select_bitrate, viewGroup, false);
        holder = new Holder();

        holder.textView = (TextView) view.findViewById(R.id.option);
        holder.linear=(LinearLayout)view.findViewById(R.id.linear);
        // An entry containing "auto" or "Auto" has its text hidden. The click listener sits on
        // that text view, so such a row cannot be chosen.
        if(resoutions.get(position).contains("auto")||resoutions.get(position).contains("Auto"))
        {
            holder.textView.setVisibility(View.GONE);
        }else {
            holder.textView.setText(resoutions.get(position));
        }
        // Even positions get backgroundColor and odd ones separator; for example, position 3 is
        // odd and gets separator.
        if (position % 2 == 0) {

            holder.linear.setBackgroundColor(
                    context.getResources().getColor(R.color.backgroundColor));
        } else {
            holder.linear.setBackgroundColor(
                    context.getResources().getColor(R.color.separator));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity is told of the choice.
                dialog.dismiss();
                if(videoActivity!=null)
                {
                    videoActivity.selectDownloadResolution(resoutions.get(position));
                }

            }
        });

        return view;
    }
}
