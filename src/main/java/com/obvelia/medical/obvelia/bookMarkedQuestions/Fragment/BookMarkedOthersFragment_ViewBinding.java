/*
 * Binds BookMarkedOthersFragment's eleven views, six row layouts and five labels, by id into its
 * fields. No click handling is wired here, because the fragment attaches its own listeners after
 * binding. unbind nulls the same eleven fields.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedOthersFragment_ViewBinding implements Unbinder {
  private BookMarkedOthersFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all eleven ids with matching types.
   */
  public BookMarkedOthersFragment_ViewBinding(BookMarkedOthersFragment target, View source) {
    this.target = target;

    target.linr_first = Utils.findRequiredViewAsType(source, R.id.linr_first, "field 'linr_first'", LinearLayout.class);
    target.linr_second = Utils.findRequiredViewAsType(source, R.id.linr_second, "field 'linr_second'", LinearLayout.class);
    target.linr_pp = Utils.findRequiredViewAsType(source, R.id.linr_pp, "field 'linr_pp'", LinearLayout.class);
    target.linr_third = Utils.findRequiredViewAsType(source, R.id.linr_third, "field 'linr_third'", LinearLayout.class);
    target.linr_fourth = Utils.findRequiredViewAsType(source, R.id.linr_fourth, "field 'linr_fourth'", LinearLayout.class);
    target.linr_fifth = Utils.findRequiredViewAsType(source, R.id.linr_fifth, "field 'linr_fifth'", LinearLayout.class);
    target.txt_word = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'txt_word'", TextView.class);
    target.txt_fact = Utils.findRequiredViewAsType(source, R.id.txt_fact, "field 'txt_fact'", TextView.class);
    target.txt_blog = Utils.findRequiredViewAsType(source, R.id.txt_blog, "field 'txt_blog'", TextView.class);
    target.txt_exm = Utils.findRequiredViewAsType(source, R.id.txt_exm, "field 'txt_exm'", TextView.class);
    target.txt_pearl = Utils.findRequiredViewAsType(source, R.id.txt_pearl, "field 'txt_pearl'", TextView.class);
  }

  /**
   * Throws on a second call; otherwise it drops the fragment reference first and then clears every
   * bound field, so stale views are not held after onDestroyView.
   */
  @Override
  public void unbind() {
    BookMarkedOthersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linr_first = null;
    target.linr_second = null;
    target.linr_pp = null;
    target.linr_third = null;
    target.linr_fourth = null;
    target.linr_fifth = null;
    target.txt_word = null;
    target.txt_fact = null;
    target.txt_blog = null;
    target.txt_exm = null;
    target.txt_pearl = null;
  }
}
