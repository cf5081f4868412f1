package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Grid of search results (Book_Search). A search result carries only the title, author, image,
 * price and cashback of a book, so a tap fetches the full book before opening it.
 */
public class CustomGridViewAdapter extends BaseAdapter {
    Context context;
    ArrayList<BookSearch> bookSearchArrayList;
    FragmentManager fragmentManager;

    public CustomGridViewAdapter(Context context, ArrayList<BookSearch> bookSearchArrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.bookSearchArrayList = bookSearchArrayList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return bookSearchArrayList != null ? bookSearchArrayList.size() : 0;
    }

    @Override
    public BookSearch getItem(int position) {
        return bookSearchArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_grid_view_search_adapter, parent, false);
        }
        final BookSearch book = bookSearchArrayList.get(position);
        ImageView imgThumbnail = (ImageView) view.findViewById(R.id.img_thumbnail);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView author = (TextView) view.findViewById(R.id.sub_title);
        TextView listPrice = (TextView) view.findViewById(R.id.pirce);
        TextView cashBack = (TextView) view.findViewById(R.id.cashBack);
        TextView hurry = (TextView) view.findViewById(R.id.hurry);
        TextView effectivePrice = (TextView) view.findViewById(R.id.price);

        title.setText(book.getBooks_title());
        author.setText(book.getAuthor_name());

        // Same arithmetic as BookListAdapter: the discount comes off the list price, then the
        // cashback off the discounted price.
        int price = parse(book.getPrice());
        int discount = parse(book.getDiscount());
        int cashback = parse(book.getBook_cashback());
        int finalPrice = price - price * discount / 100;
        finalPrice = finalPrice - cashback * finalPrice / 100;
        effectivePrice.setText("Rs." + finalPrice);
        if (finalPrice != price) {
            listPrice.setText("Rs." + price);
            listPrice.setPaintFlags(listPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            listPrice.setVisibility(View.VISIBLE);
        } else {
            listPrice.setVisibility(View.GONE);
        }
        if (cashback != 0) {
            cashBack.setText(cashback + " % CASHBACK!");
            cashBack.setVisibility(View.VISIBLE);
        } else {
            cashBack.setVisibility(View.GONE);
        }

        int stock = parse(book.getBookStock());
        if (discount != 0) {
            hurry.setText("Discount : " + discount + " %");
            hurry.setVisibility(View.VISIBLE);
        } else if (stock > 0 && stock < 5) {
            hurry.setText("Hurry only " + stock + " left!");
            hurry.setVisibility(View.VISIBLE);
        } else {
            hurry.setVisibility(View.GONE);
        }

        if (book.getAverage() != 0.0f) {
            ratingBar.setRating(book.getAverage());
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setVisibility(View.INVISIBLE);
        }

        if (book.getImages() != null && book.getImages().size() > 0) {
            try {
                Picasso.with(context).load(book.getImages().get(0)).transform(new RoundedCornersTransformation(5, 5)).into(imgThumbnail);
            } catch (Exception e) {
            }
        } else {
            Picasso.with(context).cancelRequest(imgThumbnail);
            imgThumbnail.setImageDrawable(null);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new NetworkConnection(context).isConnectingToInternet()) {
                    String aes = context.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
                    new EcomHelper().getBookDiscriptionThroughApi(book.getBooks_id(), context, 0, fragmentManager, new DatabaseHandler(context), aes, 0);
                } else {
                    Toast.makeText(context, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
