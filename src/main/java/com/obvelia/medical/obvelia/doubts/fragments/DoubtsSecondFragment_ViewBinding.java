/*
 * Connects DoubtsSecondFragment's annotated fields and click methods to views in the inflated
 * layout, and tears them down again. The constructor looks up each id with findRequiredView, which
 * throws if the layout lacks it, and stores the view. It then attaches a DebouncingOnClickListener
 * that forwards to back, setNext or showPreviousDoubts; the WebView gets no listener. unbind may
 * run only once: it nulls the fragment's fields, removes the three listeners and drops the stored
 * views, and a second call throws IllegalStateException.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class DoubtsSecondFragment_ViewBinding implements Unbinder {
  private DoubtsSecondFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131363113;

  private View view2131362575;

  private View view2131362901;

  @UiThread
  public DoubtsSecondFragment_ViewBinding(final DoubtsSecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.toolbar_back, "field 'back'", ImageView.class);
    view2131363113 = view;
    // Debouncing drops a repeated tap that arrives before the previous click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'setNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131362575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_previous_doubts, "field 'showPreviouDoubts' and method 'showPreviousDoubts'");
    target.showPreviouDoubts = Utils.castView(view, R.id.show_previous_doubts, "field 'showPreviouDoubts'", TextView.class);
    view2131362901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPreviousDoubts();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubtsSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared, which makes any later unbind fail fast.
    this.target = null;

    target.back = null;
    target.next = null;
    target.showPreviouDoubts = null;
    target.webView = null;

    view2131363113.setOnClickListener(null);
    view2131363113 = null;
    view2131362575.setOnClickListener(null);
    view2131362575 = null;
    view2131362901.setOnClickListener(null);
    view2131362901 = null;
  }
}
