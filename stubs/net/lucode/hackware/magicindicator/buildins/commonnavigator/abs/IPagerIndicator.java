package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

// Stand-in for net.lucode.hackware.magicindicator's IPagerIndicator: only what this app calls.

import android.graphics.Rect;

import java.util.List;

/**
 * The indicator view of a CommonNavigator (it must also be a View), drawn over the titles.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Gives the bounds of each title, in the navigator's coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
