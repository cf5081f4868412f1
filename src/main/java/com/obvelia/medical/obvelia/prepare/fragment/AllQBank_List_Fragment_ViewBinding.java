/*
 * Connects the four views that AllQBank_List_Fragment uses to the views in its inflated layout,
 * and sets them back to null on unbind.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllQBank_List_Fragment_ViewBinding implements Unbinder {
    private AllQBank_List_Fragment target;

    public AllQBank_List_Fragment_ViewBinding(AllQBank_List_Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, naming the
        // field in the message, so a layout change fails at bind time instead of later.
        target.subjects_list = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'subjects_list'", ListView.class);
        target.inputSearch = Utils.findRequiredViewAsType(source, R.id.inputSearch, "field 'inputSearch'", EditText.class);
        target.rlInputSearch = Utils.findRequiredViewAsType(source, R.id.rlInputSearch, "field 'rlInputSearch'",
                RelativeLayout.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
    }

    @Override
    public void unbind() {
        AllQBank_List_Fragment target = this.target;
        // unbind may run once per binding; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjects_list = null;
        target.inputSearch = null;
        target.rlInputSearch = null;
        target.clear = null;
    }
}
