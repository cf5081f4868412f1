/*
 * Connects Welcome_Activity's layout to its fields and click methods. The one-argument constructor
 * searches the window's decor view. The two-argument constructor finds each view by id, stores it
 * on the activity and in a private field here, and attaches a debounced listener that calls the
 * matching activity method. unbind may run only once: it clears the activity fields and detaches
 * each listener, and a second call throws IllegalStateException.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for Welcome_Activity. It looks up the three views and routes clicks on the
 * register, login and Facebook buttons.
 */
public class Welcome_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Welcome_Activity target;

  /**
   * The register button, kept so unbind can remove its listener.
   */
  private View view2131362792;

  /**
   * The login button, kept so unbind can remove its listener.
   */
  private View view2131362512;

  private View facebookLoginView;

  /**
   * Searches from the decor view so the whole window content is covered, which suits
   * ButterKnife.bind(this) after setContentView in onCreate.
   */
  public Welcome_Activity_ViewBinding(Welcome_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Welcome_Activity_ViewBinding(final Welcome_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without the
    // button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin' and method 'facebookLogin'");
    target.facebookLogin = Utils.castView(view, R.id.facebook_login, "field 'facebookLogin'", LinearLayout.class);
    facebookLoginView = view;
    // The debouncing listener drops further clicks until the main thread has handled the previous
    // one, so a double tap starts one login flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register' and method 'register'");
    target.register = Utils.castView(view, R.id.register_btn, "field 'register'", TextView.class);
    view2131362792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginbtn' and method 'login'");
    target.loginbtn = Utils.castView(view, R.id.login_btn, "field 'loginbtn'", TextView.class);
    view2131362512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    Welcome_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookLogin = null;
    target.register = null;
    target.loginbtn = null;

    view2131362792.setOnClickListener(null);
    view2131362792 = null;
    view2131362512.setOnClickListener(null);
    view2131362512 = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
