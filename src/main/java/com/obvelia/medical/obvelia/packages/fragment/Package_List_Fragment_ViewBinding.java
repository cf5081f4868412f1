/*
 * Binds Package_List_Fragment's list, banner and renew label to layout views and forwards list
 * item taps to the fragment's onItemClick with the same arguments. The constructor requires each
 * view to exist. unbind nulls the fields, removes the item listener, and throws
 * IllegalStateException if called twice.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Package_List_Fragment_ViewBinding implements Unbinder {
  private Package_List_Fragment target;

  /**
   * Kept so unbind can detach the item listener once the fragment's field is gone.
   */
  private View packListView;

  public Package_List_Fragment_ViewBinding(final Package_List_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pack_list, "field 'package_list' and method 'onItemClick'");
    target.package_list = Utils.castView(view, R.id.pack_list, "field 'package_list'", ListView.class);
    packListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Arguments pass through unchanged, so position is the adapter position of the tapped row.
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.renew = Utils.findRequiredViewAsType(source, R.id.renew, "field 'renew'", TextView.class);
  }

  @Override
  public void unbind() {
    Package_List_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws.
    this.target = null;

    target.package_list = null;
    target.banner = null;
    target.renew = null;

    ((AdapterView<?>) packListView).setOnItemClickListener(null);
    packListView = null;
  }
}
