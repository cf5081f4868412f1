/*
 * Connects Tests_Activity's view fields to the views with matching ids and reads its two colors;
 * ButterKnife.bind(this) in onCreate uses this class. findRequiredViewAsType throws if a view is
 * missing or of another type, naming the field in the message. unbind clears the view references
 * and works once.
 */
package com.obvelia.medical.obvelia.tests;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Tests_Activity_ViewBinding implements Unbinder {
    private Tests_Activity target;

    @UiThread
    public Tests_Activity_ViewBinding(Tests_Activity target) {
        // Without an explicit view, the window's decor view is searched, which covers the whole
        // layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Tests_Activity_ViewBinding(Tests_Activity target, View source) {
        this.target = target;

        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.recyclerViewMain = Utils.findRequiredViewAsType(source, R.id.lesson_list, "field 'recyclerViewMain'", RecyclerView.class);
        target.recyclerViewFilters = Utils.findRequiredViewAsType(source, R.id.filter_list_new, "field 'recyclerViewFilters'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filters, "field 'recyclerView'", RecyclerView.class);
        Context context = source.getContext();
        target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
        target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tests_Activity target = this.target;
        // A second unbind throws; the colors are plain ints and are left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.back = null;
        target.recyclerViewMain = null;
        target.recyclerViewFilters = null;
        target.recyclerView = null;
    }
}
