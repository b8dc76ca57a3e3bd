/*
 * Shows the signed-in user's phone binding state and opens BindingPhoneActivity from two rows.
 * onCreate reads the user from the shared HQFCore session; with no session the text views keep
 * their layout text and the user field stays null. Both rows launch the same screen and differ
 * only in the "index" extra, 0 or 1.
 */
package com.bratevo.app.reader.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.user.BindingPhoneActivity;
import com.bratevo.app.reader.core.HQFCore;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.text_view3) TextView textView3;
    @BindView(R.id.text_view4) TextView textView4;

    /**
     * Assigned only when a session exists, and updateUI reads it without a null check, so updateUI
     * must not run before this is set.
     */
    private CartonnUser user;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("账户安全");

        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null) {
            return;
        }
        user = userResponse.getUser();
        updateUI();
    }

    private void updateUI() {
        textView3.setText("未绑定");
        textView4.setText("");
        // The number replaces the placeholder when either the bind flag is 1 or a number is
        // present, so a nonempty number is shown even with the flag at 0.
        if (user.getMobileBind() == 1 || StringUtils.isNotEmpty(user.getMobile()) ) {
            textView3.setText(user.getMobile());
        }
    }

    @OnClick(R.id.cell_layout_3)
    void cell_layout_3_check(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 0);
        pushActivity(BindingPhoneActivity.class, map);
    }

    @OnClick(R.id.cell_layout_4)
    void cell_layout_4_check(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 1);
        pushActivity(BindingPhoneActivity.class, map);
    }
}
