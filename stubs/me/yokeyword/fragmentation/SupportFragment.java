package me.yokeyword.fragmentation;

// Stand-in for me.yokeyword.fragmentation's SupportFragment: only what this app calls.

import androidx.fragment.app.Fragment;

/**
 * A plain Fragment with an onSupportVisible() hook. Works in any FragmentActivity.
 */
public class SupportFragment extends Fragment {

    /** Called each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onSupportVisible();
        }
    }

    // Pager adapters built with the old constructors report page changes through this.
    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !wasVisible && isResumed() && !isHidden()) {
            onSupportVisible();
        }
    }
}
