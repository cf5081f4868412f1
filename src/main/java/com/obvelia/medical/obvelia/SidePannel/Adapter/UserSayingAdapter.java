/*
 * Shows student testimonials in a RecyclerView as item_user_saying rows, each showing only the
 * entry's image, which Picasso loads from its image URL. The list is supplied at construction and
 * replaced through setStudentsSaying, which redraws every row. No other field of an entry is bound
 * here.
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
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponseStudentsSaying;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class UserSayingAdapter extends RecyclerView.Adapter<UserSayingAdapter.ViewHolder> {

    ArrayList<UserVoiceResponseStudentsSaying> studentsSaying;

    /**
     * Keeps the caller's list by reference and refreshes all rows. The list must be non-null,
     * because getItemCount calls size() on it.
     */
    public void setStudentsSaying(ArrayList<UserVoiceResponseStudentsSaying> studentsSaying) {
        this.studentsSaying = studentsSaying;
        this.notifyDataSetChanged();
    }

    Context context;

    public UserSayingAdapter(Context context, ArrayList<UserVoiceResponseStudentsSaying> studentsSaying) {
        this.context = context;
        this.studentsSaying = studentsSaying;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_saying, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return studentsSaying.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Picasso cancels any earlier load into the same ImageView, so a recycled row does not end
        // up showing the previous entry's image.
        Picasso.with(context).load(studentsSaying.get(i).getImage()).transform(new RoundedCornersTransformation(0, 0)).into(viewHolder.imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
