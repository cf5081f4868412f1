/*
 * Holds one product card: an image, two text lines, initial and final price, cashback and a rating
 * bar. It sets the Gothic font on every text view. A tap anywhere on the card hides the main
 * progress bar and passes functionName and url to Helper.nextIntent, so the adapter must fill both
 * fields when binding.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class viewHolder3 extends RecyclerView.ViewHolder {
    @BindView(R.id.book_selling) public ImageView imgThumbnail;
    @BindView(R.id.book_selling_text) public TextView textView;
    @BindView(R.id.book_selling_text2) public TextView textView1;
    @BindView(R.id.initial_rupee) public TextView textView2;
    @BindView(R.id.final_rupee) public TextView finalRupee;
    @BindView(R.id.cashback) public TextView cashback;
    @BindView(R.id.rating) public RatingBar rating_book;
    @BindView(R.id.book_selling_adapter_linear) public LinearLayout linearLayout;
    private AdapterView.OnItemClickListener clickListener;
    /**
     * Set per row by the adapter and read only at click time, so a recycled holder uses whatever
     * its latest bind wrote.
     */
    public String url,functionName;

    public viewHolder3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        try {
            final Typeface myFont2 = Typeface.createFromAsset(itemView.getContext().getAssets(), "GOTHIC.TTF");
            textView.setTypeface(myFont2);
            textView1.setTypeface(myFont2);
            textView2.setTypeface(myFont2);
            finalRupee.setTypeface(myFont2);
            cashback.setTypeface(myFont2);

        }catch (Exception e){}

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Helper helper=new Helper();
                helper.nextIntent(functionName,view.getContext(),url,0);

            }



        });
    }

}
