/*
 * A ViewPager that ignores all touch paging when pagingEnabled is false, while setCurrentItem
 * still changes pages.
 */
package com.bratevo.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off, leaving page changes to code.
 */
public class HQFViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public HQFViewPager(Context context) {
        super(context);
    }

    public HQFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off the && skips super, so the pager neither takes touches from its children
        // nor scrolls; onTouchEvent follows the same rule.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
