/*
 * Shows filter labels as a row of chips for the QBank screen and highlights the one equal to
 * QBank_Detail_Fragment.testFilter. Tapping a chip stores its label in that shared static field.
 * It then asks the screen to reload its list through filterData and redraws every chip, so only
 * the new choice stays highlighted.
 */
package com.obvelia.medical.obvelia.QBank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;

import java.util.ArrayList;

public class FilterQbankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<String> strings;
    QBank_Detail_Fragment qBank_detail_fragment;

    public FilterQbankAdapter(Context mContext, ArrayList<String> strings, QBank_Detail_Fragment qBank_detail_fragment) {
        this.mContext = mContext;
        this.strings = strings;
        this.qBank_detail_fragment = qBank_detail_fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.filter_recycler, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mainText.setText(strings.get(position));
        // The label is kept on the holder because the click listener is attached once, at
        // creation. It must read whatever label the recycled holder shows now.
        viewHolder.text = strings.get(position);
        // The style is chosen by an exact, case-sensitive match, so a label that differs only in
        // case stays unhighlighted.
        if (QBank_Detail_Fragment.testFilter.equals(strings.get(position))) {
            // Padding is read before the background change and applied again after it. Setting a
            // background drawable can replace the view's padding with the drawable's own padding.
            int dpl = viewHolder.mainText.getPaddingLeft();
            int dpt = viewHolder.mainText.getPaddingTop();
            int dpr = viewHolder.mainText.getPaddingRight();
            int dpb = viewHolder.mainText.getPaddingBottom();


            viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mainText.setPadding(dpl, dpt, dpr, dpb);
        } else {
            // Both branches set the background and text colour explicitly, since a recycled holder
            // may still carry the other style.
            int dpl = viewHolder.mainText.getPaddingLeft();
            int dpt = viewHolder.mainText.getPaddingTop();
            int dpr = viewHolder.mainText.getPaddingRight();
            int dpb = viewHolder.mainText.getPaddingBottom();
            viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
            viewHolder.mainText.setPadding(dpl, dpt, dpr, dpb);
        }
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView mainText;
        public String text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QBank_Detail_Fragment.testFilter = text;
                    qBank_detail_fragment.filterData(text);
                    // A full refresh is needed because the previously selected chip, at a position
                    // not tracked here, must lose its highlight.
                    FilterQbankAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

}
