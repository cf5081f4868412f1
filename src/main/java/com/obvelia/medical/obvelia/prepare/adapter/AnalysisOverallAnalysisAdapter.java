/*
 * Shows a fixed grid of six summary tiles for one OverallAnalysis. The adapter position alone
 * picks each tile's icon glyph, label, value and optional suffix. Icons are string resources drawn
 * with the Font Awesome font loaded from assets, and header2 carries the suffix only for the rank
 * and guesses tiles.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.OverallAnalysis;

public class AnalysisOverallAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;


    OverallAnalysis overallAnalysis;

    public AnalysisOverallAnalysisAdapter(Context mContext, OverallAnalysis overallAnalysis) {
        this.mContext = mContext;
        this.overallAnalysis = overallAnalysis;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.analysis_recyclerview_adapter, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        ViewHolder Viewholder = (ViewHolder) viewHolder;
        // Position maps to a metric: 0 rank with "/total takers", 1 guessed with "Marks", 2 topper
        // marks, 3 percentage, 4 attempted, 5 accuracy.
        switch (i) {
            case 0:

                Viewholder.icon.setText(R.string.icon_users);

                Viewholder.header.setText("Rank");
                Viewholder.header1.setText(overallAnalysis.getMyRank());
                Viewholder.header2.setText("/"+overallAnalysis.getTotalTestTakers());
                // Visibility is set in every case because holders are recycled. INVISIBLE keeps
                // header2's space, so the tiles stay the same size.
                Viewholder.header2.setVisibility(View.VISIBLE);
                break;
            case 1:

                Viewholder.icon.setText(R.string.icon_eraser);

                Viewholder.header.setText("From Guesses");
                Viewholder.header1.setText(overallAnalysis.getGuessed());
                Viewholder.header2.setText("Marks");
                Viewholder.header2.setVisibility(View.VISIBLE);
                break;
            case 2:

                Viewholder.icon.setText(R.string.icon_trphy);
                Viewholder.header.setText("Topper Marks");
                Viewholder.header1.setText(overallAnalysis.getTopperMarks());
                Viewholder.header2.setVisibility(View.INVISIBLE);
                break;
            case 3:

                Viewholder.icon.setText(R.string.icon_percentage);
                Viewholder.header.setText("Percentage");
                Viewholder.header1.setText(overallAnalysis.getMyPercentageMarks());
                Viewholder.header2.setVisibility(View.INVISIBLE);
                break;
            case 4:

                Viewholder.icon.setText(R.string.icon_ques_circle);
                Viewholder.header.setText("Attempted");
                Viewholder.header1.setText(overallAnalysis.getTotalAttempted());
                Viewholder.header2.setVisibility(View.INVISIBLE);
                break;
            case 5:

                Viewholder.icon.setText(R.string.icon_accuracy);
                Viewholder.header.setText("Accuracy");
                Viewholder.header1.setText(overallAnalysis.getAccuracy());
                Viewholder.header2.setVisibility(View.INVISIBLE);
                break;

            default:

                break;
        }

        // Applying font
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
        // The icon_* strings only show as glyphs in this font; it is loaded from assets again on
        // every bind.
        Viewholder.icon.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of switch cases (0–5); a higher count would bind tiles
        // with the layout's default text.
        return 6;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView header, header1, header2;
        TextView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are filled by the findViewById calls that follow.
            ButterKnife.bind(this, itemView);
            icon = itemView.findViewById(R.id.icon);
            header = itemView.findViewById(R.id.header);
            header1 = itemView.findViewById(R.id.header1);
            header2 = itemView.findViewById(R.id.header2);
        }
    }
}
