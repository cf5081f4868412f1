/*
 * Wires ViewHolder10's six view fields to their ids in a source view and nulls them again on
 * unbind. Field names and ids differ in places: headText feeds title, image feeds imageView and
 * image_font feeds textViewfont, so a rename on either side must be made here too.
 */
package com.obvelia.medical.obvelia.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolder10_ViewBinding implements Unbinder {
  private ViewHolder10 target;

  @UiThread
  public ViewHolder10_ViewBinding(ViewHolder10 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given class, and the
    // quoted field text appears in that error. Fields after the failing one stay unassigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.headText, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.textViewfont = Utils.findRequiredViewAsType(source, R.id.image_font, "field 'textViewfont'", TextView.class);
    target.linr_back = Utils.findRequiredViewAsType(source, R.id.linr_back, "field 'linr_back'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder10 target = this.target;
    // target is cleared first, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.icon = null;
    target.imageView = null;
    target.textViewfont = null;
    target.linr_back = null;
  }
}
