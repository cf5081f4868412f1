/*
 * Row holder for an entry with an image, a name label, the mentorPaid layout, an ask-question
 * label, a description and an icon-font label. A tap hides the static MainActivity.progressBar and
 * then passes functionName and url to Helper.nextIntent.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class ViewHolder8 extends RecyclerView.ViewHolder {
    @BindView(R.id.mentor_image)
    public ImageView mentorImage;
    @BindView(R.id.mentor_name)
    public TextView mentorName;
    @BindView(R.id.mentor_paid)
    public LinearLayout mentorPaid;
    @BindView(R.id.ask_question)
    TextView askQuestion;
    @BindView(R.id.discription)
    public TextView discription;
    @BindView(R.id.icon)
    TextView icon;
    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public ViewHolder8(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This font load has no try around it, so a missing asset throws out of the constructor
        // and the holder is never created.
        Typeface iconFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fontawesome-webfont.ttf");
        icon.setTypeface(iconFont);
        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // MainActivity.progressBar is static and must already be set; if it is null, this
                // line throws before nextIntent is reached.
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Helper help = new Helper();
                help.nextIntent(functionName, v.getContext(), url, 0);

            }
        });
    }
}
