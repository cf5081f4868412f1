/*
 * Row holder that binds a heading, a text label and a details label. On tap it hides the static
 * MainActivity.progressBar and passes functionName and url to Helper.nextIntent, so the owner must
 * set both fields before the row can be tapped.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class ViewHolder9 extends RecyclerView.ViewHolder {
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.headText)
    public TextView title;
    @BindView(R.id.details)
    public TextView discription;
    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public ViewHolder9(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The bar is hidden on every tap before nextIntent is called; if progressBar is
                // null, the tap throws here.
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Helper help = new Helper();
                help.nextIntent(functionName, v.getContext(), url, 0);

            }
        });
    }
}
