/*
 * Row holder that binds a title, a text label, a circular image, two icon-font labels and a card,
 * and passes functionName and url to Helper.nextIntent on tap. The icon and image_font labels take
 * the fontawesome typeface, so any text set on them renders with that font's glyphs. functionName
 * and url are read at tap time, so the owner must set them before the row can be tapped.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolder10 extends RecyclerView.ViewHolder {
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.headText)
    public TextView title;
    @BindView(R.id.image)
    public CircleImageView imageView;
    @BindView(R.id.icon)
    public TextView icon;

    @BindView(R.id.image_font)
    public TextView textViewfont;

    @BindView(R.id.linr_back)
    public CardView linr_back;
    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public ViewHolder10(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        try {

            // A missing or unreadable asset is caught here, which leaves both labels in their
            // default typeface; the click listener below is still attached because it sits outside
            // the try.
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
