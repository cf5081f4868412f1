/*
 * Assigns the lesson_list RecyclerView into SavedVideos.recyclerViewMain when constructed, and
 * clears that field again on unbind; a second unbind throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class SavedVideos_ViewBinding implements Unbinder {
  private SavedVideos target;

  public SavedVideos_ViewBinding(SavedVideos target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with id lesson_list or if that view is not a
    // RecyclerView.
    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavedVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
  }
}
