package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.ecommerce.adapters.BookAdapter;
import com.obvelia.medical.obvelia.model.BookCategory;

import java.util.ArrayList;

/**
 * Store home page: one row per book category (BookAdapter), with the search bar, the cart (and
 * its item count) and My orders in the toolbar. The categories and the cart count are static,
 * set by EcomHelper before the page is shown or refreshed.
 */
public class Book_First_Page extends Fragment {
    public static ArrayList<BookCategory> bookCategories;
    /**
     * Number of books in the cart, as text; null, "" or "0" shows no badge.
     */
    public static String numberOfItems;

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    ImageView imageView;
    LinearLayout searchTextEditText;
    ImageView addToCart;
    LinearLayout myOrders;

    TextView cartItems;
    Unbinder unbinder;
    NetworkConnection nw;
    EcomHelper ecomHelper;
    FragmentManager fragmentManager;
    /**
     * onClickSearch runs for every touch event of the search bar; this keeps one touch from
     * opening the search page more than once. The view is rebuilt when the user comes back.
     */
    boolean searchOpened = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Ecommerce.fragmentNumber = 1;
        View root = inflater.inflate(R.layout.book_first_page, container, false);
        unbinder = ButterKnife.bind(this, root);
        searchOpened = false;
        if (Ecommerce.footer != null) {
            Ecommerce.footer.setVisibility(View.VISIBLE);
        }
        if (Ecommerce.progressBarWait != null) {
            Ecommerce.progressBarWait.setVisibility(View.INVISIBLE);
        }
        ecomHelper = new EcomHelper();
        nw = new NetworkConnection(getContext());
        fragmentManager = getFragmentManager();

        cartItems = (TextView) root.findViewById(R.id.toolbar_ecommerce_search_number);
        if (numberOfItems == null || numberOfItems.equals("") || numberOfItems.equals("0")) {
            cartItems.setVisibility(View.GONE);
        } else {
            cartItems.setText(numberOfItems);
            cartItems.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new BookAdapter(getContext(), bookCategories != null ? bookCategories : new ArrayList<BookCategory>(), fragmentManager));

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecomHelper.onClickViewCart(getContext(), nw, fragmentManager, 1);
            }
        });
        myOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecomHelper.getMyOrderCartDetail(nw, getContext(), fragmentManager, 1);
            }
        });
        return root;
    }

    public void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Opens the search page (Back returns here). Returns true, so the touch is consumed.
     */
    public boolean onClickSearch() {
        if (!searchOpened) {
            searchOpened = true;
            Search search = new Search();
            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.mainFragmentContainerEcommerce, search, search.getClass().getName());
                ft.addToBackStack("book");
                ft.commit();
            } catch (Exception e) {
                searchOpened = false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
