/*
 * Holds an explore-packages row with two labels and opens the Packages screen when the row is
 * tapped. The tap hides the main progress bar and starts Packages with dashBoardType set to
 * packagesDirect and the row's id as packageId. The adapter must therefore set id while binding.
 */
package com.obvelia.medical.obvelia.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.Packages;

public class viewHolder5 extends RecyclerView.ViewHolder {
    @BindView(R.id.packages_first_text) public TextView textView;
    @BindView(R.id.packages_second_text) public TextView textView1;
    private AdapterView.OnItemClickListener clickListener;
    public String id, functionName;

    @BindView(R.id.linear_explore_other_packages)  public RelativeLayout relativeLayout;

    public viewHolder5(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                MainActivity.progressBar.setVisibility(View.INVISIBLE);
                Intent i = new Intent(view.getContext(),Packages.class);
                i.putExtra("dashBoardType","packagesDirect");
                // id goes into the intent as a String without parsing, so a null id arrives as a
                // null extra rather than failing here.
                i.putExtra("packageId",id);
                view.getContext().startActivity(i);


            }

        });
    }

}
