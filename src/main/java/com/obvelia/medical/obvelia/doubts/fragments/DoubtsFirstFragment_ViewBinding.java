/*
 * Connects DoubtsFirstFragment's annotated view fields to views in the inflated layout and wires
 * two click handlers: the filter icon calls showFilters and the count icon calls showDoubtCount.
 * Each lookup throws if the id is missing or the view has the wrong type, naming the field in the
 * message. The constructor also resolves colorPrimary and defaultColor from color resources
 * through the source view's context. unbind nulls every field it set and removes both click
 * listeners, and it may run only once per binding.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class DoubtsFirstFragment_ViewBinding implements Unbinder {
  private DoubtsFirstFragment target;

  /**
   * Kept so that unbind can detach the listener set on the filter icon.
   */
  private View filtersClickTarget;

  /**
   * Kept so that unbind can detach the listener set on the count icon.
   */
  private View showCountClickTarget;

  @UiThread
  public DoubtsFirstFragment_ViewBinding(final DoubtsFirstFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'listView'", RecyclerView.class);
    target.noBookMark = Utils.findRequiredViewAsType(source, R.id.no_book_mark, "field 'noBookMark'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.backk = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'backk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_solutions_filter, "field 'filters' and method 'showFilters'");
    target.filters = Utils.castView(view, R.id.show_solutions_filter, "field 'filters'", TextView.class);
    filtersClickTarget = view;
    // A debouncing listener ignores a repeat click that arrives before the main thread handles its
    // next message, so a quick double tap does not toggle the filter sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilters();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_doubts_count, "field 'showCount' and method 'showDoubtCount'");
    target.showCount = Utils.castView(view, R.id.show_doubts_count, "field 'showCount'", TextView.class);
    showCountClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDoubtCount();
      }
    });
    target.worning1 = Utils.findRequiredViewAsType(source, R.id.worning1, "field 'worning1'", TextView.class);
    target.worning2 = Utils.findRequiredViewAsType(source, R.id.worning2, "field 'worning2'", TextView.class);
    target.icon_no = Utils.findRequiredViewAsType(source, R.id.icon_no, "field 'icon_no'", TextView.class);

    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubtsFirstFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noBookMark = null;
    target.progressBar = null;
    target.backk = null;
    target.filters = null;
    target.head = null;
    target.showCount = null;
    target.worning1 = null;
    target.worning2 = null;
    target.icon_no = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // callbacks.
    filtersClickTarget.setOnClickListener(null);
    filtersClickTarget = null;
    showCountClickTarget.setOnClickListener(null);
    showCountClickTarget = null;
  }
}
