/*
 * Binds the registration screen's views to fields of UserRegisterActivity and routes their clicks
 * to its handler methods through ButterKnife. The constructor looks up each required view under a
 * root view, casts it where a field needs a typed reference, and attaches debouncing click
 * listeners that forward the clicked view to the activity. unbind reverses this by nulling the
 * activity's fields and detaching every listener. A binding can be unbound only once.
 */
package com.bratevo.app.reader.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.button.XYTimeButton;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * These views are kept only so unbind can remove the listeners that were attached to them.
   */
  private View view7f0802ba;

  private View view7f080114;

  private View view7f0800e1;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The send-code button is both a field and a click target, so one lookup serves both. The
    // description string is what the error reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
    target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeBtCheck(p0);
      }
    });
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
    target.userPassTV = Utils.findRequiredViewAsType(source, R.id.user_pass_tv, "field 'userPassTV'", EditText.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_bt, "field 'radioButton'", RadioButton.class);
    // This view gets only a click listener and no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.xiyi_tv, "method 'xiyiTextCheck'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiyiTextCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_button_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCodeBt = null;
    target.userNameTV = null;
    target.userCodeTV = null;
    target.userPassTV = null;
    target.radioButton = null;

    // Detaching the listeners stops the views from calling back into an activity whose bindings
    // are gone.
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
