/*
 * Fills a dialog list of index entries; tapping an entry scrolls the list of the screen that
 * opened the dialog to that entry and closes the dialog. Each entry in data holds two texts joined
 * by a separator, shown in the row's two text views. fromMcq picks which of the four fragments'
 * recyclerViewMain is scrolled, so only the fragment matching that code is used.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.fragment.MCQBank;
import com.obvelia.medical.obvelia.prepare.fragment.SavedVideos;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank;
import com.obvelia.medical.obvelia.prepare.fragment.VideoBank1;

import java.util.ArrayList;

public class McqVideoSmothScrollAdapter extends BaseAdapter {
    public ArrayList<String> data;
    Context con;
    Dialog dialog;
    int fromMcq;
    MCQBank mcqBank;
    VideoBank videoBank;
    SavedVideos savedVideos;
    VideoBank1 videoBank1;
    /**
     * fromMcq values 1, 2, 3 and 4 select mcqBank, videoBank1, videoBank and savedVideos
     * respectively; the other fragment arguments are not read.
     */
    public McqVideoSmothScrollAdapter(ArrayList<String> data, Context con, MCQBank mcqBank, Dialog dialog, VideoBank videoBank, int fromMcq, SavedVideos savedVideos, VideoBank1 videoBank1) {
        this.data = data;
        this.con = con;
        this.mcqBank = mcqBank;
        this.videoBank = videoBank;
        this.savedVideos = savedVideos;
        this.videoBank1 = videoBank1;
        this.dialog = dialog;
        this.fromMcq = fromMcq;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Rows are read from data by position inside getView, so item and id lookups return
     * placeholders.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Uses the list's own context for inflation, replacing the one passed to the constructor.
        con = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.index_select_filter, viewGroup,
                false);
        // The holder is filled on each call and not attached to the row, and every call inflates a
        // fresh row.
        ViewHolder holder = new ViewHolder();
        holder.text=(TextView)itemView.findViewById(R.id.text);
        holder.text1=(TextView)itemView.findViewById(R.id.text1);
        holder.linearLayout=(LinearLayout)itemView.findViewById(R.id.linearLayout);
        // split takes a regular expression, so each dot matches any single character: both
        // "Heart.::.12" and "Heart :: 12" give "Heart" and "12". Each entry needs such a
        // separator, or s[1] throws.
        String[] s = data.get(i).split(".::.");
        holder.text.setText(s[0]);
        holder.text1.setText(""+ s[1]);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row i scrolls to position i, so data must list entries in the same order as the
                // target list. A fromMcq outside 1 to 4 does nothing, and the dialog stays open.
                if(fromMcq==1){
                    mcqBank.recyclerViewMain.scrollToPosition(i);
                    dialog.dismiss();
                }
                if(fromMcq==2){
                    videoBank1.recyclerViewMain.scrollToPosition(i);
                    dialog.dismiss();
                }
                if(fromMcq==3){
                    videoBank.recyclerViewMain.scrollToPosition(i);
                    dialog.dismiss();
                }
                if(fromMcq==4){
                    savedVideos.recyclerViewMain.scrollToPosition(i);
                    dialog.dismiss();
                }

            }
        });


        return itemView;
    }

    class ViewHolder {
        TextView text,text1;
        LinearLayout linearLayout;
    }
}
