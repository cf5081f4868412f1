/*
 * Binds the views of one mock-test row into an AllMockTest_List_Adapter.ViewHolder and later
 * releases them. The constructor looks up each child of the row view by id and stores it in the
 * matching holder field. unbind clears those fields; it must follow construction and may run only
 * once.
 */
package com.obvelia.medical.obvelia.tests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class AllMockTest_List_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AllMockTest_List_Adapter.ViewHolder target;

  @UiThread
  public AllMockTest_List_Adapter$ViewHolder_ViewBinding(AllMockTest_List_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the requested class, so a layout change surfaces here when the holder is created.
    target.textViewPackageName = Utils.findRequiredViewAsType(source, R.id.package_list_textView2, "field 'textViewPackageName'", TextView.class);
    target.textViewPackageName1 = Utils.findRequiredViewAsType(source, R.id.package_list_textView21, "field 'textViewPackageName1'", TextView.class);
    target.textViewPackageDiscription = Utils.findRequiredViewAsType(source, R.id.package_list_textView3, "field 'textViewPackageDiscription'", TextView.class);
    target.textViewPackageQues = Utils.findRequiredViewAsType(source, R.id.package_list_textView4, "field 'textViewPackageQues'", TextView.class);
    target.textViewPackagePattern = Utils.findRequiredViewAsType(source, R.id.package_list_textView5, "field 'textViewPackagePattern'", TextView.class);
    // Bound as a TextView despite its name, which matches the type declared in the holder.
    target.imageView_new = Utils.findRequiredViewAsType(source, R.id.imageView_new, "field 'imageView_new'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMockTest_List_Adapter.ViewHolder target = this.target;
    // A second call throws instead of clearing an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPackageName = null;
    target.textViewPackageName1 = null;
    target.textViewPackageDiscription = null;
    target.textViewPackageQues = null;
    target.textViewPackagePattern = null;
    target.imageView_new = null;
    target.imageView7 = null;
    target.imageView3 = null;
    target.rl = null;
  }
}
