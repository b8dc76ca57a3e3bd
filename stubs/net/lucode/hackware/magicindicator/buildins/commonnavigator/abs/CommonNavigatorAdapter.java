package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

// Stand-in for net.lucode.hackware.magicindicator's CommonNavigatorAdapter: only what this app calls.

import android.content.Context;

/**
 * Supplies a CommonNavigator's titles, their widths, and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the row's width given to a title. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
