/*
 * Binds the list view of AllSubjects_List_Fragment and forwards its item clicks to the fragment's
 * onItemClick; unbind clears the field and removes the listener.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllSubjects_List_Fragment_ViewBinding implements Unbinder {
    private AllSubjects_List_Fragment target;

    private View view2131362622;

    public AllSubjects_List_Fragment_ViewBinding(final AllSubjects_List_Fragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pack_list, "field 'subjects_list' and method 'onItemClick'");
        target.subjects_list = Utils.castView(view, R.id.pack_list, "field 'subjects_list'", ListView.class);
        // The view is kept in its own field so unbind can still detach the listener after the
        // fragment's field has been cleared.
        view2131362622 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
    }

    @Override
    public void unbind() {
        AllSubjects_List_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjects_list = null;

        ((AdapterView<?>) view2131362622).setOnItemClickListener(null);
        view2131362622 = null;
    }
}
