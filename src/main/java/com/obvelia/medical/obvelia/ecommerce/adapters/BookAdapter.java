/*
 * Lists book categories vertically; each row shows the category name above a horizontal list of
 * its books driven by BookListAdapter. The FragmentManager given to the constructor is handed to
 * each inner adapter so that a tapped book can open its detail screen. Rows are recycled, so every
 * bind resets the inner list: a category with no books gets a null adapter rather than keeping the
 * previous row's books.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookSearch;

import java.util.ArrayList;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    FragmentManager fragmentManager;

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    public ArrayList<BookCategory> bookCategories;

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.book_layout_page_one)
        public LinearLayout linearLayout;

        @BindView(R.id.book_layout_page_one_recycler)
        public RecyclerView recyclerView;

        @BindView(R.id.book_layout_page_one_text)
        public TextView textView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    Context context;

    public BookAdapter(Context context, ArrayList<BookCategory> bookCategoryList, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.bookCategories = bookCategoryList;

    }


    @Override
    public BookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_layout_page_one,parent,false);
        BookAdapter.ViewHolder vh = new BookAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return bookCategories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh layout manager is made on every bind because one instance cannot serve two
        // RecyclerViews; it is created even when the row ends up with no books.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        // A font load failure is ignored, and the title keeps its default typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
            holder.textView.setTypeface(typeface);
        }catch(Exception e)
        {

        }


        holder.textView.setText(bookCategories.get(position).getBookCategory());
        ArrayList<BookSearch> bookArrayList= bookCategories.get(position).getBookArrayList();

        if(bookArrayList != null && bookArrayList.size() > 0) {

            BookListAdapter bookListAdapter = new BookListAdapter(context, bookArrayList, fragmentManager);

            holder.recyclerView.setLayoutManager(linearLayoutManager);
            // Disabling nested scrolling keeps the horizontal list from taking part in the
            // parent's vertical scroll.
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(bookListAdapter);

        } else {
            holder.recyclerView.setAdapter(null);
        }
    }
}
