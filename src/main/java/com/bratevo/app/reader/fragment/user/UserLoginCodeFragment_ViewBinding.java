/*
 * Binds UserLoginCodeFragment's two text fields and its send button from the inflated view. It
 * routes clicks on the send button, the register area and the commit button to the fragment's
 * handlers. The three clickable views are kept in fields so unbind can detach their listeners and
 * drop every reference to the fragment's views.
 */
package com.bratevo.app.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.button.XYTimeButton;

public class UserLoginCodeFragment_ViewBinding implements Unbinder {
  private UserLoginCodeFragment target;

  private View sendCodeBtView;
  private View registerLayoutView;
  private View commitButtonView;

  public UserLoginCodeFragment_ViewBinding(final UserLoginCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTV'", EditText.class);
    target.userCodeTV = Utils.findRequiredViewAsType(source, R.id.user_code_tv, "field 'userCodeTV'", EditText.class);
    // The send button is looked up once as a plain view, then cast to XYTimeButton for the field.
    // That single lookup serves both the field and the sendCodeBtCheck listener.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'sendCodeBtCheck'");
    target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", XYTimeButton.class);
    sendCodeBtView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendCodeBtCheck(clicked);
      }
    });
    // The register area has no field on the fragment; only the view reference is kept, so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.register_layout, "method 'register_layout_check'");
    registerLayoutView = view;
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
    UserLoginCodeFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.userCodeTV = null;
    target.sendCodeBt = null;

    // Each listener captures the fragment, so removing it stops these views from keeping the
    // fragment reachable.
    sendCodeBtView.setOnClickListener(null);
    sendCodeBtView = null;
    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
