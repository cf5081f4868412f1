/*
 * Wires a Book_First_Page instance to the views of an inflated layout and later removes that
 * wiring. The constructor looks up six views by resource id, stores them in the target's fields,
 * and attaches a debounced click handler to the back arrow and a touch handler to the search bar.
 * unbind reverses each of these steps. It must run at most once, after construction, because it
 * clears the target reference and throws on any second call.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Book_First_Page_ViewBinding implements Unbinder {
  private Book_First_Page target;

  /**
   * Back arrow view, kept so unbind can detach its click listener. It is the same object stored in
   * target.imageView.
   */
  private View view2131363118;

  /**
   * Search bar view, kept so unbind can detach its touch listener.
   */
  private View view2131363119;

  public Book_First_Page_ViewBinding(final Book_First_Page target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id or the view is not of the
    // named type. A layout lacking any of these views therefore fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_layout_main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ecommerce_search_back, "field 'imageView' and method 'onBack'");
    target.imageView = Utils.castView(view, R.id.toolbar_ecommerce_search_back, "field 'imageView'", ImageView.class);
    view2131363118 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
    // pending, so a rapid double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_ecommerce_search_edit, "field 'searchTextEditText' and method 'onClickSearch'");
    target.searchTextEditText = Utils.castView(view, R.id.toolbar_ecommerce_search_edit, "field 'searchTextEditText'", LinearLayout.class);
    view2131363119 = view;
    // A touch listener, not a click listener: every touch event reaches onClickSearch, and its
    // return value decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onClickSearch();
      }
    });
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.toolbar_ecommerce_search_addToCart, "field 'addToCart'", ImageView.class);
    target.myOrders = Utils.findRequiredViewAsType(source, R.id.toolbar_ecommerce_search_my_orders, "field 'myOrders'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Book_First_Page target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.searchTextEditText = null;
    target.addToCart = null;
    target.myOrders = null;

    // Removing the listeners drops their captured references to the target.
    view2131363118.setOnClickListener(null);
    view2131363118 = null;
    view2131363119.setOnTouchListener(null);
    view2131363119 = null;
  }
}
