/*
 * Looks up the recycler view under a root view (by default the activity window's decor view) and
 * assigns it to ReadingNotesActivity.recyclerView. unbind clears that field once and throws on a
 * second call.
 */
package com.bratevo.app.reader.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class ReadingNotesActivity_ViewBinding implements Unbinder {
  private ReadingNotesActivity target;

  public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadingNotesActivity_ViewBinding(ReadingNotesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadingNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
