/*
 * Connects a Sprint_List_Fragment to its inflated layout through ButterKnife's Unbinder. The
 * constructor looks up the required pack_list view, stores it in the fragment's subjects_list
 * field and forwards every item click to the fragment's onItemClick. unbind() reverses both steps
 * and may run only once per binding.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Sprint_List_Fragment_ViewBinding implements Unbinder {
  private Sprint_List_Fragment target;

  private View subjectsListView;

  public Sprint_List_Fragment_ViewBinding(final Sprint_List_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pack_list, "field 'subjects_list' and method 'onItemClick'");
    target.subjects_list = Utils.castView(view, R.id.pack_list, "field 'subjects_list'", ListView.class);
    // Kept here so unbind() can still detach the click listener after the fragment's own field has
    // been cleared.
    subjectsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    Sprint_List_Fragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjects_list = null;

    ((AdapterView<?>) subjectsListView).setOnItemClickListener(null);
    subjectsListView = null;
  }
}
