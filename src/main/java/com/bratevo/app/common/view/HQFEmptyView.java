/*
 * Adds no behaviour to EmptyView; each of the three constructors passes its arguments straight to
 * the matching super constructor, for use from code or from inflated layouts.
 */
package com.bratevo.app.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvalio.library.view.emptyview.EmptyView;

public class HQFEmptyView extends EmptyView {

    public HQFEmptyView(Context context) {
        super(context);
    }

    public HQFEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HQFEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
