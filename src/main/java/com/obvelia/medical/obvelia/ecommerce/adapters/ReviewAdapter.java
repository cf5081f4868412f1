/*
 * Fills a list of book reviews with each review's message, star rating, like and dislike counts
 * and thumbs icons, and lets the user like or dislike a review. A thumbs tap calls postLike, which
 * posts the choice with the user's id and the review's id. It then writes the returned status and
 * counts back into the review at that row and redraws the list. addData swaps in a new list and
 * redraws.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewAdapter extends BaseAdapter {
    /**
     * This list is public and is replaced by addData; getCount treats null as an empty list, but
     * getItem and getView index into it directly.
     */
    public ArrayList<ReviewBook> reviewBooks;
    /**
     * Reset to the parent's context on every getView call, and postLike uses whatever value was
     * stored last.
     */
    Context c;
    /**
     * Supplies the user id sent with each like or dislike.
     */
    User user;

    public ReviewAdapter(ArrayList<ReviewBook> reviewBooks, User user,Context c) {
        this.reviewBooks = reviewBooks;
        this.user=user;
        this.c=c;
    }

    @Override
    public int getCount() {
        return reviewBooks != null ? reviewBooks.size() : 0;
    }

    @Override
    public ReviewBook getItem(int i) {
        return reviewBooks.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the id.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        c = viewGroup.getContext();

        final LayoutInflater layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call and the passed-in view is not reused, so no
        // state carries over from another review.
        view = layoutInflater.inflate(R.layout.review_adapter, viewGroup, false);

        Holder holder = new Holder();
        holder.userMessage = (TextView) view.findViewById(R.id.review_adapter_message);
        holder.user_name =(TextView)view.findViewById(R.id.user_name);
        holder.review_date =(TextView)view.findViewById(R.id.review_date);
        holder.userMessage.setText(reviewBooks.get(position).getMessage());

        holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);

        holder.thumbs_up = (TextView)view.findViewById(R.id.thumbs_icon);
        holder.thumbs_down  = (TextView)view.findViewById(R.id.thumbs_down_icon);

        holder.count1 = (TextView)view.findViewById(R.id.count1);
        holder.count2 = (TextView)view.findViewById(R.id.count2);

        // A failed font load is caught, so the row still shows in the default font.
        try {
            Typeface font = Typeface.createFromAsset(c.getAssets(), "GOTHIC.TTF");
            holder.userMessage.setTypeface(font);
            holder.user_name.setTypeface(font);
            holder.review_date.setTypeface(font);
            holder.count1.setTypeface(font);
            holder.count2.setTypeface(font);

        }catch (Exception e){}

        // Counts i from 0 up to the rating and sets the bar to i for i from 1 to 5, so the last
        // value set wins. For example, rating 3 sets 1.0, then 2.0, then 3.0 and ends at 3.0;
        // rating 0 sets nothing; a rating above 5 stops at 5.0.
        for(int i = 0;i<=reviewBooks.get(position).getRating();i++) {
            switch (i){

                case 0:
                    ;break;
                case 1:
                    holder.ratingBar.setRating((float)1.0);
                    break;
                case 2:
                    holder.ratingBar.setRating((float)2.0);
                    break;
                case 3:
                    holder.ratingBar.setRating((float)3.0);
                    break;
                case 4:
                    holder.ratingBar.setRating((float)4.0);
                    break;
                case 5:
                    holder.ratingBar.setRating((float)5.0);
                    break;
            }
        }

        Typeface fontA = Typeface.createFromAsset(c.getAssets(),"fontawesome-webfont.ttf");

        holder.thumbs_up.setTypeface(fontA);
        holder.thumbs_down.setTypeface(fontA);

        holder.reviewBook = reviewBooks.get(position);

        // A zero count hides its number, and GONE frees its space; with 0 likes and 4 dislikes,
        // only "4" shows beside thumbs down.
        if(reviewBooks.get(position).getLike()==0){
            holder.count1.setVisibility(View.GONE);
        }else{

            holder.count1.setText(""+reviewBooks.get(position).getLike());
            holder.count1.setVisibility(View.VISIBLE);
        }

        if(reviewBooks.get(position).getDislike()==0){
            holder.count2.setVisibility(View.GONE);
        }else{

            holder.count2.setText(""+reviewBooks.get(position).getDislike());
            holder.count2.setVisibility(View.VISIBLE);
        }


        // Thumbs down is coloured only when userlike is 0 and the review has at least one dislike,
        // and thumbs up is coloured when userlike is 1. Any other userlike value leaves both icons
        // as the layout has them.
        if(reviewBooks.get(position).getUserlike()==0){
            if(reviewBooks.get(position).getDislike()>0){

                holder.thumbs_down.setText(R.string.icon_thumbs_down_colored);
            }
        }
         if(reviewBooks.get(position).getUserlike()==1){
             holder.thumbs_up.setText(R.string.icon_thumbs_up_colored);
         }




        holder.thumbs_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap sends 0 only when the stored userlike is not already 0, so tapping the
                // current choice again sends nothing.
                if(reviewBooks.get(position).getUserlike()!=0){


                    postLike(reviewBooks.get(position),0,position);
                }
            }
        });
        holder.thumbs_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Likes follow the same rule: 1 is sent only when userlike is not already 1.
                if(reviewBooks.get(position).getUserlike()!=1) {

                    postLike(reviewBooks.get(position),1,position);
                }
            }
        });


        return view;
    }

    public class Holder {
        ImageView user;
        TextView userMessage;
        TextView user_name;
        TextView review_date;
        RatingBar ratingBar;
        ReviewBook reviewBook;
        TextView thumbs_up;
        TextView thumbs_down;
        TextView count1;
        TextView count2;

    }

    /**
     * i is the likeReview value that is sent. position is the list index where the updated review
     * is stored, and both callers pass the row's position. The shared Ecommerce.progressBarWait is shown here and
     * hidden in notifySuccess.
     */
    public void postLike(final ReviewBook reviewBook, final int i, final int position){
        // The connection is checked on each tap; when offline, a short toast is shown and nothing
        // is sent.
        NetworkConnection nw= new NetworkConnection(c);

        if (nw.isConnectingToInternet()) {

            Ecommerce.progressBarWait.setVisibility(View.VISIBLE);
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String response, JSONObject data) {

                    // The bar is hidden before parsing, so it is cleared even when the reply
                    // cannot be read.
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);

                    try {

                        // The reply must hold a "status" array whose first object's "message"
                        // equals "success", and a "data" array whose first object holds the new
                        // state.
                        JSONObject statusObject = data.getJSONArray("status").getJSONObject(0);

                        if (statusObject.get("message").equals("success")) {

                            JSONArray resultArray = data.getJSONArray("data");
                            JSONObject reviewObject = resultArray.getJSONObject(0);

                            // Each value is turned into text and then parsed, so 12 and "12" both
                            // give 12. A non-numeric value throws, is caught below, and leaves the
                            // review unchanged.
                            int userlikeStatus = Integer.parseInt((reviewObject.get("userLikeStatus")+""));
                            int newLikeCount = Integer.parseInt((reviewObject.get("like")+""));
                            int newDislikeCount = Integer.parseInt((reviewObject.get("dislike")+""));


                            reviewBook.setUserlike(userlikeStatus);
                            reviewBook.setLike(newLikeCount);
                            reviewBook.setDislike(newDislikeCount);
                            // Stores the updated review at the tapped row's index, and the redraw
                            // makes getView rebuild the counts and icons from it.
                            reviewBooks.set(position,reviewBook);
                            notifyDataSetChanged();
                        } else {


                            Toast.makeText(c, "Something went wrong,please try again later", Toast.LENGTH_LONG).show();

                        }
                    } catch (Exception e) {

                    }



                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                    // An error hides the shared bar and shows a toast, and the review is not
                    // changed.
                    Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
                    Toast.makeText(c, "Something went wrong,please try again later", Toast.LENGTH_LONG).show();
                }
            };


            HelperVolley mVolleyService = new HelperVolley(mResultCallback,c);
            HashMap<String, String> params = new HashMap<String, String>();
            // All three values are sent as strings; likeReview is 1 for a like and 0 for a
            // dislike, as passed by the two listeners.
            params.put("user_id", user.getId()+"");
            params.put("review_id", reviewBook.getId()+"");
            params.put("likeReview", i+"");
            // Sent through HelperVolley, which reports back to mResultCallback.
            mVolleyService.postDataVolleyParams("POSTCALL", "https://shop-api.example/api/website/books/ecommApi/reviewLikeDislike.php?", null, params);
        }else{

            Toast.makeText(c, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Replaces the list reference, not the old list's contents, and redraws, so positions held by
     * existing row listeners then index into the new list.
     */
    public void addData(ArrayList<ReviewBook> reviewBooks){

        this.reviewBooks = reviewBooks;
        notifyDataSetChanged();
    }
}
