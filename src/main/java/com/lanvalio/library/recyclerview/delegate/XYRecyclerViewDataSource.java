/*
 * Supplies a sectioned list's shape and rows: the section count, the row count for each section,
 * then cell creation and binding.
 */
package com.lanvalio.library.recyclerview.delegate;

import android.view.ViewGroup;

import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public interface XYRecyclerViewDataSource {
    int xy_numberOfSections(XYRecyclerView recyclerView);

    int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section);

    XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath);

    /**
     * Binding is separate from creation: it receives an existing cell plus the index path to fill
     * it for.
     */
    void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath);
}
