/*
 * Sets BookReaderActivity's recyclerView from the view with id recycler_view and clears it on
 * unbind; the one-argument constructor searches the whole decor view, and a missing or mistyped
 * view fails at once.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class BookReaderActivity_ViewBinding implements Unbinder {
  private BookReaderActivity target;

  public BookReaderActivity_ViewBinding(BookReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookReaderActivity_ViewBinding(BookReaderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear twice.
    this.target = null;

    target.recyclerView = null;
  }
}
