/*
 * Fills Profile_Activity's text views, images, layouts, scroll view, web view and progress bar
 * from one root, and sends clicks on the edit layout to edit(). It also resolves two colour
 * resources into int fields using the root's context. Only the edit view gets a listener. unbind
 * clears every view field and that listener once, and leaves the two colour ints as they are.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Profile_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private Profile_Activity target;

  /**
   * Kept so unbind can remove the edit listener, which captures target.
   */
  private View view2131362182;

  public Profile_Activity_ViewBinding(Profile_Activity target) {
    // Requires the content view to be set already, since lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Profile_Activity_ViewBinding(final Profile_Activity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the layout must contain all these ids with matching widget
    // types, including views the activity may later hide.
    target.prepcash_tittle = Utils.findRequiredViewAsType(source, R.id.prepcash_tittle, "field 'prepcash_tittle'", TextView.class);
    target.pen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'pen'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Several fields differ from their ids: back is toolbar_back, header is headertextid2,
    // username is uname, email is uemail and mobile is umobile. Renaming an id in the layout means
    // changing it here too.
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextView.class);
    target.linr_logout = Utils.findRequiredViewAsType(source, R.id.linr_logout, "field 'linr_logout'", LinearLayout.class);
    target.linr_chngepw = Utils.findRequiredViewAsType(source, R.id.linr_chngepw, "field 'linr_chngepw'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.premium = Utils.findRequiredViewAsType(source, R.id.premium, "field 'premium'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.uname, "field 'username'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.uemail, "field 'email'", TextView.class);
    target.uCashback = Utils.findRequiredViewAsType(source, R.id.uCashback, "field 'uCashback'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.uState, "field 'state'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.uCity, "field 'city'", TextView.class);
    target.college = Utils.findRequiredViewAsType(source, R.id.uCollege, "field 'college'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.uCourse, "field 'course'", TextView.class);
    target.upackstrt = Utils.findRequiredViewAsType(source, R.id.upackstrt, "field 'upackstrt'", TextView.class);
    target.upackend = Utils.findRequiredViewAsType(source, R.id.upackend, "field 'upackend'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.umobile, "field 'mobile'", TextView.class);
    target.prepcash = Utils.findRequiredViewAsType(source, R.id.prepcash, "field 'prepcash'", TextView.class);
    // edit is both a field and the only click target in this binding.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", LinearLayout.class);
    view2131362182 = view;
    // Debouncing stops a rapid double tap from calling edit twice before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.img_pckstrtdt = Utils.findRequiredViewAsType(source, R.id.img_pckstrtdt, "field 'img_pckstrtdt'", ImageView.class);
    target.img_pckenddt = Utils.findRequiredViewAsType(source, R.id.img_pckenddt, "field 'img_pckenddt'", ImageView.class);
    target.linr_pckstrtdt = Utils.findRequiredViewAsType(source, R.id.linr_pckstrtdt, "field 'linr_pckstrtdt'", LinearLayout.class);
    target.linr_packenddt = Utils.findRequiredViewAsType(source, R.id.linr_packenddt, "field 'linr_packenddt'", LinearLayout.class);
    // The colours are resolved from the source view's context; ContextCompat.getColor works on
    // every API level and applies that context's theme where the platform supports it.
    Context context = source.getContext();
    // defaultColor gets colorred and colorPrimary gets darkBlue, so the field names do not match
    // the resource names.
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
  }

  @Override
  public void unbind() {
    Profile_Activity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prepcash_tittle = null;
    target.pen = null;
    target.tv_version = null;
    target.back = null;
    target.header = null;
    target.linr_logout = null;
    target.linr_chngepw = null;
    target.scrollView = null;
    target.webView = null;
    target.progressBar = null;
    target.first = null;
    target.name = null;
    target.premium = null;
    target.username = null;
    target.email = null;
    target.uCashback = null;
    target.state = null;
    target.city = null;
    target.college = null;
    target.course = null;
    target.upackstrt = null;
    target.upackend = null;
    target.mobile = null;
    target.prepcash = null;
    target.edit = null;
    target.img_pckstrtdt = null;
    target.img_pckenddt = null;
    target.linr_pckstrtdt = null;
    // defaultColor and colorPrimary are plain ints with no view reference, so they are left in
    // place.
    target.linr_packenddt = null;

    // Detaching the listener drops the last reference this binding gives the edit view to the
    // activity.
    view2131362182.setOnClickListener(null);
    view2131362182 = null;
  }
}
