/*
 * Shows a list of success stories in a RecyclerView, one inflated item_success_story row per
 * entry. Each row shows the entry's rank, exam cleared and name, and Picasso loads its image URL.
 * The caller owns the list: it is given at construction and can be swapped later with
 * setSuccessStories, which refreshes every row. Each ViewHolder looks up its row views once and
 * reuses them on every bind.
 */
package com.obvelia.medical.obvelia.SidePannel.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponseSuccessStories;
import com.obvelia.medical.obvelia.Util.TextView_Sans_regular;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SuccessStoryAdapter extends RecyclerView.Adapter<SuccessStoryAdapter.ViewHolder> {

    ArrayList<UserVoiceResponseSuccessStories> successStories;

    /**
     * Replaces the list reference rather than copying it, then calls notifyDataSetChanged so every
     * visible row is rebound. Changing the old list in place without this call leaves the screen
     * stale.
     */
    public void setSuccessStories(ArrayList<UserVoiceResponseSuccessStories> successStories) {
        this.successStories = successStories;
        this.notifyDataSetChanged();
    }

    Context context;

    public SuccessStoryAdapter(Context context, ArrayList<UserVoiceResponseSuccessStories> successStories) {
        this.context = context;
        this.successStories = successStories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_success_story, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.rank.setText(successStories.get(i).getExamRank());
        viewHolder.exam_cleared.setText(successStories.get(i).getExamCleared());
        viewHolder.name.setText(successStories.get(i).getName());
        Picasso.with(context).load(successStories.get(i).getImage()).transform(new RoundedCornersTransformation(0, 0)).into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return successStories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView_Sans_regular rank;
        TextView_Sans_regular exam_cleared;
        TextView_Sans_regular name;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            exam_cleared = itemView.findViewById(R.id.exam_cleared);
            name = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
