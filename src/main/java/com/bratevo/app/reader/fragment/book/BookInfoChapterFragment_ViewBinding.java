/*
 * Binds the fragment's recyclerView field to the R.id.recycler_view view on construction and
 * clears it on unbind, following Butter Knife's Unbinder contract.
 */
package com.bratevo.app.reader.fragment.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class BookInfoChapterFragment_ViewBinding implements Unbinder {
    private BookInfoChapterFragment target;

    public BookInfoChapterFragment_ViewBinding(BookInfoChapterFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks that id or the view is not an XYRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    }

    @Override
    public void unbind() {
        BookInfoChapterFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
