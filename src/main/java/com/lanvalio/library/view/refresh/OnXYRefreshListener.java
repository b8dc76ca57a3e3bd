/*
 * Called after a long enough pull down; end it with dismiss().
 */
package com.lanvalio.library.view.refresh;

public interface OnXYRefreshListener {
    void onRefresh(XYRefreshLayout refreshLayout);
}
