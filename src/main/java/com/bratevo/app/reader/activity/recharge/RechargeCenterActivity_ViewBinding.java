/*
 * Binds RechargeCenterActivity's four view fields and routes clicks on R.id.commit_layout to
 * commit_layout_check. unbind clears the fields and detaches the click listener.
 */
package com.bratevo.app.reader.activity.recharge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View commitLayoutView;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.sbTextView = Utils.findRequiredViewAsType(source, R.id.sb_text_view, "field 'sbTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
    commitLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has posted back after
    // the first one, so a fast double tap calls commit_layout_check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commit_layout_check(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.radioGroup = null;
    target.shubiTextView = null;
    target.sbTextView = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls into
    // it after unbind.
    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
