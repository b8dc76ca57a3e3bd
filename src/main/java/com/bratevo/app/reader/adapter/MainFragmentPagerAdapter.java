/*
 * Backs a fragment pager with a caller's list of tab fragments: the page count is the list's size
 * and page n is element n, so list order is tab order.
 */
package com.bratevo.app.reader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratevo.app.reader.fragment.base.HQFTabbarFragment;

import java.util.List;

/**
 * The home screen's tabs, one page each.
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed, not copied, so later edits to the caller's list change what both methods
     * return.
     */
    private final List<HQFTabbarFragment> fragments;

    public MainFragmentPagerAdapter(FragmentManager fm, List<HQFTabbarFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
