/*
 * Wires the activity's annotated fields and click handlers to views found in its window, and
 * undoes that in unbind. The one-argument constructor searches from the window's decor view, while
 * the other takes any root. The send-code view is looked up once and serves as both the timeButton
 * field and the sendCodeCheck click target. The commit layout has no field and is kept only so its
 * listener can be removed.
 */
package com.bratevo.app.reader.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.button.XYTimeButton;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View sendCodeButtonView;
  private View commitLayoutView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    this.target = target;

    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEditText'", EditText.class);
    target.passEditText = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEditText'", EditText.class);
    View sendCodeButton = Utils.findRequiredView(source, R.id.send_code_bt, "field 'timeButton' and method 'sendCodeCheck'");
    target.timeButton = Utils.castView(sendCodeButton, R.id.send_code_bt, "field 'timeButton'", XYTimeButton.class);
    sendCodeButtonView = sendCodeButton;
    // Clicks go through DebouncingOnClickListener, so a burst of rapid taps reaches the handler
    // once.
    sendCodeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeCheck(p0);
      }
    });
    View view;
    view = Utils.findRequiredView(source, R.id.commit_layout, "method 'commitLayoutCheck'");
    commitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitLayoutCheck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.codeEditText = null;
    target.passEditText = null;
    target.timeButton = null;

    // Listeners are cleared so the views stop holding the anonymous listeners that call back into
    // the activity. target was nulled above, so a second unbind throws.
    sendCodeButtonView.setOnClickListener(null);
    sendCodeButtonView = null;
    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
