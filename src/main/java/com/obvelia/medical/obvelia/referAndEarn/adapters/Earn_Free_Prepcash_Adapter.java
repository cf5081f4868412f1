/*
 * RecyclerView adapter that renders ReferAndEarn items as rows: title, app image and profile
 * picture through Picasso, download and subscribe buttons, prep cash text and an optional friend
 * block. onCreateViewHolder inflates a row, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the row from the list at its position and wires click
 * listeners that open the subscribe URL or the app's store page. The list is kept by reference, so
 * getItemCount follows its current size.
 */
package com.obvelia.medical.obvelia.referAndEarn.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ReferAndEarn;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Earn_Free_Prepcash_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Held as passed in; each bind and each click reads it at the given position.
     */
    ArrayList<ReferAndEarn> referAndEarns;

    /**
     * Used for inflating, loading assets and images, and starting activities.
     */
    Context con;
    public Earn_Free_Prepcash_Adapter(ArrayList<ReferAndEarn> referAndEarns, Context con)
    {

        this.referAndEarns=referAndEarns;
        this.con=con;

    }

    @Override
    public int getItemCount() {

        return referAndEarns.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against parent without attaching lets the row take the parent's layout params,
        // while the RecyclerView adds the row itself.
        View child= inflater.inflate(R.layout.earn_free_prepcash_adapter,parent,false);
        ViewHolder viewHolder = new ViewHolder(child);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Any exception ends the bind and clears the row's texts, links and optional blocks so
        // nothing from a recycled item remains.
        try {

            final ViewHolder viewHolder = (ViewHolder) holder;

            // This text is overwritten further down with getTitle, so the row heading ends up
            // showing the title.
            viewHolder.name.setText(referAndEarns.get(position).getName());

            // Both fonts are loaded from assets again on every bind.
            Typeface font1 = Typeface.createFromAsset(con.getAssets(), "GOTHIC.TTF");
            Typeface font2 = Typeface.createFromAsset(con.getAssets(), "Now-Bold_0.otf");
            viewHolder.name.setTypeface(font1);
            viewHolder.downloadText.setTypeface(font1);
            viewHolder.subscribeText.setTypeface(font1);
            viewHolder.prepcashEarned.setTypeface(font1);
            viewHolder.text.setTypeface(font2);
            viewHolder.text2.setTypeface(font2);

            // An image load failure is contained here so the rest of the row still binds; the
            // launcher icon serves as both placeholder and error image.
            try {
                Picasso.with(con).load(referAndEarns.get(position).getAppImage()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder.image);
                Picasso.with(con).load(referAndEarns.get(position).getProfilePic()).placeholder(R.drawable.ic_launcher).fit().error(R.drawable.ic_launcher).into(viewHolder.personImage);
            } catch (Exception e) {

            }

            // Only a value of 1 shows the friend block. Both branches set the visibility, so a
            // recycled row never keeps the previous item's state.
            if (referAndEarns.get(position).getFromFriend() == 1) {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.linearLayout.setVisibility(View.GONE);
            }

            viewHolder.downloadText.setText(referAndEarns.get(position).getDownloadText());
            viewHolder.subscribeText.setText(referAndEarns.get(position).getSubscribeText());
            // Prep cash text is parsed as HTML, so markup in it is rendered rather than shown raw.
            viewHolder.prepcashEarned.setText(Html.fromHtml(referAndEarns.get(position).getPrepCashEarned()));
            viewHolder.nameOfPerson.setText(referAndEarns.get(position).getName());
            viewHolder.name.setText(referAndEarns.get(position).getTitle());
            // A status of 0 shows the subscribe button; any other value hides it.
            if (referAndEarns.get(position).getIsSubscribed() == 0) {
                viewHolder.subscribeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subscribeText.setVisibility(View.GONE);
            }



            // The listener captures the bind-time position and reads the item at that index when
            // clicked.
            viewHolder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Uri uri = Uri.parse(referAndEarns.get(position).getSubScribeTextUrl()); // missing 'http://' leaves no activity to open it
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // If no app can handle the URI, the click does nothing.
                    try {
                        con.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }

                }
            });


            viewHolder.downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // getDownloadTextUrl is used as the package id of a market URI. If no store
                    // app handles it, the code falls back to the web store page for the same id.
                    i.setData(Uri.parse("market://details?id=" + referAndEarns.get(position).getDownloadTextUrl()));
                    // NEW_TASK lets the start succeed when con is not an Activity context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        con.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        con.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + referAndEarns.get(position).getDownloadTextUrl())));
                    }

                }
            });
        } catch (Exception e) {
            ViewHolder failed = (ViewHolder) holder;
            failed.name.setText("");
            failed.downloadText.setText("");
            failed.subscribeText.setText("");
            failed.prepcashEarned.setText("");
            failed.nameOfPerson.setText("");
            failed.linearLayout.setVisibility(View.GONE);
            failed.subscribeText.setVisibility(View.GONE);
            failed.subscribeText.setOnClickListener(null);
            failed.downloadText.setOnClickListener(null);
        }


    }


    public void sendSms(String number, String message) {


    }

    /**
     * Row views; the generated ViewHolder binding fills every field in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_txt) TextView name;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.download_txt_btn) TextView downloadText;
        @BindView(R.id.subscribe_txt_btn) TextView subscribeText;
        @BindView(R.id.prepcash_earned_amount_txt) TextView prepcashEarned;
        @BindView(R.id.name) TextView nameOfPerson;
        @BindView(R.id.user_img) ImageView personImage;
        @BindView(R.id.friends) LinearLayout linearLayout;
        @BindView(R.id.text) TextView text;
        @BindView(R.id.text2) TextView text2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

}
