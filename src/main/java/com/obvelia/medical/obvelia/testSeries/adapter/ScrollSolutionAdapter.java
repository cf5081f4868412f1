/*
 * Lists question ranges in a dialog and jumps the solution list to the chosen range. Each data
 * entry holds a start and an end number, and its row shows "start-end Questions". A tap scrolls
 * the SolutionFragment to the start question, passes it the same label and then closes the dialog.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;

public class ScrollSolutionAdapter extends BaseAdapter {
    public ArrayList<String> data;
    Dialog dialog;
    Context con;
    SolutionFragment solutionFragment;

    public ScrollSolutionAdapter(ArrayList<String> data, Context context, SolutionFragment solutionFragment, Dialog dialog) {
        this.data = data;
        con = context;
        this.solutionFragment = solutionFragment;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * No item objects or ids are exposed; row content comes straight from data.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The parent's context replaces the stored one before inflating, and each call inflates a
        // new row, ignoring any recycled view.
        con = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        view = inflater.inflate(R.layout.select_state_adpater_lay, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.text = (TextView) view.findViewById(R.id.text);
        viewHolder.linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        // Each entry must split into at least two parts. For an entry with start 11 and end 20 the
        // row reads "11-20 Questions", and a tap scrolls to zero-based index 10.
        final String[] alephBet = data.get(i).split(".::.");
        viewHolder.text.setText(alephBet[0] + "-" + alephBet[1] + " Questions");

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = Integer.parseInt(alephBet[0]);
                solutionFragment.scrollTo(i - 1, alephBet[0] + "-" + alephBet[1] + " Questions");
                dialog.dismiss();

            }
        });

        return view;
    }

    class ViewHolder {
        TextView text;
        LinearLayout linearLayout;
    }
}
