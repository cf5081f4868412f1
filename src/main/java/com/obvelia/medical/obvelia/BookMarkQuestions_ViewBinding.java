/*
 * Binds the toolbar's back arrow and header text of BookMarkQuestions into its fields and nulls
 * them in unbind, which throws if called twice. Both ids are required, so the layout set before
 * binding must provide toolbar_back and headertextid2 with these view types.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookMarkQuestions_ViewBinding implements Unbinder {
    private BookMarkQuestions target;

    public BookMarkQuestions_ViewBinding(BookMarkQuestions target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookMarkQuestions_ViewBinding(BookMarkQuestions target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    }

    @Override
    public void unbind() {
        BookMarkQuestions target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.headerText = null;
    }
}
