/*
 * Connects FeedbackActivity to its layout. The constructor finds the spinner and the two text
 * fields under a root view and wires the submit row to commit_layout_check through a debouncing
 * click listener. unbind clears those references and the listener. The one-argument form uses the
 * activity window's decor view as the root, and unbind throws if it is called twice.
 */
package com.bratevo.app.reader.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released.
   */
  private FeedbackActivity target;

  private View commitLayoutView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_text_view, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
    // Kept only so unbind can remove the click listener later; the activity has no field for this
    // row.
    commitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.contentET = null;
    target.phoneET = null;

    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
