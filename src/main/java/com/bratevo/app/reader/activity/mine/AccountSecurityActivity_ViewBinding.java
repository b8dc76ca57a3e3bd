/*
 * Connects AccountSecurityActivity to its layout. The constructor finds two text views and two
 * clickable rows under a root view and forwards the row clicks to the activity's handler methods.
 * unbind undoes all of this. The one-argument constructor uses the activity window's decor view as
 * that root. unbind may run only once; a second call throws.
 */
package com.bratevo.app.reader.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, which is what the check
   * in unbind tests.
   */
  private AccountSecurityActivity target;

  private View cellLayout3View;

  private View cellLayout4View;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_view3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text_view4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_layout_3, "method 'cell_layout_3_check'");
    cellLayout3View = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_3_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_4, "method 'cell_layout_4_check'");
    cellLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cell_layout_4_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.textView4 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the row
    // views no longer keep it reachable.
    cellLayout3View.setOnClickListener(null);
    cellLayout3View = null;
    cellLayout4View.setOnClickListener(null);
    cellLayout4View = null;
  }
}
