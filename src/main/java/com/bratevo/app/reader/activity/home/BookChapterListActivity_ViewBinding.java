/*
 * Fills BookChapterListActivity.recyclerView from a view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType throws
 * when no recycler_view of that type is found. unbind works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class BookChapterListActivity_ViewBinding implements Unbinder {
  private BookChapterListActivity target;

  public BookChapterListActivity_ViewBinding(BookChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookChapterListActivity_ViewBinding(BookChapterListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
