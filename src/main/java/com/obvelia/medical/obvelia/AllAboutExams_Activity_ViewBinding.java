/*
 * Wires ten views of AllAboutExams_Activity into its fields and clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's layout must already
 * be set when binding runs. Each lookup is required: a missing id or a different view type fails
 * with an exception naming the field. unbind nulls the same fields and may succeed only once per
 * binding.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllAboutExams_Activity_ViewBinding implements Unbinder {
    private AllAboutExams_Activity target;

    public AllAboutExams_Activity_ViewBinding(AllAboutExams_Activity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content layout,
        // including its toolbar, are found.
        this(target, target.getWindow().getDecorView());
    }

    public AllAboutExams_Activity_ViewBinding(AllAboutExams_Activity target, View source) {
        this.target = target;

        target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
        target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
        target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
        target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
        target.linr_fifth = Utils.findRequiredViewAsType(source, R.id.linr_fifth, "field 'linr_fifth'", LinearLayout.class);
        target.linr_sixth = Utils.findRequiredViewAsType(source, R.id.linr_sixth, "field 'linr_sixth'", LinearLayout.class);
        target.linr_seventh = Utils.findRequiredViewAsType(source, R.id.linr_seventh, "field 'linr_seventh'", LinearLayout.class);
        target.linr_eight = Utils.findRequiredViewAsType(source, R.id.linr_eight, "field 'linr_eight'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        AllAboutExams_Activity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linr_first = null;
        target.linr_second = null;
        target.linr_third = null;
        target.linr_fourth = null;
        target.linr_fifth = null;
        target.linr_sixth = null;
        target.linr_seventh = null;
        target.linr_eight = null;
        target.back = null;
        target.headerText = null;
    }
}
