/*
 * Assigns the dashboard fragment's RecyclerView from R.id.lesson_list when ButterKnife binds, and
 * clears it on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Prepare_Dashboard_Fragment_ViewBinding implements Unbinder {

    private Prepare_Dashboard_Fragment target;

    public Prepare_Dashboard_Fragment_ViewBinding(Prepare_Dashboard_Fragment target, View source) {
        this.target = target;

        target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    }

    @Override

    public void unbind() {
        Prepare_Dashboard_Fragment target = this.target;
        // Unbinding twice throws, because target is nulled on the first call. The field is cleared
        // afterwards so the fragment drops the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewMain = null;
    }
}
