/*
 * Binds MainActivity's toolbar, list, scroll view and text views from the layout into its fields,
 * routes taps on the footer home area and the change icon to homeClick and changeCourse, and loads
 * two colors from resources. unbind nulls the view fields and removes both listeners; it can run
 * once, and a second call throws.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View footerLayoutClickView;
  private View changeIconClickView;

  /**
   * For an activity the root is the decor view, so setContentView must have run before this is
   * built.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is missing or, for
    // typed lookups, when the view is of another class.
    target.footerHome = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field 'footerHome'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.option_list_View, "field 'lv'", ListView.class);
    target.menu_drawer_icon = Utils.findRequiredViewAsType(source, R.id.menu_drawer_icon, "field 'menu_drawer_icon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropdown'", TextView.class);
    target.notify_me = Utils.findRequiredViewAsType(source, R.id.notify_me, "field 'notify_me'", TextView.class);
    // These two views are click targets only and have no field on the target, so they are held
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.footer_layout_home_image_view_linear, "method 'homeClick'");
    footerLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_icon, "method 'changeCourse'");
    changeIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCourse();
      }
    });

    // Colors are resolved once, from the root view's context.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the two color ints stay set.
    target.footerHome = null;
    target.lv = null;
    target.menu_drawer_icon = null;
    target.toolbar = null;
    target.scrollView = null;
    target.dropdown = null;
    target.notify_me = null;

    footerLayoutClickView.setOnClickListener(null);
    footerLayoutClickView = null;
    changeIconClickView.setOnClickListener(null);
    changeIconClickView = null;
  }
}
