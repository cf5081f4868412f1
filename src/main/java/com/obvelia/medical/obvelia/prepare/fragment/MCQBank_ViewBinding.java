/*
 * Binds the RecyclerView with id lesson_list to MCQBank.recyclerViewMain and sets it back to null
 * on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class MCQBank_ViewBinding implements Unbinder {
    private MCQBank target;

    public MCQBank_ViewBinding(MCQBank target, View source) {
        this.target = target;

        target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MCQBank target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewMain = null;
    }
}
