/*
 * Row holder for a RecyclerView that binds an image, two text labels and two layouts, and passes
 * functionName and url to Helper.nextIntent when the row is tapped. The owner must set
 * functionName and url before a tap, because the click handler reads them only when the tap
 * happens. The first label is drawn in a font loaded from assets.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivityHelper;
import com.obvelia.medical.obvelia.R;

public class TopCellAdapter extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.text)
    public TextView textView;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.main)
    public LinearLayout main;
    @BindView(R.id.main1)
    public LinearLayout main1;
    public String functionName;
    public String url;
    private AdapterView.OnItemClickListener clickListener;

    public TopCellAdapter(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


        itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // A new Helper is created per tap, and the current functionName and url are passed
                // with a final argument of 0.
                Helper help = new Helper();
                help.nextIntent(functionName, v.getContext(), url, 0);
            }
        });
        try {


            // Uses the static MainActivityHelper.context rather than the item view's context; if
            // that context is null or the asset fails to load, the exception is caught and the
            // label keeps its default typeface.
            Typeface iconFont = Typeface.createFromAsset(MainActivityHelper.context.getAssets(), "verdana.ttf");
            textView.setTypeface(iconFont);
        } catch (Exception e) {

        }

    }
}
