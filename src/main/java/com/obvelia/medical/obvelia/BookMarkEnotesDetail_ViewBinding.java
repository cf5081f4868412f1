/*
 * Binds the toolbar's back arrow and header text of BookMarkEnotesDetail into its fields and
 * clears them in unbind, which throws on a second call. Both lookups are required, so the layout
 * set before binding must contain toolbar_back and headertextid2 with these view types.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookMarkEnotesDetail_ViewBinding implements Unbinder {
    private BookMarkEnotesDetail target;

    public BookMarkEnotesDetail_ViewBinding(BookMarkEnotesDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookMarkEnotesDetail_ViewBinding(BookMarkEnotesDetail target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        BookMarkEnotesDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.headerText = null;
    }
}
