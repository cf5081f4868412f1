/*
 * Row holder for a thumbnail, a layout, a sales label and a text label. Tapping the row hides the
 * static MainActivity.progressBar and passes functionName and url to Helper.nextIntent.
 */
package com.obvelia.medical.obvelia.adapters;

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

public class viewHolder1 extends RecyclerView.ViewHolder {
    public String functionName;
    public String url;

    @BindView(R.id.imgThumbnail)
    public ImageView imgThumbnail;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.salesText)
    public TextView salesText;
    @BindView(R.id.textView)
    public TextView textView;
    private AdapterView.OnItemClickListener clickListener;

    public viewHolder1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Helper is created before the bar is hidden, but hiding still happens before
                // nextIntent runs; a null progressBar throws and stops the call.
                Helper help = new Helper();
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                help.nextIntent(functionName, v.getContext(), url, 0);

            }
        });
    }

}
