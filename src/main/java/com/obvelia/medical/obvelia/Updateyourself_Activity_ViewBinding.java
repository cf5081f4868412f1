/*
 * Sets and clears the four view fields of Updateyourself_Activity for ButterKnife. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id in the given source view and casts it to the field's type. unbind nulls the same
 * fields so the activity no longer holds the views.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Updateyourself_Activity_ViewBinding implements Unbinder {
    private Updateyourself_Activity target;

    @UiThread
    public Updateyourself_Activity_ViewBinding(Updateyourself_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Updateyourself_Activity_ViewBinding(Updateyourself_Activity target, View source) {
        this.target = target;

        // A missing id or wrong view type makes this throw, and the quoted field name appears in
        // the error message.
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_more1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'tv_more1'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Updateyourself_Activity target = this.target;
        // A second unbind on the same binding throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, which marks this binding as spent.
        this.target = null;

        target.tv_more = null;
        target.tv_more1 = null;
        target.back = null;
        target.headerText = null;
    }
}
