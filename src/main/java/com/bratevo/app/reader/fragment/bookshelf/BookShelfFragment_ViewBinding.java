/*
 * Binds the bookshelf fragment's list and pull-to-refresh views from the inflated layout and
 * clears them again on unbind.
 */
package com.bratevo.app.reader.fragment.bookshelf;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.view.refresh.XYRefreshLayout;

public class BookShelfFragment_ViewBinding implements Unbinder {
    private BookShelfFragment target;

    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // edit fails here rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BookShelfFragment target = this.target;
        // Unbinding twice is an error; the target is cleared before the fields, so the second call
        // hits this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
