/*
 * Shows one row per section of a LinkedHashMap from section title to its exams; each row holds a
 * title and a nested vertical list. The constructor copies the map's keys, in insertion order,
 * into strings so that a row position can be turned into a key. onBindViewHolder then builds a new
 * AllMockTest_List_Adapter for that key's list and passes functionName down.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllRecentExam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AllMockTest_Main_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps;
    String functionName;
    ArrayList<Integer> numbers = new ArrayList<>();
    ArrayList<String> strings;
    ArrayList<AllRecentExam> subjectsArrayList1;

    public AllMockTest_Main_Adapter(Context context, LinkedHashMap<String, ArrayList<AllRecentExam>> hashMaps, ArrayList<AllRecentExam> subjectsArrayList1, String functionName) {
        this.context = context;
        this.hashMaps = hashMaps;
        this.functionName = functionName;
        this.subjectsArrayList1 = subjectsArrayList1;

        strings = new ArrayList<>();
        // numbers holds, for each section, the total count of items in the sections before it
        try {
            // Example: sections with 3, 5 and 2 exams give numbers 0, 3 and 8. The inner loop
            // re-adds earlier sizes each time, so the work grows with the square of the section
            // count.
            int i = 0;
            // If hashMaps is null this throws NullPointerException, which is caught, leaving
            // strings and numbers empty; getItemCount then returns 0 as well.
            for (Map.Entry<String, ArrayList<AllRecentExam>> entry : hashMaps.entrySet()) {
                strings.add(entry.getKey());
                if (i == 0) {
                    numbers.add(0);
                } else {
                    int sum = 0;
                    for (int j = 0; j < i; j++) {
                        sum = sum + hashMaps.get(strings.get(j)).size();

                    }
                    numbers.add(sum);
                }
                i++;
            }
        } catch (NullPointerException ignored) {
        }
    }


    @Override
    public ViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prepare_main_recycler_view, parent, false);
        return new ViewHolder1(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        final ViewHolder1 viewHolder = (ViewHolder1) holder;
        final int position = position1;

        // strings follows the map's order, so the position selects the matching section title. A
        // null list for a key reaches the child adapter, whose getItemCount then returns 0.
        viewHolder.mainText.setText(strings.get(position));
        viewHolder.mainText.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager;
        // A LayoutManager can serve only one RecyclerView, so a new one is made for each bind.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // The image is hidden for every row.
        viewHolder.image.setVisibility(View.GONE);


        if (hashMaps != null) {
            AllMockTest_List_Adapter controlsAdapter = new AllMockTest_List_Adapter(context, hashMaps.get(strings.get(position)), functionName);
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // some layout passes.
            viewHolder.recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the inner list leaves scroll gestures to the outer one.
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolder.recyclerView.setAdapter(controlsAdapter);

        }
    }

    @Override
    public int getItemCount() {
        // Uses the map size, which equals strings.size() when the constructor loop has completed.
        if (hashMaps != null) {
            return hashMaps.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.mainText)
        TextView mainText;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.recycler_view_main)
        RecyclerView recyclerView;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the section title gets the typeface.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "verdana.ttf");
            mainText.setTypeface(typeface);
        }

    }
}
