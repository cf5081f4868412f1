/*
 * Binds one category cell of a RecyclerView and styles its icon and two labels with fonts loaded
 * from assets. A tap anywhere on the row opens the Srp screen. The adapter must set id for each
 * bound row, because the click handler parses it into a shared static field on srpSecondFragment
 * before the activity starts.
 */
package com.obvelia.medical.obvelia.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class viewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Must hold a decimal integer string before the row is tapped, since Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    public String id;
    @BindView(R.id.cellImage)
    public CircleImageView imgThumbnail;
    @BindView(R.id.cellText)
    public TextView textView;
    @BindView(R.id.cellTextUppercase)
    public TextView textView2;
    @BindView(R.id.linear_category)  public LinearLayout linearLayout;
    @BindView(R.id.fontAwesome) TextView icon;

    private AdapterView.OnItemClickListener clickListener;

    public viewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        try {
            // If either font asset fails to load, the exception is swallowed and the views keep
            // their layout typeface.
            final Typeface myFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "fontawesome-webfont.ttf");
            icon.setTypeface(myFont);
            final Typeface myFont2 = Typeface.createFromAsset(itemView.getContext().getAssets(), "GOTHIC.TTF");
            textView.setTypeface(myFont2);
            textView2.setTypeface(myFont2);
        }catch (Exception e){}

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Intent i = new Intent(view.getContext(),Srp.class);
                i.putExtra("dashBoardType","srpDirect");
                i.putExtra("srpId","52");
                // The city travels through a static field rather than the intent, so it has to be
                // written before startActivity runs. Every row sends the same srpId.
                srpSecondFragment.directCity=Integer.parseInt(id);
                view.getContext().startActivity(i);


            }

        });
    }

}
