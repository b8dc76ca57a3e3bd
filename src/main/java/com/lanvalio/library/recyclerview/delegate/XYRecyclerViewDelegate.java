/*
 * Receives row taps: the list, the tapped cell, and that cell's section and row as an XYIndexPath.
 */
package com.lanvalio.library.recyclerview.delegate;

import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public interface XYRecyclerViewDelegate {
    void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath);
}
