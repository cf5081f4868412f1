/*
 * Connects a dashboard row's name text, image and nested RecyclerView to the fields of
 * StudyYourself_Dashboard_Test_Adapter.ViewHolder. unbind nulls them again. A second unbind throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.studyyourself;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class StudyYourself_Dashboard_Test_Adapter$ViewHolder_ViewBinding implements Unbinder {
    private StudyYourself_Dashboard_Test_Adapter.ViewHolder target;

    @UiThread
    public StudyYourself_Dashboard_Test_Adapter$ViewHolder_ViewBinding(StudyYourself_Dashboard_Test_Adapter.ViewHolder target, View source) {
        this.target = target;

        // If any of these ids is missing under source, or has a different widget type, an
        // IllegalStateException is thrown that names the field.
        target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudyYourself_Dashboard_Test_Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call reaches the throw above.
        this.target = null;

        target.mainText = null;
        target.image = null;
        target.recyclerView = null;
    }
}
