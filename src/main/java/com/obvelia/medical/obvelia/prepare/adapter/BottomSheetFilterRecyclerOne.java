/*
 * Shows four fixed filter rows (Correct, Wrong, Unattempt, Guessed). Each row has an icon glyph, a
 * label and the size of the matching list in the map passed in. Tapping a row stores its index in
 * selectedIndex and redraws every row. During that rebind, the row whose position equals
 * selectedIndex shows its marker and writes its map key into the static SolutionFragment.selected,
 * so the chosen filter reaches the fragment only through binding. The map must hold the keys
 * "correct", "wrong", "unattempted" and "guessed" before rows are bound.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomSheetFilterRecyclerOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * -1 means no row is chosen; positions run 0 to 3, so no row matches and every marker stays
     * hidden.
     */
    public int selectedIndex = -1;

    HashMap<String,ArrayList<Solution>> solutionHashMap;

    public BottomSheetFilterRecyclerOne(Context mContext, HashMap<String, ArrayList<Solution>> solutionHashMap) {
        this.mContext = mContext;
        this.solutionHashMap = solutionHashMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_recycler_one, parent, false);
        return new ViewHolder(view,this);
    }

    /**
     * The argument is cleared in place, so every other holder of that same map sees it empty, and
     * it then becomes this adapter's map.
     */
    public void removeAll(HashMap<String, ArrayList<Solution>> solutionHashMap){
        solutionHashMap.clear();
        this.solutionHashMap = solutionHashMap;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder newHolder = (ViewHolder) holder;

        // The position alone picks the category, and it is copied into the holder so the click
        // listener knows its row; for example, row 2 with five unattempted entries shows "5".
        switch (position){
            case 0:
                newHolder.icon.setText(R.string.icon_check_circle_o);
                newHolder.header.setText("Correct");
                // Prefixing "" turns the count into text; passing the bare int to setText would
                // make it look up a string resource by that number instead.
                newHolder.header1.setText("" + solutionHashMap.get("correct").size());
                newHolder.position=0;
                break;
            case 1:
                newHolder.icon.setText(R.string.icon_close_circle_o);
                newHolder.header.setText("Wrong");
                newHolder.header1.setText("" + solutionHashMap.get("wrong").size());
                newHolder.position=1;
                break;
            case 2:
                newHolder.icon.setText(R.string.icon_circle);
                newHolder.header.setText("Unattempt");
                newHolder.header1.setText("" + solutionHashMap.get("unattempted").size());
                newHolder.position=2;
                break;
            case 3:
                newHolder.icon.setText(R.string.icon_eraser);
                newHolder.header.setText("Guessed");
                newHolder.header1.setText("" + solutionHashMap.get("guessed").size());
                newHolder.position=3;
                break;


        }

        // Selection is reapplied on every bind because holders are recycled, and the else branch
        // hides the marker so a reused holder does not keep an old one.
        if(this.selectedIndex==position){
            newHolder.selected.setVisibility(View.VISIBLE);

            // Maps the chosen position back to the same key used for its count above.
            switch (position){
                case 0:
                    SolutionFragment.selected="correct";
                    break;
                case 1:
                    SolutionFragment.selected="wrong";
                    break;
                case 2:
                    SolutionFragment.selected="unattempted";
                    break;
                case 3:
                    SolutionFragment.selected="guessed";
                    break;
            }

        }
        else {
            newHolder.selected.setVisibility(View.INVISIBLE);
        }

        // Both fonts are loaded from assets on each bind, and any failure is swallowed so the row
        // still shows in the default typeface.
        try {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
            newHolder.icon.setTypeface(font);
            Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "GOTHIC.TTF");
            newHolder.header.setTypeface(font1);
            newHolder.header1.setTypeface(font1);
        } catch (Exception e) {
        }
    }
    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever the map holds.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) TextView icon;
        @BindView(R.id.text) TextView header;
        @BindView(R.id.text_1) TextView header1;
        /**
         * Set in onBindViewHolder and read by the click listener, so a row's tap depends on that
         * row having been bound first.
         */
        int position;
        @BindView(R.id.selected) View selected;
        public ViewHolder(View itemView, final BottomSheetFilterRecyclerOne bottomSheetFilterRecyclerOne) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the marker at once, then notifyDataSetChanged rebinds all rows so only
                    // the tapped one keeps it; tapping row 1 sets selectedIndex to 1, and the
                    // rebind sets SolutionFragment.selected to "wrong".
                    selected.setVisibility(View.VISIBLE);
                    bottomSheetFilterRecyclerOne.selectedIndex=position;
                    notifyDataSetChanged();

                }
            });
        }
    }




}
