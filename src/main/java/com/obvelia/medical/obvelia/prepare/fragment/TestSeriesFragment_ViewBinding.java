/*
 * Binds TestSeriesFragment's recyclerViewMain to the lesson_list view, and binding fails at once
 * if the layout has no such RecyclerView. unbind() clears the field and throws if it is called a
 * second time.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesFragment_ViewBinding implements Unbinder {
  private TestSeriesFragment target;

  public TestSeriesFragment_ViewBinding(TestSeriesFragment target, View source) {
    this.target = target;

    target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestSeriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMain = null;
  }
}
