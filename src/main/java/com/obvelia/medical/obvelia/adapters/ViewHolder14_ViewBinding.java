/*
 * Looks up all fourteen view fields of ViewHolder14 by id in a source view and nulls them on
 * unbind. Most ids and fields share a name, but text1, text2 and text2_single feed title, subTitle
 * and subTitle_single, which matters when renaming either side.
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

public class ViewHolder14_ViewBinding implements Unbinder {
  private ViewHolder14 target;

  @UiThread
  public ViewHolder14_ViewBinding(ViewHolder14 target, View source) {
    this.target = target;

    // Every one of the fourteen ids is required, so the layout given as source must hold both the
    // plain and the _single views. Otherwise the first missing id throws with its quoted field
    // name, and the fields after it stay unassigned.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text1, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.text2, "field 'subTitle'", TextView.class);
    target.image_single = Utils.findRequiredViewAsType(source, R.id.image_single, "field 'image_single'", CircleImageView.class);
    target.title_single = Utils.findRequiredViewAsType(source, R.id.text1_single, "field 'title_single'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text3_single = Utils.findRequiredViewAsType(source, R.id.text3_single, "field 'text3_single'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text4_single = Utils.findRequiredViewAsType(source, R.id.text4_single, "field 'text4_single'", TextView.class);
    target.subTitle_single = Utils.findRequiredViewAsType(source, R.id.text2_single, "field 'subTitle_single'", TextView.class);
    target.blink_single = Utils.findRequiredViewAsType(source, R.id.blink_single, "field 'blink_single'", TextView.class);
    target.blink = Utils.findRequiredViewAsType(source, R.id.blink, "field 'blink'", TextView.class);
    target.cardview_single = Utils.findRequiredViewAsType(source, R.id.cardview_single, "field 'cardview_single'", CardView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder14 target = this.target;
    // A null target means unbind has already run. Clearing target before the fields ensures that a
    // repeat call throws rather than touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, which drops the holder's references
    // into the view tree.
    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.image_single = null;
    target.title_single = null;
    target.text3 = null;
    target.text3_single = null;
    target.text4 = null;
    target.text4_single = null;
    target.subTitle_single = null;
    target.blink_single = null;
    target.blink = null;
    target.cardview_single = null;
    target.cardview = null;
  }
}
