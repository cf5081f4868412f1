/*
 * Connects a Book_Search instance to its inflated layout. Five views are looked up by id and
 * stored in the fragment's fields, the search bar gets a touch handler, and the back arrow gets a
 * debounced click handler. unbind clears those fields and listeners and throws if called twice.
 * Book_Search.onCreateView relies on gridView, addToCart and myOrders being set here before it
 * uses them.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Book_Search_ViewBinding implements Unbinder {
  private Book_Search target;

  /**
   * Search bar view, kept so unbind can remove its touch listener.
   */
  private View view2131363119;

  /**
   * Back arrow view, kept so unbind can remove its click listener.
   */
  private View view2131363118;

  public Book_Search_ViewBinding(final Book_Search target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.ecommerce_book_search_gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ecommerce_search_edit, "field 'editText' and method 'onClickSearch'");
    target.editText = Utils.castView(view, R.id.toolbar_ecommerce_search_edit, "field 'editText'", LinearLayout.class);
    view2131363119 = view;
    // Every touch event goes to onClickSearch, whose searchOpened guard lets only the first one
    // open the search page. Its true result consumes each event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_ecommerce_search_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.toolbar_ecommerce_search_back, "field 'back'", ImageView.class);
    view2131363118 = view;
    // The debounced listener delivers a quick double tap on the back arrow as a single onBack
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.toolbar_ecommerce_search_addToCart, "field 'addToCart'", ImageView.class);
    target.myOrders = Utils.findRequiredViewAsType(source, R.id.toolbar_ecommerce_search_my_orders, "field 'myOrders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Book_Search target = this.target;
    // The binding is single-use: once target has been nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.editText = null;
    target.back = null;
    target.addToCart = null;
    target.myOrders = null;

    view2131363119.setOnTouchListener(null);
    view2131363119 = null;
    view2131363118.setOnClickListener(null);
    view2131363118 = null;
  }
}
