/*
 * Attaches the ListView with id pack_list to the fragment's subjects_list field, failing if that
 * view is missing or has another type. unbind clears the field.
 */
package com.obvelia.medical.obvelia.tests;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllRecentExam_List_Fragment_ViewBinding implements Unbinder {
  private AllRecentExam_List_Fragment target;

  @UiThread
  public AllRecentExam_List_Fragment_ViewBinding(AllRecentExam_List_Fragment target,
      View source) {
    this.target = target;

    target.subjects_list = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'subjects_list'", ListView.class);
  }

  @Override
  public void unbind() {
    AllRecentExam_List_Fragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjects_list = null;
  }
}
