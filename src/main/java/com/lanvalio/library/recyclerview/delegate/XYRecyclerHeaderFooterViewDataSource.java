package com.lanvalio.library.recyclerview.delegate;

import android.view.ViewGroup;

import com.lanvalio.library.recyclerview.XYRecyclerHeaderFooterView;
import com.lanvalio.library.recyclerview.XYRecyclerView;

/**
 * Headers and footers of the sections. Heights are in dp; 0 or less leaves the view out.
 */
public interface XYRecyclerHeaderFooterViewDataSource {
    XYRecyclerHeaderFooterView xy_viewForHeaderInSection(XYRecyclerView recyclerView, ViewGroup parent, int section);

    XYRecyclerHeaderFooterView xy_viewForFooterInSection(XYRecyclerView recyclerView, ViewGroup parent, int section);

    int xy_heightForHeaderInSection(XYRecyclerView recyclerView, int section);

    int xy_heightForFooterInSection(XYRecyclerView recyclerView, int section);
}
