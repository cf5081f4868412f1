/*
 * Binds Ecommerce for ButterKnife: the constructor finds the badge view in the given root, or in
 * the window's decor view, and resolves the two color resources once into int fields; unbind()
 * clears the view reference and may be called only once.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Ecommerce_ViewBinding implements Unbinder {
  private Ecommerce target;

  public Ecommerce_ViewBinding(Ecommerce target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ecommerce_ViewBinding(Ecommerce target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so binding
    // fails at once instead of leaving the field null.
    target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'notificationNumber'", TextView.class);

    Context context = source.getContext();
    target.silverGrey = ContextCompat.getColor(context, R.color.silver_grey);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    Ecommerce target = this.target;
    // A second unbind() throws; the color ints are left in place because they hold no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationNumber = null;
  }
}
