/*
 * Called after a long enough pull up; end it with dismiss().
 */
package com.lanvalio.library.view.refresh;

public interface OnXYLoadMoreListener {
    void onLoadMore(XYRefreshLayout refreshLayout);
}
