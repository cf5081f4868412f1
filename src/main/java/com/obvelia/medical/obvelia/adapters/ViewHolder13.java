/*
 * Row holder with main title, subtitle, book_classes and launch labels and a circular image; a tap
 * passes functionName and url to Helper.nextIntent. Two asset fonts are applied at construction:
 * one for the title, the other shared by the three remaining labels.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolder13 extends RecyclerView.ViewHolder {

    @BindView(R.id.sub_title)
    public TextView subTitle;
    @BindView(R.id.main_title)
    public TextView title;
    @BindView(R.id.book_classes)
    public TextView book_classes;
    @BindView(R.id.image)
    public CircleImageView image;
    @BindView(R.id.launch)
    public TextView launch;

    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public ViewHolder13(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Both fonts load inside one try. If GOTHIC.TTF fails, none of the four labels gets a
        // custom font. If only Now-Bold_0.otf fails, the first three labels are already styled and
        // just the title keeps its default.
        try {

            Typeface DefaultFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "GOTHIC.TTF");
            subTitle.setTypeface(DefaultFont);
            book_classes.setTypeface(DefaultFont);
            launch.setTypeface(DefaultFont);

            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Now-Bold_0.otf");
            title.setTypeface(font);


        } catch (Exception e) {

        }

        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Helper help = new Helper();
                help.nextIntent(functionName, v.getContext(), url, 0);

            }
        });
    }
}
