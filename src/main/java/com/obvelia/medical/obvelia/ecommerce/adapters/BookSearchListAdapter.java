/*
 * Backs the search page's list with BookSearch rows taken from a position-keyed map. Each row
 * shows the title, author and first image. When searchString is null or empty, the rows are saved
 * recent searches and carry a remove control that deletes the search from the database and from
 * the list. A row tap, if online, stores the book as a recent search, hides the keyboard and asks
 * EcomHelper for the book's description, passing the stored AES key and the given fragment
 * manager.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerceSearches;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List of the search page: the saved recent searches (searchString "") or the suggestions for
 * the typed searchString. A tap saves the book as a recent search and opens it; saved searches
 * can also be removed.
 */
public class BookSearchListAdapter extends BaseAdapter {
    /**
     * Rows in display order; this list shrinks when a saved search is removed, so getCount and
     * positions follow it.
     */
    ArrayList<BookSearch> books;
    String searchString;
    FragmentManager fragmentManager;

    /**
     * The map's keys are positions from 0; the rows are shown in key order.
     */
    public BookSearchListAdapter(HashMap<Integer, BookSearch> bookSearchHashMap, String searchString, FragmentManager fragmentManager) {
        this.books = new ArrayList<>();
        // Only keys 0 to size-1 are read and null values are dropped: keys {0, 1, 3} give size 3,
        // so 0, 1 and the absent 2 are read, key 3 is never reached, and two rows result.
        for (int i = 0; i < bookSearchHashMap.size(); i++) {
            if (bookSearchHashMap.get(i) != null) {
                books.add(bookSearchHashMap.get(i));
            }
        }
        this.searchString = searchString;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public BookSearch getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one, so every child view is rebound below.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecom_search_list_item, parent, false);
        }
        final Context context = parent.getContext();
        final BookSearch book = books.get(position);
        ImageView image = (ImageView) view.findViewById(R.id.search_list_item_image);
        TextView title = (TextView) view.findViewById(R.id.search_list_item_title);
        TextView author = (TextView) view.findViewById(R.id.search_list_item_author);
        TextView remove = (TextView) view.findViewById(R.id.search_list_item_remove);

        title.setText(book.getBooks_title());
        author.setText(book.getAuthor_name());
        if (book.getImages() != null && book.getImages().size() > 0) {
            try {
                Picasso.with(context).load(book.getImages().get(0)).into(image);
            } catch (Exception e) {
            }
        } else {
            // A recycled row may still have a pending load or the previous book's picture;
            // cancelling the load and clearing the image leaves it blank.
            Picasso.with(context).cancelRequest(image);
            image.setImageDrawable(null);
        }

        // An empty query means the list shows saved searches, the only case where the remove
        // control is shown.
        if (searchString == null || searchString.length() == 0) {
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the search from storage first, then from the in-memory list;
                    // notifyDataSetChanged redraws so the rows after the removed one move up by
                    // one position.
                    new DatabaseHandlerEcommerceSearches().deleteEcomSearch(book, new DatabaseHandler(context));
                    books.remove(book);
                    notifyDataSetChanged();
                }
            });
        } else {
            remove.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection nothing is saved and only a toast is shown.
                if (new NetworkConnection(context).isConnectingToInternet()) {
                    DatabaseHandler db = new DatabaseHandler(context);
                    new DatabaseHandlerEcommerceSearches().insertEcomSearch(book, db);
                    try {
                        Ecommerce.hideKeyboard(context);
                    } catch (Exception e) {
                    }
                    // Reads the key from the private preferences file; when the key is absent the
                    // default is returned rather than null.
                    String aes = context.getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", "");
                    new EcomHelper().getBookDiscriptionThroughApi(book.getBooks_id(), context, 0, fragmentManager, db, aes, 0);
                } else {
                    Toast.makeText(context, "No Internet Connection available!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
