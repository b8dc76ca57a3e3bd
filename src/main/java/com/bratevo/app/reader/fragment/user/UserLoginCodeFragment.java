/*
 * Login page that signs in with a phone number and an SMS code. The user first requests a code;
 * the send button's countdown starts only when the server reports success. The user then submits
 * the number and the code. A non-null user response posts the login event and closes the host
 * activity, while a failure shows the server's message as a toast. Each request is sent only after
 * its inputs pass the emptiness checks.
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
import com.bratevo.app.reader.http.SmsAction;
import com.bratevo.app.reader.http.UserAction;
import com.lanvalio.library.view.button.XYTimeButton;

public class UserLoginCodeFragment extends UserLoginFragment {
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.user_code_tv)
    EditText userCodeTV;
    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    public UserLoginCodeFragment() {
    }

    public UserLoginCodeFragment(UserLoginActivity userLoginActivity) {
        super(userLoginActivity);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_login_code;
    }

    @OnClick(R.id.register_layout)
    void register_layout_check(){
        getUserLoginActivity().pushActivity(UserRegisterActivity.class);
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View view){
        // Only an empty string is rejected; the number is sent exactly as typed, with no trimming
        // or format check.
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean response, String msg) {
                // The timer starts only after the server confirms the send. On failure the button
                // is left as it was and msg is shown instead.
                if (response) {
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(msg);
                }
            }
        });

    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View view){
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        // Both fields are checked in order, so an empty phone number is reported before an empty
        // code.
        if (userCodeTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }
        // The loading HUD goes up before the request and comes down first thing in the callback,
        // on success and failure alike.
        HUDLoading();
        UserAction.userLoginCode(userNameTV.getText().toString(), userCodeTV.getText().toString(), new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse response, String msg) {
                HUDDismiss();
                // A null response marks a failed login, and msg carries the reason to show.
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
