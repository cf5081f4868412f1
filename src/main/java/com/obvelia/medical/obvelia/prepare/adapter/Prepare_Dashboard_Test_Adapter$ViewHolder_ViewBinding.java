/*
 * Wires Prepare_Dashboard_Test_Adapter.ViewHolder to its row. The constructor looks up the title
 * text view and the nested RecyclerView in the row view and assigns them to the holder. unbind
 * clears those references.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Prepare_Dashboard_Test_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Prepare_Dashboard_Test_Adapter.ViewHolder target;

    @UiThread
    public Prepare_Dashboard_Test_Adapter$ViewHolder_ViewBinding(Prepare_Dashboard_Test_Adapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if a view with that id is missing or has the wrong type. The message names the
        // field.
        target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Prepare_Dashboard_Test_Adapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind call fail here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainText = null;
        target.recyclerView = null;
    }
}
