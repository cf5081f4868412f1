/*
 * Row holder with two parallel sets of views, a plain set and a _single set, each with a circular
 * image, several text labels, a blink label and a card. Which set gets filled is decided by the
 * code that owns the holder. A tap passes functionName and url to Helper.nextIntent, but only when
 * isClickable is 1.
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

public class ViewHolder14 extends RecyclerView.ViewHolder {

    @BindView(R.id.text1)
    public TextView title;
    @BindView(R.id.text2)
    public TextView subTitle;
    @BindView(R.id.image_single)
    public CircleImageView image_single;
    @BindView(R.id.text1_single)
    public TextView title_single;
    @BindView(R.id.image)
    public CircleImageView image;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.text3_single)
    public TextView text3_single;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.text4_single)
    public TextView text4_single;
    @BindView(R.id.text2_single)
    public TextView subTitle_single;
    @BindView(R.id.blink_single)
    public TextView blink_single;
    @BindView(R.id.blink)
    public TextView blink;
    @BindView(R.id.cardview_single)
    public CardView cardview_single;
    @BindView(R.id.cardview)
    public CardView cardview;

    /**
     * Gate for the click handler: only the value 1 enables navigation. The default 0 from
     * construction, or any other value, makes taps do nothing.
     */
    public int isClickable;

    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public ViewHolder14(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Only title and subTitle of the plain set get asset fonts; the _single labels keep the
        // layout's typeface. If GOTHIC.TTF fails to load, the exception skips the second load, so
        // title is left unstyled as well.
        try {

            Typeface DefaultFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "GOTHIC.TTF");
            subTitle.setTypeface(DefaultFont);

            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Now-Bold_0.otf");
            title.setTypeface(font);


        } catch (Exception e) {

        }

        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (isClickable == 1) {
                    Helper help = new Helper();
                    help.nextIntent(functionName, v.getContext(), url, 0);
                }

            }
        });
    }
}
