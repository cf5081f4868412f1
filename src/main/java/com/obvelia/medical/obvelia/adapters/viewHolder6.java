/*
 * Holds a white card cell with an icon, a title and a sales line, all bound by ButterKnife. A tap
 * on the card hides the main progress bar and hands functionName, url and the context to
 * Helper.nextIntent. Both strings must be set by the adapter when it binds the row.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class viewHolder6 extends RecyclerView.ViewHolder {

    @BindView(R.id.cell_white_icon) public ImageView imgThumbnail;
    @BindView(R.id.cell_white_text)
    public TextView textView;
    @BindView(R.id.cell_white_sales_text)
    public TextView textViewSalesText;
    @BindView(R.id.cell_white_card_view)  public CardView cardView;
    private AdapterView.OnItemClickListener clickListener;
    /**
     * Read only when the card is tapped, so they must describe the row most recently bound.
     */
    public String url,functionName;

    public viewHolder6(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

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
