/*
 * Row holder with two headings, a text label, an image and two fontawesome labels. A tap passes
 * functionName and url to Helper.nextIntent, reading them when the tap happens rather than when
 * the holder is built.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;

public class viewHolder11 extends RecyclerView.ViewHolder {
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.headText)
    public TextView title;
    @BindView(R.id.headText1)
    public TextView headText1;
    @BindView(R.id.image)
    public ImageView imageView;
    @BindView(R.id.icon)
    public TextView icon;

    @BindView(R.id.image_font)
    public TextView textViewfont;
    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public viewHolder11(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // A failed font load is caught, so construction continues and the click listener is still
        // attached; the two icon labels then show their text in the default typeface.
        try {

            Typeface iconFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fontawesome-webfont.ttf");
            icon.setTypeface(iconFont);
            textViewfont.setTypeface(iconFont);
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
