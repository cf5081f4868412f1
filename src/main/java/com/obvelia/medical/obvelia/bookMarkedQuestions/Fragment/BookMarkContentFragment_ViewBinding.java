/*
 * Binds BookMarkContentFragment's views when ButterKnife.bind(this, view) runs. The constructor
 * looks up each required view by id, casts it into the fragment's fields and routes clicks on the
 * bookmark icon and the next button to onClickBookMarkIcon and setNext; unbind undoes all of it.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkContentFragment_ViewBinding implements Unbinder {
  private BookMarkContentFragment target;

  /**
   * Both click views are kept here so unbind can still detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View bookMarkIconView;

  private View nextView;

  public BookMarkContentFragment_ViewBinding(final BookMarkContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bookmark_icon, "field 'bookMark' and method 'onClickBookMarkIcon'");
    target.bookMark = Utils.castView(view, R.id.bookmark_icon, "field 'bookMark'", TextView.class);
    bookMarkIconView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // does not toggle the bookmark twice or advance two questions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookMarkIcon();
      }
    });
    target.quesIcon = Utils.findRequiredViewAsType(source, R.id.ques_icon, "field 'quesIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'setNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNext();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The fields are
   * cleared and the listeners removed so the fragment and its old views no longer reference each
   * other.
   */
  @Override
  public void unbind() {
    BookMarkContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookMark = null;
    target.quesIcon = null;
    target.next = null;
    target.webView = null;

    bookMarkIconView.setOnClickListener(null);
    bookMarkIconView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
