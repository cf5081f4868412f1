/*
 * Binds the bookmark list and its empty-state card onto a BookMarkedFragment and clears them again
 * on unbind. Construction throws if either id is missing or holds a view of the wrong type.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedFragment_ViewBinding implements Unbinder {
  private BookMarkedFragment target;

  public BookMarkedFragment_ViewBinding(BookMarkedFragment target, View source) {
    this.target = target;

    target.noBookMark = Utils.findRequiredViewAsType(source, R.id.analysis_bookmark_no_bookmark, "field 'noBookMark'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_bookmark_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookMarkedFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noBookMark = null;
    target.mRecyclerView = null;
  }
}
