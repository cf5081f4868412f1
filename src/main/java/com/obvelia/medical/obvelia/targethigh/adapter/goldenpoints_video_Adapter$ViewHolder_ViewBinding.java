/*
 * Finds the video row's image, two text views and container by id and stores them in the holder's
 * fields; unbind sets those fields back to null. findRequiredViewAsType fails with an exception
 * naming the field when an id is absent or the view has the wrong type.
 */
package com.obvelia.medical.obvelia.targethigh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class goldenpoints_video_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private goldenpoints_video_Adapter.ViewHolder target;

  public goldenpoints_video_Adapter$ViewHolder_ViewBinding(
      goldenpoints_video_Adapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    goldenpoints_video_Adapter.ViewHolder target = this.target;
    // Each binding can be unbound once: target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textView = null;
    target.text2 = null;
    target.main = null;
  }
}
