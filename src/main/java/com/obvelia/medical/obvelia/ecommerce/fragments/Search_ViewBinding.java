/*
 * Binds Search's four views and routes their events to its methods. Back and cancel clicks go
 * through debouncing listeners to onBack and clickCancel. The input field forwards editor actions
 * to editorAction, every text change to textChanged, and touches to OnClickEditText. The views and
 * the watcher are kept in fields because unbind must detach exactly the listeners set here.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Search_ViewBinding implements Unbinder {
  private Search target;

  /**
   * Holds the back view only so unbind can clear its click listener; the other view fields below
   * do the same for the input and cancel views.
   */
  private View view2131363123;

  private View view2131363125;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131363125TextWatcher;

  private View view2131363124;

  @UiThread
  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_search_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.toolbar_search_back, "field 'back'", ImageView.class);
    view2131363123 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a quick double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // One lookup serves the field and all three handlers on the input view.
    view = Utils.findRequiredView(source, R.id.toolbar_search_editText, "field 'editText', method 'editorAction', method 'textChanged', and method 'OnClickEditText'");
    target.editText = Utils.castView(view, R.id.toolbar_search_editText, "field 'editText'", EditText.class);
    view2131363125 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The returned value decides whether the action is consumed; editorAction always returns
        // true.
        return target.editorAction();
      }
    });
    view2131363125TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other two callbacks are empty.
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131363125TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // OnClickEditText returns false, so the touch still reaches the EditText's own handling.
        return target.OnClickEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_cancel, "field 'cancel' and method 'clickCancel'");
    target.cancel = Utils.castView(view, R.id.toolbar_search_cancel, "field 'cancel'", LinearLayout.class);
    view2131363124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.toolbar_search_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    Search target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editText = null;
    target.cancel = null;
    target.listView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into
    // Search once it is unbound.
    view2131363123.setOnClickListener(null);
    view2131363123 = null;
    ((TextView) view2131363125).setOnEditorActionListener(null);
    ((TextView) view2131363125).removeTextChangedListener(view2131363125TextWatcher);
    view2131363125TextWatcher = null;
    view2131363125.setOnTouchListener(null);
    view2131363125 = null;
    view2131363124.setOnClickListener(null);
    view2131363124 = null;
  }
}
