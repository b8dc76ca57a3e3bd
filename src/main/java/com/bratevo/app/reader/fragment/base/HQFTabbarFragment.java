package com.bratevo.app.reader.fragment.base;

import com.bratevo.app.common.fragment.BaseFragment;

/**
 * A tab of the home screen; MainActivity reloads every tab on login and logout.
 */
public abstract class HQFTabbarFragment extends BaseFragment {
}
