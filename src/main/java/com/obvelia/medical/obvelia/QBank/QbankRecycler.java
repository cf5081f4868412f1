/*
 * Lists topic groups from an ordered map, one row per key. Each row shows the key as a header
 * above a nested list of that group's McqTabValues. The constructor fixes the order of the keys
 * and, for each group, the count of items in all groups before it. Binding passes that offset, the
 * group and its position to a new QbankRecyclerListAdapter.
 */
package com.obvelia.medical.obvelia.QBank;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class QbankRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    LinkedHashMap<String, ArrayList<McqTabValues>> hashMap;
    ArrayList<String> strings;
    FragmentManager fragmentManager;
    User user;
    /**
     * numbers.get(i) holds the total size of the groups before group i.
     */
    ArrayList<Integer> numbers = new ArrayList<>();


    public QbankRecycler(Context context, LinkedHashMap<String, ArrayList<McqTabValues>> hashMap, FragmentManager fragmentManager, User user) {

        this.mContext = context;
        this.hashMap = hashMap;
        this.fragmentManager = fragmentManager;
        this.user = user;

        strings = new ArrayList<>();
        int number = 0;
        // LinkedHashMap keeps insertion order, so strings and numbers follow the order in which
        // the rows were read.
        for (Map.Entry<String, ArrayList<McqTabValues>> testSubCats : hashMap.entrySet()) {
            strings.add(testSubCats.getKey());
            if (number == 0)
                numbers.add(0);
            else {
                // The offset is recomputed from the start for each group. Example: sizes 3, 5 and
                // 2 give offsets 0, 3 and 8.
                int start = 0;
                for (int j = 0; j < number; j++) {
                    start += (hashMap.get(strings.get(j)).size());
                }
                numbers.add(start);
            }

            number++;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.prepare_main_recycler_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mainText.setText(strings.get(position));

        // The header is hidden for "ibq", "targetHighIBQ" and "targetHighVideoQs" and shown
        // otherwise. It is set both ways because holders are recycled across positions.
        if (QBank_Detail_Fragment.functionname.equals("ibq"))
            viewHolder.mainText.setVisibility(View.GONE);
        else {
            if (QBank_Detail_Fragment.functionname.equals("targetHighIBQ") || QBank_Detail_Fragment.functionname.equals("targetHighVideoQs"))
                viewHolder.mainText.setVisibility(View.GONE);
            else
                viewHolder.mainText.setVisibility(View.VISIBLE);
        }


        // A new layout manager and nested adapter are made on every bind, so a recycled row never
        // shows its previous group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        if (hashMap != null) {
            QbankRecyclerListAdapter quikNotesTopperListAdapter = new QbankRecyclerListAdapter(mContext, hashMap.get(strings.get(position)), fragmentManager, user, position, 0, numbers.get(position));
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(quikNotesTopperListAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Matches strings.size(), since both come from the same map entries.
        return hashMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainText)
        TextView mainText;
        @BindView(R.id.recycler_view_main)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
