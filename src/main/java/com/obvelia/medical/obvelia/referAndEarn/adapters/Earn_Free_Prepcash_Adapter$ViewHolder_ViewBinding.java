/*
 * Fills the ten view fields of Earn_Free_Prepcash_Adapter.ViewHolder from one inflated row, and
 * sets them all back to null on unbind. Every lookup is required: a missing id or a view of the
 * wrong type throws, and the message names the field. The adapter's bind code reads these fields,
 * so it relies on this binding having run in the ViewHolder constructor and on unbind not having
 * been called.
 */
package com.obvelia.medical.obvelia.referAndEarn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Earn_Free_Prepcash_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Earn_Free_Prepcash_Adapter.ViewHolder target;

  @UiThread
  public Earn_Free_Prepcash_Adapter$ViewHolder_ViewBinding(Earn_Free_Prepcash_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // name comes from name_txt, while nameOfPerson below comes from the id name; the two are easy
    // to confuse.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_txt_btn, "field 'downloadText'", TextView.class);
    target.subscribeText = Utils.findRequiredViewAsType(source, R.id.subscribe_txt_btn, "field 'subscribeText'", TextView.class);
    target.prepcashEarned = Utils.findRequiredViewAsType(source, R.id.prepcash_earned_amount_txt, "field 'prepcashEarned'", TextView.class);
    target.nameOfPerson = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameOfPerson'", TextView.class);
    target.personImage = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'personImage'", ImageView.class);
    // linearLayout is the block the adapter shows or hides based on getFromFriend.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.friends, "field 'linearLayout'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Earn_Free_Prepcash_Adapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any bind code that touches these fields would meet null views.
    target.name = null;
    target.image = null;
    target.downloadText = null;
    target.subscribeText = null;
    target.prepcashEarned = null;
    target.nameOfPerson = null;
    target.personImage = null;
    target.linearLayout = null;
    target.text = null;
    target.text2 = null;
  }
}
