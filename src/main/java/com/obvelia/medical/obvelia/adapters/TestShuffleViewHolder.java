/*
 * Holds the three text views of a Shuffle card and fills them from a DashBoardValues item: getIcon
 * goes to button_txt, getSaleText to update_txt and getName to tittle_txt.
 */
package com.obvelia.medical.obvelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetic.shuffle.Shuffle;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.DashBoardValues;

public class TestShuffleViewHolder extends Shuffle.ViewHolder {
    @BindView(R.id.button_txt)
    TextView button_txt;
    @BindView(R.id.update_txt)
    TextView update_txt;
    @BindView(R.id.tittle_txt)
    TextView tittle_txt;

    public TestShuffleViewHolder(View view) {
        super(view);
        // Fills the @BindView fields; bind depends on this having run first.
        ButterKnife.bind(this, view);

    }

    public void bind(DashBoardValues user) {
        button_txt.setText(user.getIcon());
        update_txt.setText(user.getSaleText());
        tittle_txt.setText(user.getName());
    }
}
