/*
 * Connects RecommendFragment to its inflated layout by looking up the refresh layout, the recycler
 * view and two clickable areas by id. The constructor fills the fragment's fields and wires the
 * search and classify clicks to the fragment's handlers. unbind clears the fields and listeners in
 * turn and can be called only once.
 */
package com.bratevo.app.reader.fragment.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View view7f0701bd;

  private View view7f0700a1;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without these views fails right here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'search_layout_check'");
    view7f0701bd = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search_layout_check(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_layout, "method 'classify_layout_check'");
    view7f0700a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.classify_layout_check(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment.
    view7f0701bd.setOnClickListener(null);
    view7f0701bd = null;
    view7f0700a1.setOnClickListener(null);
    view7f0700a1 = null;
  }
}
