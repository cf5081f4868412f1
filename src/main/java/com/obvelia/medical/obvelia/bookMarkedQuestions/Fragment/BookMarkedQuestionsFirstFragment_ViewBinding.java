/*
 * Binds eight views of BookMarkedQuestionsFirstFragment by id and resolves two colors from
 * resources: colorPrimary from darkBlue and defaultColor from colorred. unbind nulls only the view
 * fields and leaves the two color ints set. It works once, and a second call throws
 * IllegalStateException.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkedQuestionsFirstFragment_ViewBinding implements Unbinder {
  private BookMarkedQuestionsFirstFragment target;

  public BookMarkedQuestionsFirstFragment_ViewBinding(BookMarkedQuestionsFirstFragment target,
      View source) {
    this.target = target;

    // Ids and field names differ here (listView comes from pack_list, progressBar from
    // progressBar2), so renaming either side means updating this line.
    target.listView = Utils.findRequiredViewAsType(source, R.id.pack_list, "field 'listView'", RecyclerView.class);
    target.noBookMark = Utils.findRequiredViewAsType(source, R.id.no_book_mark, "field 'noBookMark'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'back'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'headerText'", TextView.class);
    target.icon_no = Utils.findRequiredViewAsType(source, R.id.icon_no, "field 'icon_no'", TextView.class);
    target.worning1 = Utils.findRequiredViewAsType(source, R.id.worning1, "field 'worning1'", TextView.class);
    target.worning2 = Utils.findRequiredViewAsType(source, R.id.worning2, "field 'worning2'", TextView.class);
    // The colors are read with the root view's context at bind time, so they hold whatever those
    // resources resolve to then.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
    target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
  }

  @Override
  public void unbind() {
    BookMarkedQuestionsFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noBookMark = null;
    target.progressBar = null;
    target.back = null;
    target.headerText = null;
    target.icon_no = null;
    target.worning1 = null;
    target.worning2 = null;
  }
}
