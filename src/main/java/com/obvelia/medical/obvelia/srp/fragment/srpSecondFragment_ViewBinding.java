/*
 * Connects the second SRP page's views to fields on srpSecondFragment and routes two taps to its
 * methods. The constructor finds each view by resource id under the given root and casts it to the
 * widget type the field needs. It stores the result on the target. The book-slot layout and the
 * share icon also get a debouncing click listener that calls onClickBookSlot or share on the
 * target. Those two views are kept in fields so that unbind can detach their listeners. unbind
 * drops every view reference and listener and can run only once per binding.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class srpSecondFragment_ViewBinding implements Unbinder {
    /**
     * Set while bindings are live; unbind nulls it, and that null is how a second unbind call is
     * detected.
     */
    private srpSecondFragment target;

    /**
     * Holds the share icon view, so unbind can remove its click listener.
     */
    private View view2131230803;

    /**
     * Holds the book-slot view, so unbind can remove its click listener.
     */
    private View view2131230806;

    @UiThread
    public srpSecondFragment_ViewBinding(final srpSecondFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view has another type; the quoted string names the field in that message. The field
        // spinner1 takes the view with id srp_second_page_spinner2, while spinner (further down)
        // takes srp_second_page_spinner1.
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner2, "field 'spinner1'", Spinner.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.srp_second_page_faculty_image, "field 'circleImageView'", CircleImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text2, "field 'textView2'", TextView.class);
        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner2Liner, "field 'linearLayout1'", LinearLayout.class);
        target.linearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.srp_second_page_linear_message, "field 'linearLayoutMessage'", LinearLayout.class);
        target.linearLayoutTable = Utils.findRequiredViewAsType(source, R.id.srp_second_page_linear_table, "field 'linearLayoutTable'", LinearLayout.class);
        target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.srp_second_page_after_discount, "field 'linearLayoutDiscount'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.srp_second_page_scroll, "field 'scrollView'", ScrollView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text3, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text4, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text5, "field 'textView5'", TextView.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text6, "field 'textView6'", TextView.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text7, "field 'textView7'", TextView.class);
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text8, "field 'textView8'", TextView.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text9, "field 'textView9'", TextView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text10, "field 'textView10'", TextView.class);
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text11, "field 'textView11'", TextView.class);
        target.textView12 = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text12, "field 'textView12'", TextView.class);
        target.srpPromo = Utils.findRequiredViewAsType(source, R.id.text_view_second_page_srp, "field 'srpPromo'", TextView.class);
        target.textViewPromoMessage = Utils.findRequiredViewAsType(source, R.id.srp_second_promo_message, "field 'textViewPromoMessage'", TextView.class);
        target.editTextPromo = Utils.findRequiredViewAsType(source, R.id.srp_second_page_promo, "field 'editTextPromo'", EditText.class);
        target.whatIsPrepCash = Utils.findRequiredViewAsType(source, R.id.srp_second_page_text_prepcash, "field 'whatIsPrepCash'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.srp_second_page_spinner1, "field 'spinner'", Spinner.class);
        // The lookup and the cast are two steps here because the untyped view is also needed to
        // attach the listener. The description names both the field and the method, so a missing
        // view reports both.
        view = Utils.findRequiredView(source, R.id.bookSlot, "field 'bookSlot' and method 'onClickBookSlot'");
        target.bookSlot = Utils.castView(view, R.id.bookSlot, "field 'bookSlot'", LinearLayout.class);
        // Kept so that unbind can clear this view's listener.
        view2131230806 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable posted on the main
        // thread has run, so a fast double tap books only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBookSlot();
            }
        });
        // linearLayoutCites is bound to the generic id linearlayout1, not to an srp_second_page
        // id.
        target.linearLayoutCites = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearLayoutCites'", LinearLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv'", WebView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
        target.bookSlotText = Utils.findRequiredViewAsType(source, R.id.bookSlotText, "field 'bookSlotText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'share'");
        target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", TextView.class);
        // Kept so that unbind can clear the share icon's listener.
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is set to null.
        srpSecondFragment target = this.target;
        if (target == null) {
            // A second unbind on the same binding fails here instead of clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the fragment from holding views of a layout that has been torn
        // down.
        target.spinner1 = null;
        target.circleImageView = null;
        target.textView1 = null;
        target.textView2 = null;
        target.linearLayout1 = null;
        target.linearLayoutMessage = null;
        target.linearLayoutTable = null;
        target.linearLayoutDiscount = null;
        target.scrollView = null;
        target.textView3 = null;
        target.textView4 = null;
        target.textView5 = null;
        target.textView6 = null;
        target.textView7 = null;
        target.textView8 = null;
        target.textView9 = null;
        target.textView10 = null;
        target.textView11 = null;
        target.textView12 = null;
        target.srpPromo = null;
        target.textViewPromoMessage = null;
        target.editTextPromo = null;
        target.whatIsPrepCash = null;
        target.spinner = null;
        target.bookSlot = null;
        target.linearLayoutCites = null;
        target.wv = null;
        target.icon = null;
        target.bookSlotText = null;
        target.iconShare = null;

        // Removing the listeners breaks the link from each view back to the target through the
        // anonymous listener.
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
    }
}
