/*
 * Binds SearchActivity's recycler view, search field and empty view to its fields and forwards
 * debounced clicks on the cancel button to btn_cancel_check. unbind may run once; it nulls those
 * fields and removes the cancel listener, which captures the activity.
 */
package com.bratevo.app.reader.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.common.view.HQFEmptyView;
import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View btnCancelView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editText'", EditText.class);
    target.baseEmptyView = Utils.findRequiredViewAsType(source, R.id.base_empty_view, "field 'baseEmptyView'", HQFEmptyView.class);
    View view;
    // btn_cancel has no field on the activity; only its listener is bound, and the view is kept
    // here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_check'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.baseEmptyView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
