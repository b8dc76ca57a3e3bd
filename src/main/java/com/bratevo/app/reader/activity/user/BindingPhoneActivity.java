/*
 * Screen that either binds a phone number or changes a password, chosen by the integer "index"
 * intent extra. Both buttons check their inputs in order and toast the first one that is missing.
 * When the checks pass, a loading HUD stays up for a two-second countdown. After that, the send
 * button starts its own timer, or the screen reports success and closes.
 */
package com.bratevo.app.reader.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.HUDCore;
import com.bratevo.app.reader.R;
import com.lanvalio.library.view.button.XYTimeButton;

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEditText;
    @BindView(R.id.code_et)
    EditText codeEditText;
    @BindView(R.id.pass_et)
    EditText passEditText;
    @BindView(R.id.send_code_bt)
    XYTimeButton timeButton;

    private Integer index; //0:手机号绑定 其他:修改密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setup because setup picks the title from it; a missing extra gives 0.
        index = getIntent().getIntExtra("index", 0);
        setup();
    }

    private void setup() {
        if (index == 0) {
            setTitle("手机号绑定");
        } else {
            setTitle("修改密码");
        }
    }

    /**
     * The button's own timer starts only in onFinish, about 2000 ms after the tap; onTick does
     * nothing with the 1000 ms ticks.
     */
    @OnClick(R.id.send_code_bt)
    void sendCodeCheck(View view) {
        if (phoneEditText.getText().length() > 0) {
            HUDLoading();
            new CountDownTimer(2000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    HUDDismiss();
                    HUDCore.Toast("发送成功");
                    timeButton.startTimer();
                }
            }.start();
        } else {
            HUDCore.Toast("请输入手机号");
        }
    }

    @OnClick(R.id.commit_layout)
    void commitLayoutCheck(View view) {
        if (phoneEditText.getText().length() <= 0) {
            HUDCore.Toast("请输入手机号");
            return;
        }
        if (codeEditText.getText().length() <= 0) {
            HUDCore.Toast("请输入验证码");
            return;
        }
        // The password is required only when index is not 0, so phone binding needs just the
        // number and the code.
        if (index != 0 && passEditText.getText().length() <= 0) {
            HUDCore.Toast("请输入密码");
            return;
        }
        HUDLoading();
        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                HUDDismiss();
                HUDCore.Toast("操作成功");
                finish();
            }
        }.start();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_binding_phone;
    }
}
