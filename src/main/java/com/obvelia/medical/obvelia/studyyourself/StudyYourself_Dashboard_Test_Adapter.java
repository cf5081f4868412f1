/*
 * Renders study heads as a two-level list. Each row shows a head's name and a nested vertical
 * RecyclerView whose adapter is Studyyourself_DashBoard_List_Adapter built for that head. When a
 * name contains "Test Series /Video Pack" or "(Video Pack)", that label is drawn blue without an
 * underline through a ClickableSpan whose click does nothing. The heads list is held by reference,
 * and every bind and count reads it directly.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.StudyyourselfHeads;

import java.util.ArrayList;

public class StudyYourself_Dashboard_Test_Adapter extends RecyclerView.Adapter<StudyYourself_Dashboard_Test_Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Not copied, so changes the caller makes to this list reach the adapter, and show once the
     * adapter is notified.
     */
    ArrayList<StudyyourselfHeads> studyyourselfHeads;
    FragmentManager fragmentManager;

    public StudyYourself_Dashboard_Test_Adapter(Context mContext, ArrayList<StudyyourselfHeads> studyyourselfHeads, FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.studyyourselfHeads = studyyourselfHeads;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public StudyYourself_Dashboard_Test_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Inflated against the parent for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyYourself_Dashboard_Test_Adapter.ViewHolder viewHolder, final int i) {
        //initially hiding view
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.mainText.setText(studyyourselfHeads.get(i).getName());


        if ((viewHolder.mainText.getText().toString().contains("Test Series /Video Pack")) || (viewHolder.mainText.getText().toString().contains("(Video Pack)"))) {
            int start = 0;
            int end = 0;

            SpannableString ss = new SpannableString(viewHolder.mainText.getText());
            String s = ss.toString();

            if (viewHolder.mainText.getText().toString().contains("Test Series /Video Pack")) {
                // The form with parentheses is preferred so they are coloured too. For "Anatomy
                // (Test Series /Video Pack)", the label is 25 characters and starts at 8, giving
                // start 8 and end 33.
                String label = s.contains("(Test Series /Video Pack)") ? "(Test Series /Video Pack)" : "Test Series /Video Pack";
                start = s.indexOf(label);
                end = start + label.length();
            } else if (viewHolder.mainText.getText().toString().contains("(Video Pack)")) {
                start = s.indexOf("(Video Pack)");
                end = start + "(Video Pack)".length();
            }

            SpannableString ss1 = new SpannableString(ss);
            // The click handler is empty; the span exists only to restyle the label.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // The blue is resolved from resources every time the span is drawn.
                    ds.setColor(mContext.getResources().getColor(R.color.blue));
                }
            };
            ss1.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            viewHolder.mainText.setText(ss1);
            // A ClickableSpan takes part in touch handling only with LinkMovementMethod. The
            // transparent highlight hides the press background on the label.
            viewHolder.mainText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.mainText.setHighlightColor(Color.TRANSPARENT);
            viewHolder.mainText.setEnabled(true);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(layoutManager);

        if (studyyourselfHeads != null && studyyourselfHeads.get(i) != null) {
            Studyyourself_DashBoard_List_Adapter studyyourself_dashBoard_list_adapter = new Studyyourself_DashBoard_List_Adapter(mContext, studyyourselfHeads.get(i), fragmentManager);
            viewHolder.recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(studyyourself_dashBoard_list_adapter);
        }
    }

    @Override
    public int getItemCount() {
        return studyyourselfHeads.size();
    }

    /**
     * ButterKnife.bind looks up StudyYourself_Dashboard_Test_Adapter$ViewHolder_ViewBinding to
     * fill these three package-private fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mainText;
        ImageView image;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
