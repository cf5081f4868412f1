/*
 * Shows books as cards with title, author, struck-through list price, computed price, offer
 * labels, rating and first image, and opens a detail screen when a card is tapped.
 * onBindViewHolder derives the displayed price from the price, discount and cashback strings, then
 * copies the FragmentManager and the current BookSearch onto the holder. The holder's click
 * listener reads those two fields to replace the container's fragment with
 * BookDiscriptionFragment. Price, discount, cashback and stock must be integer strings, since
 * Integer.parseInt throws on anything else.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public ArrayList<BookSearch> bookArrayList;
    FragmentManager fragmentManager;
    NetworkConnection nw;

    public BookListAdapter(Context context, ArrayList<BookSearch> bookSearchArrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.bookArrayList = bookSearchArrayList;
        this.fragmentManager = fragmentManager;
        nw = new NetworkConnection(context);

    }


    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ecommerce_grid_view_search_adapter, viewGroup, false);
        return new viewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        viewHolder viewHolder = (viewHolder) recyclerViewHolder;
        viewHolder.textView.setText(bookArrayList.get(i).getBooks_title());
        viewHolder.textView1.setText(bookArrayList.get(i).getAuthor_name());


        // Cleared first because holders are recycled, and cashback text is set only when cashback
        // is non-zero.
        viewHolder.cashBack.setText("");
        // Cashback and discount are compared with the string "0", so a value such as "00" counts
        // as non-zero.
        if (!bookArrayList.get(i).getBook_cashback().equals("0")) {
            viewHolder.cashBack.setText(bookArrayList.get(i).getBook_cashback() + " %" + " " + "CASHBACK!");
            if (bookArrayList.get(i).getDiscount().equals("0")) {
                // Cashback only: price 500 with cashback 5 gives 500*5/100 = 25 off, shown as
                // Rs.475; integer division drops any fraction.
                int salingPrice = ((Integer.parseInt(bookArrayList.get(i).getPrice()) * Integer.parseInt(bookArrayList.get(i).getBook_cashback())) / 100);
                viewHolder.effectivePrice.setText("Rs." + (Integer.parseInt(bookArrayList.get(i).getPrice()) - salingPrice));

            } else {
                // Both apply: the discount comes first and cashback applies to the discounted
                // price. Price 500, discount 10, cashback 5 gives 500 - 50 = 450, then 5*450/100 =
                // 22 by integer division, shown as Rs.428.
                int salingPrice = (Integer.parseInt(bookArrayList.get(i).getPrice()) - ((Integer.parseInt(bookArrayList.get(i).getPrice()) * Integer.parseInt(bookArrayList.get(i).getDiscount())) / 100));
                int salingcashBackPrice = (((Integer.parseInt(bookArrayList.get(i).getBook_cashback()) * salingPrice)) / 100);
                int effectivePrice = salingPrice - salingcashBackPrice;
                viewHolder.effectivePrice.setText("Rs." + effectivePrice);

            }
        } else if (!bookArrayList.get(i).getDiscount().equals("0")) {

            // Discount only: price 500 at 10 percent gives 500 - 50, shown as Rs.450.
            int salingPrice = (Integer.parseInt(bookArrayList.get(i).getPrice()) - ((Integer.parseInt(bookArrayList.get(i).getPrice()) * Integer.parseInt(bookArrayList.get(i).getDiscount())) / 100));
            viewHolder.effectivePrice.setText("Rs." + salingPrice);

        } else {
            viewHolder.effectivePrice.setText("Rs." + bookArrayList.get(i).getPrice());
        }

        // A stock of 1 to 4 shows the low-stock line; 0, or 5 and more, hides it.
        int len = Integer.parseInt(bookArrayList.get(i).getBookStock());
        if (len < 5 && len > 0) {
            viewHolder.hurry.setText("Hurry only " + len + " left!");
            viewHolder.hurry.setVisibility(View.VISIBLE);

        } else {
            viewHolder.hurry.setVisibility(View.GONE);
        }

        // A non-zero discount overwrites the same label, so it replaces the low-stock message even
        // when stock is low.
        if (!bookArrayList.get(i).getDiscount().equals("0")) {
            viewHolder.hurry.setText("Discount : " + bookArrayList.get(i).getDiscount() + " %");
            viewHolder.hurry.setVisibility(View.VISIBLE);

        }
        // The list price is struck through so it reads as the original price beside the computed
        // one.
        viewHolder.textView2.setPaintFlags(viewHolder.textView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.textView1.setText(bookArrayList.get(i).getAuthor_name());
        viewHolder.textView2.setText("Rs." + bookArrayList.get(i).getPrice());
        viewHolder.fragmentManager = fragmentManager;
        // Only the first image is loaded, with rounded corners; with no images, any pending load
        // for this recycled view is cancelled and the old picture cleared.
        if (bookArrayList.get(i).getImages() != null && bookArrayList.get(i).getImages().size() > 0) {
            Picasso.with(context).load(bookArrayList.get(i).getImages().get(0)).transform(new RoundedCornersTransformation(5, 5)).into(viewHolder.imgThumbnail);
        } else {
            Picasso.with(context).cancelRequest(viewHolder.imgThumbnail);
            viewHolder.imgThumbnail.setImageDrawable(null);
        }
        // The holder keeps the bound book so its click listener opens the right one.
        viewHolder.bookSearch = bookArrayList.get(i);

        // A zero average hides the stars but keeps their space, because INVISIBLE is used rather
        // than GONE.
        if (bookArrayList.get(i).getAverage() != 0.0f)
            viewHolder.ratingBar.setRating(bookArrayList.get(i).getAverage());
        else
            viewHolder.ratingBar.setVisibility(View.INVISIBLE);

        // A font load failure is ignored, and the card text keeps the default typeface.
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
            ((viewHolder) recyclerViewHolder).cashBack.setTypeface(font);
            ((viewHolder) recyclerViewHolder).textView.setTypeface(font);
            ((viewHolder) recyclerViewHolder).textView1.setTypeface(font);
            ((viewHolder) recyclerViewHolder).textView2.setTypeface(font);
            ((viewHolder) recyclerViewHolder).effectivePrice.setTypeface(font);
            ((viewHolder) recyclerViewHolder).hurry.setTypeface(font);
        } catch (Exception e) {

        }


    }

    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumbnail)
        public ImageView imgThumbnail;
        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;
        @BindView(R.id.title)
        public TextView textView;
        @BindView(R.id.sub_title)
        public TextView textView1;
        @BindView(R.id.pirce)
        public TextView textView2;
        @BindView(R.id.cashBack)
        public TextView cashBack;
        @BindView(R.id.hurry)
        public TextView hurry;
        @BindView(R.id.price)
        public TextView effectivePrice;

        private AdapterView.OnItemClickListener clickListener;

        public BookSearch bookSearch;
        /**
         * Set in onBindViewHolder and read by the click listener.
         */
        FragmentManager fragmentManager;

        public viewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The listener reads bookSearch and fragmentManager when clicked, so it uses the
            // values from the latest bind. The detail fragment goes on the back stack so Back
            // returns to the list, updateFragment is set to 0 before commit, and any exception is
            // ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        BookDiscriptionFragment bookDiscriptionFragment = new BookDiscriptionFragment();
                        bookDiscriptionFragment.updateFragment = 0;
                        bookDiscriptionFragment.bookSearch = bookSearch;
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.replace(R.id.mainFragmentContainerEcommerce, bookDiscriptionFragment, bookDiscriptionFragment.getClass().getName());
                        fragmentTransaction.commit();
                    } catch (Exception e) {

                    }


                }
            });

        }


    }

}
