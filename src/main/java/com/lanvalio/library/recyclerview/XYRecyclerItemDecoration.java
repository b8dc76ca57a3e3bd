/*
 * Spaces the items of a grid with itemNum items per row: each item gets itemSpace below it, and a
 * left gap of itemSpace unless it starts a row.
 */
package com.lanvalio.library.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XYRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;
    public XYRecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum=itemNum;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = itemSpace;

        // With itemNum 3, positions 0, 3 and 6 get left 0 and the others get itemSpace; itemNum
        // must not be 0, since the modulo by zero throws.
        final int itemPosition = parent.getChildLayoutPosition(view);
        // first item of each row gets no left spacing
        if (itemPosition % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
