/*
 * Shows book search results in a grid and lets the user open the search page, the cart or their
 * orders from the toolbar. The results list, search term, adapter, progress bar and cart badge are
 * public static fields. Other code must fill bookSearchArrayList before this view is created, and
 * it can reach the grid and badge while the view is up. When there are more than nine results, a
 * scroll listener asks EcomHelper for the next page once the last item is visible. The static
 * scrollMoreItems flag guards that request, and this class only ever sets it to true. The shown
 * flag turns repeated show calls into no-ops until a dismissal.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.ecommerce.adapters.CustomGridViewAdapter;
import com.obvelia.medical.obvelia.model.BookSearch;

import java.util.ArrayList;

public class Book_Search extends DialogFragment {


    GridView gridView;
    LinearLayout editText;
    ImageView back;
    /**
     * Static, so it is reachable without an instance. It points at the badge of the most recently
     * created view.
     */
    public static TextView cartItems;
    ImageView addToCart;
    LinearLayout myOrders;

    public static ProgressBar progressBar;

    NetworkConnection nw;

    String aes;
    SharedPreferences sharedPreferences;
    Unbinder unbinder;
    public static String search;
    public static int searchCounter = 0;
    public static ArrayList<BookSearch> bookSearchArrayList;

    /**
     * True from a successful show call until any of the dismiss paths runs.
     */
    private boolean shown;
    /**
     * Keeps one touch from opening the search page more than once. The view is rebuilt when the
     * user comes back.
     */
    boolean searchOpened = false;
    EcomHelper ecomHelper;
    public static CustomGridViewAdapter bookAdapter;
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Sets the shared screen marker on Ecommerce to 4; the empty-cart and empty-order screens
        // set 5 and 6.
        Ecommerce.fragmentNumber=4;
        // Inflate and set the layout for the fragment
        View root = inflater.inflate(R.layout.ecommerce_book_search_gridview, container, false);
        // Binding must happen before gridView, addToCart and myOrders are used below, because the
        // binding fills those fields.
        unbinder = ButterKnife.bind(this, root);
        searchOpened = false;
        cartItems = (TextView) root.findViewById(R.id.toolbar_ecommerce_search_number);
        // A null or "0" count becomes an empty badge instead of a zero. The normalized value is
        // written back to the shared Book_First_Page field.
        if(Book_First_Page.numberOfItems==null||Book_First_Page.numberOfItems.equals("0"))Book_First_Page.numberOfItems="";
        cartItems.setText(Book_First_Page.numberOfItems);
        progressBar = (ProgressBar) root.findViewById(R.id.ecommerce_book_search_gridView_progress_bar);
        progressBar.setVisibility(View.GONE);
        Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
        ecomHelper = new EcomHelper();
        nw = new NetworkConnection(getContext());
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // The key is read once per view and used only when the scroll listener requests more
        // results.
        aes = sharedPreferences.getString("AESKey", "");
        fragmentManager = getFragmentManager();
        Ecommerce.footer.setVisibility(View.VISIBLE);

        // Precondition: bookSearchArrayList is non-null, since it is handed to the adapter and
        // sized on the next lines.
        bookAdapter = new CustomGridViewAdapter(root.getContext(), bookSearchArrayList, getFragmentManager());

        gridView.setAdapter(bookAdapter);

        // Paging is wired only above nine results. For example, with 8 results this screen never
        // requests a further page.
        if (bookSearchArrayList.size() > 9) {
            gridView.setOnScrollListener(new GVOnScrollListener(bookSearchArrayList.size(), root.getContext()));
        }

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecomHelper.onClickViewCart(getContext(),nw,fragmentManager,1);
            }
        });

        myOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecomHelper.getMyOrderCartDetail(nw,getContext(),fragmentManager,1);
            }
        });


        return root;
    }



    /**
     * Bound to the toolbar back arrow; it defers to the activity's own back handling.
     */
    public void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Runs for every touch event the search bar delivers; only the first opens the search page.
     * Returning true consumes the touch. The "book" back-stack entry makes Back return here.
     * Transaction failures are swallowed.
     */
    public boolean onClickSearch() {
        if (searchOpened) {
            return true;
        }
        searchOpened = true;
        Search search = new Search();
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.mainFragmentContainerEcommerce, search, search.getClass().getName());
            ft.addToBackStack("book");
            ft.commit();
        }catch(Exception e){
            // Clearing the guard again lets a later touch retry after a failed transaction.
            searchOpened = false;
        }
        return true;
    }

    /**
     * Requests the next page of results once the grid is scrolled so that its last item is
     * visible.
     */
    public final class GVOnScrollListener implements AbsListView.OnScrollListener {

        private int visibleThreshold = 5;
        private int currentPage = 0;
        private int previousTotal = 0;
        private boolean loading = true;
        Context context;

        public GVOnScrollListener(int visibleThreshold, Context context) {
            this.visibleThreshold = visibleThreshold;
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /**
         * Example: with 12 results, first visible index 6 and 6 visible items add up to 12, which
         * matches the list size, so one request is made. Later scroll events are ignored while
         * scrollMoreItems stays true.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Last item reached: load the next page of search results
            if ((firstVisibleItem + visibleItemCount) == bookSearchArrayList.size() && !scrollMoreItems) {
                scrollMoreItems = true;
                EcomHelper elp = new EcomHelper();
                // Sends the static search term and the aes value read in onCreateView, with null
                // as the third argument.
                elp.search(search, context, null, aes);
            }
        }
    }
    /**
     * Shared by all listener instances. Once any of them sets it, none requests another page until
     * it is false again.
     */
    public static boolean scrollMoreItems = false;

    public boolean isShown(){
        return shown;
    }
    /**
     * A call while already shown does nothing, so the same dialog is never added twice.
     */
    public void show(FragmentManager fm, String tag) {
        if (!shown) {
            shown = true;
            super.show(fm, tag);
        }
    }

    /**
     * Returns the back-stack id from the superclass, or -1 when the dialog was already shown and
     * nothing was committed.
     */
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        return -1;
    }

    /**
     * Each dismissal path clears shown after the superclass call, so the dialog can be shown
     * again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        shown=false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown=false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown=false;
    }
}
