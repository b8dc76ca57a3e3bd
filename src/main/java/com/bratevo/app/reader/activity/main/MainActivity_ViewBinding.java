/*
 * Binds MainActivity's pager and bottom bar fields to the views with the matching ids, and throws
 * if either is missing or of another type. unbind nulls both fields and may run only once.
 */
package com.bratevo.app.reader.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.bratevo.app.common.view.HQFViewPager;
import com.bratevo.app.reader.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Used for an activity: looks the views up under the window's decor view, which holds the whole
   * content layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HQFViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.zb_main_bbl, "field 'mBottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomBarLayout = null;
  }
}
