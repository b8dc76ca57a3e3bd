/*
 * Connects SettingActivity to its layout. The constructor finds six clickable rows under a root
 * view, stores the logout row in the activity's logoutLayout field, and routes each row's click to
 * the matching handler through a debouncing listener. All six row views are kept in fields so
 * unbind can detach their listeners and drop every reference. unbind clears target first and
 * throws if it is already null, so a second call fails.
 */
package com.bratevo.app.reader.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private SettingActivity target;

  private View logoutLayoutView;

  private View cellLayout101View;

  private View cellLayout102View;

  private View cellLayout202View;

  private View cellLayout203View;

  private View cellLayout204View;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The logout row is both a bound field and a click target, so a single lookup serves both.
    // castView checks that it is a LinearLayout before assigning it, and the same view then
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'logout_layout_check'");
    target.logoutLayout = Utils.castView(view, R.id.logout_layout, "field 'logoutLayout'", LinearLayout.class);
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_layout_check(p0);
      }
    });
    // The remaining rows are click targets only; the activity has no fields for them, so their
    // views are held only in this binding.
    view = Utils.findRequiredView(source, R.id.cell_layout_101, "method 'cell_layout_101_check'");
    cellLayout101View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_101_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_102, "method 'cell_layout_102_check'");
    cellLayout102View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_102_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_202, "method 'cell_layout_202_check'");
    cellLayout202View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_202_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_203, "method 'cell_layout_203_check'");
    cellLayout203View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_203_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_204, "method 'cell_layout_204_check'");
    cellLayout204View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_204_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoutLayout = null;

    // Each listener set in the constructor is removed here, which drops the anonymous listeners'
    // references to the activity once it is gone.
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    cellLayout101View.setOnClickListener(null);
    cellLayout101View = null;
    cellLayout102View.setOnClickListener(null);
    cellLayout102View = null;
    cellLayout202View.setOnClickListener(null);
    cellLayout202View = null;
    cellLayout203View.setOnClickListener(null);
    cellLayout203View = null;
    cellLayout204View.setOnClickListener(null);
    cellLayout204View = null;
  }
}
