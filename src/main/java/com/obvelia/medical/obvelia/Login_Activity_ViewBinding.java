/*
 * Connects Login_Activity's view fields and click methods to the login layout. The constructor
 * finds each required view by id, casts it and stores it on the activity. For the four clickable
 * views it also installs a listener that calls the matching activity method. unbind undoes this
 * once: it nulls the activity fields and detaches the listeners.
 */
package com.obvelia.medical.obvelia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Login_Activity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View loginButtonView;
  private View backArrowView;

  private View forgotPasswordView;

  private View facebookLoginView;

  @UiThread
  public Login_Activity_ViewBinding(Login_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // Ids differ from field names: lName fills email and lPass fills password. A missing id or
    // wrong view type throws here, so layout mismatches surface at bind time.
    target.email = Utils.findRequiredViewAsType(source, R.id.lName, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.lPass, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'login' and method 'loginClick'");
    target.login = Utils.castView(view, R.id.loginButton, "field 'login'", TextView.class);
    loginButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a double
    // tap calls loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'img_backArrow' and method 'img_backArrow'");
    target.img_backArrow = Utils.castView(view, R.id.backArrow, "field 'img_backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_backArrow();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'forgotPassword' and method 'forgotPassword1'");
    target.forgotPassword = Utils.castView(view, R.id.login_forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword1();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'facebookLogin'");
    target.facebookLogin = Utils.castView(view, R.id.facebook_login, "field 'facebookLogin'", LinearLayout.class);
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    target.fb_title = Utils.findRequiredViewAsType(source, R.id.fb_title, "field 'fb_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Login_Activity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.login = null;
    target.textView16 = null;
    target.img_backArrow = null;
    target.forgotPassword = null;
    target.facebookLogin = null;
    target.errorMessage = null;
    target.fb_title = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
