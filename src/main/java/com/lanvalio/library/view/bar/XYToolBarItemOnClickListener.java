/*
 * Called by XYToolBar on a button item click with the view, its item, and its index within that
 * side's list.
 */
package com.lanvalio.library.view.bar;

import android.view.View;

public interface XYToolBarItemOnClickListener {
    void onClick(View view, XYToolBarItem item, int position);
}
