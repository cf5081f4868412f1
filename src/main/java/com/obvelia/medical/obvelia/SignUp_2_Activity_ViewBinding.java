/*
 * Binds the views of a SignUp_2_Activity screen to that activity's fields and routes two buttons
 * to its methods. For each id, the constructor finds the view under a source root, casts it and
 * stores it on the target. backArrow and signup_button also get debouncing listeners that call
 * signIn and signUp, and are kept here for unbind. Compared with the backup screen, this one also
 * binds sStateOther, sCourse, sCityOther and sCollageother. unbind sets every field to null,
 * removes both listeners and may be called once.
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

public class SignUp_2_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and later calls use that to reject a repeat.
   */
  private SignUp_2_Activity target;

  /**
   * The backArrow view, held so unbind can remove its listener.
   */
  private View view2131361892;

  /**
   * The signup_button view, held so unbind can remove its listener.
   */
  private View view2131362909;

  @UiThread
  public SignUp_2_Activity_ViewBinding(SignUp_2_Activity target) {
    // Searches the whole window from its decor view, so this needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUp_2_Activity_ViewBinding(final SignUp_2_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the field name if the id is missing under
    // source or the view has another class, so a layout lacking sStateOther or sCourse fails at
    // bind time.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottom'", LinearLayout.class);
    target.sheetList = Utils.findRequiredViewAsType(source, R.id.sheetList, "field 'sheetList'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.sheetSearch, "field 'search'", EditText.class);
    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sState = Utils.findRequiredViewAsType(source, R.id.sState, "field 'sState'", EditText.class);
    target.sStateOther = Utils.findRequiredViewAsType(source, R.id.sStateOther, "field 'sStateOther'", EditText.class);
    target.sCourse = Utils.findRequiredViewAsType(source, R.id.sCourse, "field 'sCourse'", EditText.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", EditText.class);
    target.sCityOther = Utils.findRequiredViewAsType(source, R.id.sCityOther, "field 'sCityOther'", EditText.class);
    target.sCollageother = Utils.findRequiredViewAsType(source, R.id.sCollageother, "field 'sCollageother'", EditText.class);
    target.sCollage = Utils.findRequiredViewAsType(source, R.id.sCollage, "field 'sCollage'", EditText.class);
    // Fetched as a plain view first so the same reference can be cast for the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'signIn'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    view2131361892 = view;
    // The debouncing listener skips clicks that follow one another very quickly, so signIn does
    // not run twice from a double tap.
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
    // Same wiring for signup_button, which calls signUp on the activity.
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
    SignUp_2_Activity target = this.target;
    // Any call after the first throws here, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.sheetList = null;
    target.search = null;
    target.sMobile = null;
    target.sState = null;
    target.sStateOther = null;
    target.sCourse = null;
    target.sCity = null;
    target.sCityOther = null;
    target.sCollageother = null;
    target.sCollage = null;
    target.backArrow = null;
    target.cover = null;
    target.signUp = null;
    target.webView = null;
    target.errorMessage = null;

    // Both listeners are removed so the views no longer reference the activity through the
    // anonymous listener objects.
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
    view2131362909.setOnClickListener(null);
    view2131362909 = null;
  }
}
