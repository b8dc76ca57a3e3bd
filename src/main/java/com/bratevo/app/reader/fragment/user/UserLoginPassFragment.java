/*
 * Login page that signs in with a phone number and a password. Commit checks that neither field is
 * empty, shows a loading HUD and sends both values with UserAction.userLoginPass. A non-null user
 * response posts the login event and closes the host activity; any other reply shows the server's
 * message. The register area opens the registration screen instead.
 */
package com.bratevo.app.reader.fragment.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.user.UserLoginActivity;
import com.bratevo.app.reader.activity.user.UserRegisterActivity;
import com.bratevo.app.reader.http.UserAction;

public class UserLoginPassFragment extends UserLoginFragment {
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_pass_tv)
    EditText userPassTV;

    public UserLoginPassFragment() {
    }

    public UserLoginPassFragment(UserLoginActivity userLoginActivity) {
        super(userLoginActivity);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_login_pass;
    }


    @OnClick(R.id.register_layout)
    void register_layout_check() {
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View view) {
        // Only empty input is rejected; text made of spaces passes through to the request
        // unchanged.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        // The phone number is checked first, so with both fields empty only the phone prompt
        // appears.
        if (userPassTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入密码");
            return;
        }
        HUDLoading();
        UserAction.userLoginPass(userNameTV.getText().toString(), userPassTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse response, String msg) {
                // The HUD comes down on every reply, before the outcome is checked.
                HUDDismiss();
                if (response != null) {
                    finishUserLogin();
                    getUserLoginActivity().popActivity();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });
    }
}
