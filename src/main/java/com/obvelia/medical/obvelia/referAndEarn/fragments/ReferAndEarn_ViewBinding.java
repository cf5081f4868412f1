/*
 * Binds a ReferAndEarn screen to its inflated layout and wires its input callbacks. The
 * constructor fetches each required view from source, casts it and stores it on the target. It
 * also attaches five listeners, each calling one method on the target: clicks on send,
 * earn_free_prepcash and packages, checked changes on the select-all checkbox, and text changes on
 * editText2. Each view with a listener is also kept in a field of its own, because unbind nulls
 * the target's fields first and then needs these views to detach the listeners. unbind may run
 * once, and a second call throws.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class ReferAndEarn_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is null after unbind, and the guard in unbind uses that null to
   * reject a second call.
   */
  private ReferAndEarn target;

  private View view2131296941;

  private View view2131296592;

  /**
   * The watcher instance is kept so that unbind can pass the same object that was added to
   * removeTextChangedListener.
   */
  private TextWatcher view2131296407TextWatcher;

  private View view2131296407;

  private View view2131296406;

  private View view2131296463;

  public ReferAndEarn_ViewBinding(final ReferAndEarn target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id throws, and the message names the field and method
    // from the quoted text.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClickSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296941 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so onClickSend is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSend();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.one, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.two, "field 'relativeLayout'", RelativeLayout.class);
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.l1, "field 'linearLayoutBottom'", LinearLayout.class);
    // Despite the _radio_btn name, this view is cast to CheckBox, which is why it gets a
    // checked-change listener rather than a click listener.
    view = Utils.findRequiredView(source, R.id.select_all_radio_btn, "field 'select_all_radio_btn' and method 'selectAll'");
    target.select_all_radio_btn = Utils.castView(view, R.id.select_all_radio_btn, "field 'select_all_radio_btn'", CheckBox.class);
    view2131296592 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // selectAll runs on every checked change, both when the box is ticked and when it is
        // unticked, and gets no argument. The new state can only be read back from
        // select_all_radio_btn.
        target.selectAll();
      }
    });
    target.contact_list = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contact_list'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total_prepcash = Utils.findRequiredViewAsType(source, R.id.total_prepcash, "field 'total_prepcash'", TextView.class);
    target.free_prepcash = Utils.findRequiredViewAsType(source, R.id.free_prepcash, "field 'free_prepcash'", TextView.class);
    target.referredPrepcash = Utils.findRequiredViewAsType(source, R.id.refered_prepcash, "field 'referredPrepcash'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", LinearLayout.class);
    // The earn_free_prepcash lookup fills the field and also wires the click handler of the same
    // name, so both share one view.
    view = Utils.findRequiredView(source, R.id.earn_free_prepcash, "field 'earn_free_prepcash' and method 'earn_free_prepcash'");
    target.earn_free_prepcash = Utils.castView(view, R.id.earn_free_prepcash, "field 'earn_free_prepcash'", TextView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.earn_free_prepcash();
      }
    });
    view = Utils.findRequiredView(source, R.id.packages, "field 'packages' and method 'packages'");
    target.packages = Utils.castView(view, R.id.packages, "field 'packages'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.packages();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // editText2 gets a TextWatcher instead of a click listener, so the target reacts to typing
    // rather than to taps.
    view = Utils.findRequiredView(source, R.id.editText2, "field 'editText2' and method 'editText'");
    target.editText2 = Utils.castView(view, R.id.editText2, "field 'editText2'", EditText.class);
    view2131296407 = view;
    view2131296407TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs once for every change to the text, including programmatic setText calls. The
        // other two callbacks are empty, so only this one reaches the target.
        target.editText();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296407TextWatcher);
    target.linearLayoutL = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayoutL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReferAndEarn target = this.target;
    // Clearing this.target before the fields means that a second unbind always hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.linearLayout = null;
    target.relativeLayout = null;
    target.linearLayoutBottom = null;
    target.select_all_radio_btn = null;
    target.contact_list = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.total_prepcash = null;
    target.free_prepcash = null;
    target.referredPrepcash = null;
    target.free = null;
    target.earn_free_prepcash = null;
    target.packages = null;
    target.text1 = null;
    target.text2 = null;
    target.editText2 = null;
    target.linearLayoutL = null;

    // Listeners are removed through the saved views, because the target fields pointing at the
    // same views were nulled above.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    ((CompoundButton) view2131296592).setOnCheckedChangeListener(null);
    view2131296592 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    ((TextView) view2131296407).removeTextChangedListener(view2131296407TextWatcher);
    view2131296407TextWatcher = null;
    view2131296407 = null;
  }
}
