/*
 * Binds RecommendItemCell's title text view and nested grid from the inflated view by id, and
 * clears both fields again on unbind.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class RecommendItemCell_ViewBinding implements Unbinder {
  private RecommendItemCell target;

  public RecommendItemCell_ViewBinding(RecommendItemCell target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error message
    // names the field.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'nameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendItemCell target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.recyclerView = null;
  }
}
