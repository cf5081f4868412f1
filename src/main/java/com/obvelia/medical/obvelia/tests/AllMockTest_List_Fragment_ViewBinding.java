/*
 * Connects the fragment's two RecyclerView fields to views in an inflated layout and releases them
 * again. The constructor looks up each view by id and expected type and fails if either is
 * missing. unbind clears both fields and may run only once.
 */
package com.obvelia.medical.obvelia.tests;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllMockTest_List_Fragment_ViewBinding implements Unbinder {
  private AllMockTest_List_Fragment target;

  @UiThread
  public AllMockTest_List_Fragment_ViewBinding(AllMockTest_List_Fragment target, View source) {
    this.target = target;

    target.subjects_list = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'subjects_list'", RecyclerView.class);
    target.suggestedRec = Utils.findRequiredViewAsType(source, R.id.recycler_view_main1, "field 'suggestedRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMockTest_List_Fragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjects_list = null;
    target.suggestedRec = null;
  }
}
