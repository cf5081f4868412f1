/*
 * Resolves viewHolder11's six view fields from a source view by id and releases them in unbind.
 * headText feeds title, image feeds imageView and image_font feeds textViewfont, so names differ
 * from ids in places.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class viewHolder11_ViewBinding implements Unbinder {
  private viewHolder11 target;

  @UiThread
  public viewHolder11_ViewBinding(viewHolder11 target, View source) {
    this.target = target;

    // Each id is required; the first one that is missing or of the wrong class throws with the
    // quoted field name, and the fields after it stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.headText, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.headText1 = Utils.findRequiredViewAsType(source, R.id.headText1, "field 'headText1'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.textViewfont = Utils.findRequiredViewAsType(source, R.id.image_font, "field 'textViewfont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    viewHolder11 target = this.target;
    // Nulling target first turns any second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.icon = null;
    target.headText1 = null;
    target.imageView = null;
    target.textViewfont = null;
  }
}
