/*
 * Looks up the views of one MCQ list row by resource id and stores them in a
 * TestSeriesRecycler1.ViewHolder2's eleven fields, then sets all eleven back to null on unbind.
 * Unlike the other row binding, imageView is found as a TextView, and the row also has a syllabus
 * text and a share container with its own icon. The constructor does every lookup at once, and
 * unbind may run only once per binding.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class TestSeriesRecycler1$ViewHolder2_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled. It is set to null on unbind, and that null marks
     * the binding as cleared.
     */
    private TestSeriesRecycler1.ViewHolder2 target;

    public TestSeriesRecycler1$ViewHolder2_ViewBinding(TestSeriesRecycler1.ViewHolder2 target,
                                                      View view) {
        this.target = target;

        target.mainText = Utils.findRequiredViewAsType(view, R.id.package_list_textView2, "field 'mainText'", TextView.class);
        target.syllabusText = Utils.findRequiredViewAsType(view, R.id.package_list_syllabus, "field 'syllabusText'", TextView.class);
        // imageView is a TextView in this row because the adapter draws an icon-font glyph into
        // it, not a bitmap.
        target.imageView = Utils.findRequiredViewAsType(view, R.id.prepare_list_adapter_imageView, "field 'imageView'", TextView.class);
        target.icon1 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon1, "field 'icon1'", ImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon2, "field 'icon2'", TextView.class);
        target.icon3 = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_icon3, "field 'icon3'", TextView.class);
        target.numberofQuestions = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_no_of_questions, "field 'numberofQuestions'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(view, R.id.testseries_list_adapter_duration, "field 'duration'", TextView.class);
        // iconShare is the clickable share container. TestSeriesRecycler1 attaches the share-link
        // listener to it.
        target.iconShare = Utils.findRequiredViewAsType(view, R.id.share, "field 'iconShare'", LinearLayout.class);
        target.Share_icon = Utils.findRequiredViewAsType(view, R.id.share_icon, "field 'Share_icon'", TextView.class);
        // share_text uses the id book_discription_wishlist. The field name and the id name differ.
        target.share_text = Utils.findRequiredViewAsType(view, R.id.book_discription_wishlist, "field 'share_text'", TextView.class);
    }

    @Override
    public void unbind() {
        TestSeriesRecycler1.ViewHolder2 target = this.target;
        // Calling unbind twice throws, so it must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the views, so a repeated unbind hits the check above.
        this.target = null;

        target.mainText = null;
        target.syllabusText = null;
        target.imageView = null;
        target.icon1 = null;
        target.icon2 = null;
        target.icon3 = null;
        target.numberofQuestions = null;
        target.duration = null;
        target.iconShare = null;
        target.Share_icon = null;
        target.share_text = null;
    }
}
