/*
 * Binds an Earn_Free_Prepcash_Fragment to the views of its inflated layout. The constructor looks
 * up each required view in the given source view, casts it to the field's type and stores it on
 * the fragment, and it routes taps on the share button to the fragment's shareContact method.
 * unbind undoes this by nulling the fragment's view fields and detaching the click listener, and
 * it may run only once per binding object.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class Earn_Free_Prepcash_Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private Earn_Free_Prepcash_Fragment target;

  /**
   * The share button view, kept here so unbind can still reach it to drop its listener after the
   * fragment's own field has been nulled.
   */
  private View view2131296659;

  public Earn_Free_Prepcash_Fragment_ViewBinding(final Earn_Free_Prepcash_Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and it uses the quoted text to
    // name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.share_contact_txt_btn, "field 'share_contact' and method 'shareContact'");
    target.share_contact = Utils.castView(view, R.id.share_contact_txt_btn, "field 'share_contact'", TextView.class);
    view2131296659 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap calls shareContact only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContact();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.l1, "field 'linearLayout'", LinearLayout.class);
    target.free_prepcash = Utils.findRequiredViewAsType(source, R.id.free_prepcash, "field 'free_prepcash'", TextView.class);
    target.refered_prepcash = Utils.findRequiredViewAsType(source, R.id.refered_prepcash, "field 'refered_prepcash'", TextView.class);
    target.total_prepcash = Utils.findRequiredViewAsType(source, R.id.total_prepcash, "field 'total_prepcash'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.heading_text = Utils.findRequiredViewAsType(source, R.id.heading_txt, "field 'heading_text'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The field textView3 is filled from the view with id prepcash, not from an id named
    // textView3.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.prepcash, "field 'textView3'", TextView.class);
  }

  @Override
  public void unbind() {
    Earn_Free_Prepcash_Fragment target = this.target;
    // This guard makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_contact = null;
    target.linearLayout = null;
    target.free_prepcash = null;
    target.refered_prepcash = null;
    target.total_prepcash = null;
    target.progressBar = null;
    target.heading_text = null;
    target.textView = null;
    target.textView2 = null;
    target.textView3 = null;

    // The saved view is used here because target.share_contact, which points at the same view, was
    // nulled above.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
