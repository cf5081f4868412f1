/*
 * Binds fifteen views of BookMark_Activity into its fields: the toolbar's back arrow and header,
 * the tab strip, the pager and its container, and ten LinearLayouts. The one-argument constructor
 * searches the window's decor view, so the activity must set its layout before binding. unbind
 * nulls the same fifteen fields and throws if called again.
 */
package com.obvelia.medical.obvelia;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookMark_Activity_ViewBinding implements Unbinder {
    private BookMark_Activity target;

    public BookMark_Activity_ViewBinding(BookMark_Activity target) {
        // Using the decor view as the search root lets ids from both the toolbar and the content
        // layout be found.
        this(target, target.getWindow().getDecorView());
    }

    public BookMark_Activity_ViewBinding(BookMark_Activity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
        // tabLayout, pager and rl_viewpager are what the activity's commonFunction relies on. An
        // id bound to a different view type fails here with an exception naming the field, rather
        // than later in the activity.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
        // The ten LinearLayouts are looked up just as strictly, so removing any of these ids from
        // the layout makes binding fail.
        target.linr_wordoftheday = Utils.findRequiredViewAsType(source, R.id.linr_wordoftheday, "field 'linr_wordoftheday'", LinearLayout.class);
        target.linr_factoftheday = Utils.findRequiredViewAsType(source, R.id.linr_factoftheday, "field 'linr_factoftheday'", LinearLayout.class);
        target.linr_videos = Utils.findRequiredViewAsType(source, R.id.linr_videos, "field 'linr_videos'", LinearLayout.class);
        target.linr_Tests = Utils.findRequiredViewAsType(source, R.id.linr_Tests, "field 'linr_Tests'", LinearLayout.class);
        target.linr_blogs = Utils.findRequiredViewAsType(source, R.id.linr_blogs, "field 'linr_blogs'", LinearLayout.class);
        target.linr_enotes = Utils.findRequiredViewAsType(source, R.id.linr_enotes, "field 'linr_enotes'", LinearLayout.class);
        target.linr_reviewques = Utils.findRequiredViewAsType(source, R.id.linr_reviewques, "field 'linr_reviewques'", LinearLayout.class);
        target.linr_practiceques = Utils.findRequiredViewAsType(source, R.id.linr_practiceques, "field 'linr_practiceques'", LinearLayout.class);
        target.linr_ibq = Utils.findRequiredViewAsType(source, R.id.linr_ibq, "field 'linr_ibq'", LinearLayout.class);
        target.linr_pdf = Utils.findRequiredViewAsType(source, R.id.linr_pdf, "field 'linr_pdf'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookMark_Activity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of nulling them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.headerText = null;
        target.tabLayout = null;
        target.pager = null;
        target.rl_viewpager = null;
        target.linr_wordoftheday = null;
        target.linr_factoftheday = null;
        target.linr_videos = null;
        target.linr_Tests = null;
        target.linr_blogs = null;
        target.linr_enotes = null;
        target.linr_reviewques = null;
        target.linr_practiceques = null;
        target.linr_ibq = null;
        target.linr_pdf = null;
    }
}
