/*
 * Fills the five TextView fields of BookMarkAdapter's item holder from its row layout, and nulls
 * them again on unbind. findRequiredViewAsType throws if an id is absent from the layout or is not
 * a TextView, so the layout and these ids must stay in step. Unbinding twice throws
 * IllegalStateException, because the first call clears the stored target.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private BookMarkAdapter.GenericViewHolder target;

  @UiThread
  public BookMarkAdapter$GenericViewHolder_ViewBinding(BookMarkAdapter.GenericViewHolder target,
      View source) {
    this.target = target;

    // The ids differ from the field names: text binds quesText and text1 binds sectionName.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.quesText = Utils.findRequiredViewAsType(source, R.id.text, "field 'quesText'", TextView.class);
    target.sectionName = Utils.findRequiredViewAsType(source, R.id.text1, "field 'sectionName'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.video_image_text = Utils.findRequiredViewAsType(source, R.id.video_img_txt, "field 'video_image_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BookMarkAdapter.GenericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.quesText = null;
    target.sectionName = null;
    target.icon = null;
    target.video_image_text = null;
  }
}
