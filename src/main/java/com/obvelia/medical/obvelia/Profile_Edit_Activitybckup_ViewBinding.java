/*
 * Binds the views of a Profile_Edit_Activitybckup screen to that activity's fields and connects
 * two clicks to its methods. The two-argument constructor looks up each view by id under a source
 * view and stores it in the matching target field. It also attaches debouncing click listeners:
 * backArrow calls signIn and signup_button calls signUp. Those two views are also kept here, so
 * unbind can remove their listeners after it sets every bound field to null. Build the binding
 * only after setContentView, and call unbind once per instance.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Profile_Edit_Activitybckup_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private Profile_Edit_Activitybckup target;

  /**
   * The backArrow view, kept so unbind can remove its click listener.
   */
  private View view2131361892;

  /**
   * The signup_button view, kept for the same reason.
   */
  private View view2131362909;

  @UiThread
  public Profile_Edit_Activitybckup_ViewBinding(Profile_Edit_Activitybckup target) {
    // Uses the window's decor view as the root, so each id is searched across all of the window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Profile_Edit_Activitybckup_ViewBinding(final Profile_Edit_Activitybckup target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // source or the view is not of the given class, so a layout lacking sCollageother fails here
    // instead of at first use.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottom'", LinearLayout.class);
    target.sheetList = Utils.findRequiredViewAsType(source, R.id.sheetList, "field 'sheetList'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.sheetSearch, "field 'search'", EditText.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sState = Utils.findRequiredViewAsType(source, R.id.sState, "field 'sState'", EditText.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", EditText.class);
    target.sCityOther = Utils.findRequiredViewAsType(source, R.id.sCityOther, "field 'sCityOther'", EditText.class);
    target.sCollageother = Utils.findRequiredViewAsType(source, R.id.sCollageother, "field 'sCollageother'", EditText.class);
    target.sCollage = Utils.findRequiredViewAsType(source, R.id.sCollage, "field 'sCollage'", EditText.class);
    // The lookup and the cast are two separate steps here because the untyped view is also needed
    // for the listener field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'signIn'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    view2131361892 = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so a
    // fast double tap reaches signIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile_Edit_Activitybckup target = this.target;
    // A second call ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.sheetList = null;
    target.back = null;
    target.header = null;
    target.search = null;
    target.sMobile = null;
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

    // The listeners are removed so these views stop holding anonymous objects that capture the
    // target activity.
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
  }
}
