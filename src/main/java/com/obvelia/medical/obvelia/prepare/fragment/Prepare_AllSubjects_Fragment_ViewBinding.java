/*
 * Binds the notification fragment's list by finding R.id.recycler_view in the inflated layout and
 * assigning it to recyclerViewMain, and undoes that on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Prepare_AllSubjects_Fragment_ViewBinding implements Unbinder {

    private Prepare_AllSubjects_Fragment target;

    public Prepare_AllSubjects_Fragment_ViewBinding(Prepare_AllSubjects_Fragment target, View source) {
        this.target = target;

        target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewMain'", RecyclerView.class);

    }
    @Override
    public void unbind() {
        Prepare_AllSubjects_Fragment target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerViewMain = null;
    }
}
