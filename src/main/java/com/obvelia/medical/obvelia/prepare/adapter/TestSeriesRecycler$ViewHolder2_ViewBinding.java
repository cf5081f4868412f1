/*
 * Looks up the views of one test-series list row by resource id and stores them in a
 * TestSeriesRecycler.ViewHolder2's fields, then sets those fields back to null on unbind. The
 * constructor does all lookups at once, and unbind may run only once per binding.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesRecycler$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. It is set to null on unbind, and that null marks the
   * binding as cleared.
   */
  private TestSeriesRecycler.ViewHolder2 target;

  public TestSeriesRecycler$ViewHolder2_ViewBinding(TestSeriesRecycler.ViewHolder2 target,
      View view) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field in the given description
    // when the id is missing from the row or the view has a different type.
    target.mainText = Utils.findRequiredViewAsType(view, R.id.package_list_textView2, "field 'mainText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(view, R.id.prepare_list_adapter_imageView, "field 'imageView'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon2, "field 'icon2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon3, "field 'icon3'", TextView.class);
    target.numberofQuestions = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_no_of_questions, "field 'numberofQuestions'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_duration, "field 'duration'", TextView.class);
    // share_text is bound to the id book_discription_wishlist. The field name and the id name
    // differ, so look up this id when changing the layout.
    target.share_text = Utils.findRequiredViewAsType(view, R.id.book_discription_wishlist, "field 'share_text'", TextView.class);
  }

  @Override
  public void unbind() {
    TestSeriesRecycler.ViewHolder2 target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.mainText = null;
    target.imageView = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.numberofQuestions = null;
    target.duration = null;
    target.share_text = null;
  }
}
