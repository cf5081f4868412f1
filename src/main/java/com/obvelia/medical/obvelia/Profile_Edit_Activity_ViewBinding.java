/*
 * Binds Profile_Edit_Activity's bottom-sheet layout, list and search field, its toolbar back image
 * and header, the profile EditTexts, cover image, web view, error message and edit layout from one
 * root. Clicks on backArrow call signIn and clicks on signup_button call signUp. Those two views
 * keep listeners, and a single unbind clears every field and both listeners.
 */
package com.obvelia.medical.obvelia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Profile_Edit_Activity_ViewBinding implements Unbinder {
  private Profile_Edit_Activity target;

  /**
   * Holds backArrow so unbind can remove its listener.
   */
  private View view2131361892;

  /**
   * Holds signup_button so unbind can remove its listener.
   */
  private View view2131362909;

  public Profile_Edit_Activity_ViewBinding(Profile_Edit_Activity target) {
    // The decor view root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Profile_Edit_Activity_ViewBinding(final Profile_Edit_Activity target, View source) {
    this.target = target;

    View view;
    // The bottom-sheet ids bottomsheet and sheetSearch map to the fields bottom and search, while
    // sheetList keeps its name.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottom'", LinearLayout.class);
    target.sheetList = Utils.findRequiredViewAsType(source, R.id.sheetList, "field 'sheetList'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.sheetSearch, "field 'search'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    // sCityOther and sCollageother have their own ids, separate from sCity and sCollage, and each
    // must exist in the layout or binding throws.
    target.sName = Utils.findRequiredViewAsType(source, R.id.sName, "field 'sName'", EditText.class);
    target.sState = Utils.findRequiredViewAsType(source, R.id.sState, "field 'sState'", EditText.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", EditText.class);
    target.sCityOther = Utils.findRequiredViewAsType(source, R.id.sCityOther, "field 'sCityOther'", EditText.class);
    target.sCollageother = Utils.findRequiredViewAsType(source, R.id.sCollageother, "field 'sCollageother'", EditText.class);
    target.sCollage = Utils.findRequiredViewAsType(source, R.id.sCollage, "field 'sCollage'", EditText.class);
    // Clicks on backArrow go to signIn, not to a back method; changing one without the other
    // breaks the link.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'signIn'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    view2131361892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // The field and the click method share the name signUp, and debouncing gives one call per
    // quick tap.
    view = Utils.findRequiredView(source, R.id.signup_button, "field 'signUp' and method 'signUp'");
    target.signUp = Utils.castView(view, R.id.signup_button, "field 'signUp'", TextView.class);
    view2131362909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // Bound only as a LinearLayout with no listener, unlike the edit view in
    // Profile_Activity_ViewBinding, which also handles clicks.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Profile_Edit_Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.sheetList = null;
    target.search = null;
    target.back = null;
    target.header = null;
    target.sName = null;
    target.sState = null;
    target.sCity = null;
    target.sCityOther = null;
    target.sCollageother = null;
    target.sCollage = null;
    target.backArrow = null;
    target.cover = null;
    target.signUp = null;
    target.webView = null;
    target.errorMessage = null;
    target.edit = null;

    // Both listeners capture target, so they are removed before the views are released.
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
  }
}
