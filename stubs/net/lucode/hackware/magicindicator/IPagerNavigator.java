package net.lucode.hackware.magicindicator;

// Stand-in for net.lucode.hackware.magicindicator's IPagerNavigator: only what this app calls.

/**
 * The view a MagicIndicator shows; it follows the pager's page changes.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
