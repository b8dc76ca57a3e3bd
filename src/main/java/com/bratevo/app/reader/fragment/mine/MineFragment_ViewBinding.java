/*
 * Binds MineFragment's three text views and attaches click listeners to six views, routing each
 * click to the fragment's handler; unbind clears the fields and detaches every listener.
 */
package com.bratevo.app.reader.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the header, the
   * collection layout and the menu cells have no field on the fragment.
   */
  private View mineTopTitleView;
  private View mineUserHeaderView;

  private View collectionLayoutView;

  private View cellLayout1View;

  private View cellLayout2View;

  private View cellLayout3View;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports which bindings failed.
    view = Utils.findRequiredView(source, R.id.mine_top_title, "field 'mineTopTitle' and method 'userLoginCheck'");
    target.mineTopTitle = Utils.castView(view, R.id.mine_top_title, "field 'mineTopTitle'", TextView.class);
    mineTopTitleView = view;
    // The debouncing listener lets rapid repeated taps through only once, so a double tap does not
    // push the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginCheck(p0);
      }
    });
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_textview, "field 'shubiTextView'", TextView.class);
    target.shoucangTextView = Utils.findRequiredViewAsType(source, R.id.shoucang_textview, "field 'shoucangTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_layout_1, "method 'layout_cell1_check'");
    cellLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_cell1_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_2, "method 'layout_cell2_check'");
    cellLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_cell2_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_3, "method 'layout_cell3_check'");
    cellLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_cell3_check(p0);
      }
    });
    // The header and the title share userLoginCheck, so tapping either opens login when no user is
    // present.
    view = Utils.findRequiredView(source, R.id.mine_user_header, "method 'userLoginCheck'");
    mineUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLoginCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collection_layout_check'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // collection_layout_check takes no view, so the clicked view is not passed on.
        target.collection_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a second unbind throws at the check above.
    this.target = null;

    target.mineTopTitle = null;
    target.shubiTextView = null;
    target.shoucangTextView = null;

    // Listeners are removed as well as references dropped, since each listener holds the fragment.
    mineTopTitleView.setOnClickListener(null);
    mineTopTitleView = null;
    cellLayout1View.setOnClickListener(null);
    cellLayout1View = null;
    cellLayout2View.setOnClickListener(null);
    cellLayout2View = null;
    cellLayout3View.setOnClickListener(null);
    cellLayout3View = null;
    mineUserHeaderView.setOnClickListener(null);
    mineUserHeaderView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
  }
}
