package com.obvelia.medical.obvelia.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;

/**
 * Row holder for the "cellWithLabel" dashboard cell: a title with an optional label (saletext).
 * A tap navigates using functionName and url, which the adapter sets when the row is bound.
 */
public class ViewHolder12 extends RecyclerView.ViewHolder {
    @BindView(R.id.headText)
    public TextView title;
    @BindView(R.id.linr_top)
    public LinearLayout linr_top;
    @BindView(R.id.text)
    public TextView saletext;
    public String functionName;
    public String url;

    public ViewHolder12(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // functionName and url are read at click time, so they reflect the latest binding.
                Helper help = new Helper();
                help.nextIntent(functionName, v.getContext(), url, 0);
            }
        });
    }
}
