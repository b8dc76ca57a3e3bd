/*
 * Links BottomBarItem children to ViewPager pages by index; unlike the library, whose setViewPager
 * throws when the child count differs from the pager's page count, this stub makes no such check.
 */
package com.chaychan.library;

// Stand-in for com.chaychan.library's BottomBarLayout: only what this app calls.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal row of BottomBarItems kept in step with a ViewPager: item i is page i.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(final ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getItem(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int previous = currentItem;
                getItem(previous).setStatus(false);
                getItem(position).setStatus(true);
                currentItem = position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getItem(position), previous, position);
                }
            }
        });
        currentItem = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            getItem(i).setStatus(i == currentItem);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private BottomBarItem getItem(int index) {
        return (BottomBarItem) getChildAt(index);
    }
}
