/*
 * Registration screen: the user enters a phone number, requests an SMS code, then types the code
 * and a password and submits. Requesting a code needs a phone number and a checked agreement box,
 * and the button's countdown starts only after the server confirms. Submitting checks the phone,
 * code and password in that order. It then sends a CartonnLogin with the hashed password and
 * closes the screen when the server returns a user.
 */
package com.bratevo.app.reader.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.other.BaseWebActivity;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.http.SmsAction;
import com.bratevo.app.reader.http.UserAction;
import com.lanvalio.library.view.button.XYTimeButton;

import java.util.HashMap;

public class UserRegisterActivity extends BaseActivity {

    @BindView(R.id.user_code_tv)
    EditText userCodeTV;
    @BindView(R.id.user_pass_tv)
    EditText userPassTV;
    @BindView(R.id.user_name_tv)
    EditText userNameTV;
    @BindView(R.id.radio_bt)
    RadioButton radioButton;
    @BindView(R.id.send_code_bt)
    XYTimeButton sendCodeBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.send_code_bt)
    void sendCodeBtCheck(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (!radioButton.isChecked()) {
            HUDCore.Toast("请先同意用户协议");
            return;
        }

        // The callback runs after the request returns; a false result leaves the button usable and
        // shows the server's message.
        SmsAction.sendSMS(userNameTV.getText().toString(), new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean responseData, String responseMessage) {
                if (responseData) {
                    sendCodeBt.startTimer();
                } else {
                    HUDCore.Toast(responseMessage);
                }
            }
        });
    }

    /**
     * Opens the agreement page in BaseWebActivity, passing its address under the "url" key.
     */
    @OnClick(R.id.xiyi_tv)
    void xiyiTextCheck(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", HttpConfig.agreement_url);

        pushActivity(BaseWebActivity.class, map);
    }

    @OnClick(R.id.commit_button)
    void commit_button_check(View view) {
        if (userNameTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (userCodeTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }
        if (userPassTV.getText().toString().length() == 0) {
            HUDCore.Toast("请输入密码");
            return;
        }


        CartonnLogin cartonnLogin = new CartonnLogin();
        cartonnLogin.setMobile(userNameTV.getText().toString());
        // The password field carries the MD5 hash of the typed password, not the typed text.
        cartonnLogin.setPassword(MD5.encode(userPassTV.getText().toString()));
        cartonnLogin.setIsLight(1);
        cartonnLogin.setCode(userCodeTV.getText().toString());
        cartonnLogin.setPhoneModel(AppUtils.getSystemModel());

        UserAction.userRegister(cartonnLogin, new HttpResponseHandler<UserResponse>() {
            @Override
            public void onResponse(UserResponse responseData, String responseMessage) {
                // A null user means registration failed, and the message is shown through the
                // inherited Toast. Any returned user closes this screen via popActivity.
                if (responseData == null) {
                    Toast(responseMessage);
                } else {
                    popActivity();
                }
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_register;
    }
}
