/*
 * Binds UserLoginPassFragment's phone and password fields, and wires the register area and the
 * commit button to the fragment's click handlers. Both clickable views are kept so unbind can
 * remove their listeners.
 */
package com.bratevo.app.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class UserLoginPassFragment_ViewBinding implements Unbinder {
  private UserLoginPassFragment target;

  private View registerLayoutView;
  private View commitButtonView;

  public UserLoginPassFragment_ViewBinding(final UserLoginPassFragment target,
      View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userPassTV = Utils.findRequiredViewAsType(source, R.id.user_pass_tv, "field 'userPassTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_layout, "method 'register_layout_check'");
    registerLayoutView = view;
    // The clicked view is dropped here because register_layout_check takes no arguments. The
    // commit listener below passes it on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'commit_button_check'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit_button_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginPassFragment target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userPassTV = null;

    // Each listener holds the final target parameter, so clearing them lets the fragment be
    // released along with its views.
    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
