package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

// Stand-in for net.lucode.hackware.magicindicator's IPagerTitleView: only what this app calls.

/**
 * A title view of a CommonNavigator (it must also be a View).
 */
public interface IPagerTitleView {
    void onSelected();

    void onDeselected();
}
