/*
 * Fills the five view fields of a HomePageMainListAdapter row holder from its item view and clears
 * them again in unbind. Each lookup fails with the field's description if the id is missing or the
 * view has another type. unbind throws if it is called after the bindings have been cleared.
 */
package com.obvelia.medical.obvelia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomePageMainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePageMainListAdapter.ViewHolder target;

  /**
   * Searches only the given row view, so each holder gets the views of its own row and not another
   * row's.
   */
  public HomePageMainListAdapter$ViewHolder_ViewBinding(HomePageMainListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_main, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'textView'", TextView.class);
    target.linearrecy = Utils.findRequiredViewAsType(source, R.id.linearrecyler, "field 'linearrecy'", LinearLayout.class);
    target.giveMoreMargin = Utils.findRequiredViewAsType(source, R.id.givemargin, "field 'giveMoreMargin'", LinearLayout.class);
  }

  /**
   * Clearing target first means a repeat call throws before it touches the already-nulled fields.
   */
  @Override
  public void unbind() {
    HomePageMainListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.recyclerView = null;
    target.textView = null;
    target.linearrecy = null;
    target.giveMoreMargin = null;
  }
}
