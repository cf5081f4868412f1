/*
 * Connects the footer holder's progress bar to the view with id progressBar3 when the holder is
 * built, and clears it on unbind. A second unbind throws IllegalStateException, because the first
 * one drops the target reference.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkAdapter$Footer_ViewBinding implements Unbinder {
  private BookMarkAdapter.Footer target;

  @UiThread
  public BookMarkAdapter$Footer_ViewBinding(BookMarkAdapter.Footer target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookMarkAdapter.Footer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
