/*
 * Connects Study_yourself_Activity's progress bar, back icon, header text and list to its fields.
 * It also resolves two colour resources into int fields. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls the four view fields and can run only once.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Study_yourself_Activity_ViewBinding implements Unbinder {
    private Study_yourself_Activity target;

    @UiThread
    public Study_yourself_Activity_ViewBinding(Study_yourself_Activity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Study_yourself_Activity_ViewBinding(Study_yourself_Activity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        Context context = source.getContext();
        // The colours are resolved against the source view's context: colorPrimary takes darkBlue
        // and defaultColor takes colorred.
        target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
        target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    }

    @Override
    public void unbind() {
        Study_yourself_Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view fields are cleared; the two colour ints keep their values after unbind.
        target.progressBar = null;
        target.back = null;
        target.headerText = null;
        target.recyclerView = null;
    }
}
