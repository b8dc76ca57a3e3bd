/*
 * Settings menu whose rows open account security, feedback, two web pages and the about screen,
 * plus a logout row. The logout row is shown only while HQFCore holds a user session, checked once
 * in onCreate. Logging out clears the session, posts a UserLogout event on the app event bus and
 * closes this screen.
 */
package com.bratevo.app.reader.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.other.BaseWebActivity;
import com.bratevo.app.reader.core.HQFCore;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.logout_layout) LinearLayout logoutLayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("设置");

        // Visibility is set only here, so it reflects the session at creation time and is not
        // updated if the session changes while this screen stays open.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            logoutLayout.setVisibility(View.GONE);
        }
        else {
            logoutLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cell_layout_101)
    void cell_layout_101_check(View v) {

        // Account security reads the user from the session, so this row is blocked without one.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("用户未登录");
            return;
        }
        pushActivity(AccountSecurityActivity.class);
    }

    @OnClick(R.id.cell_layout_102)
    void cell_layout_102_check(View v) {
        // Opened without a bookId extra, so FeedbackActivity runs in general feedback mode.
        pushActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.cell_layout_202)
    void cell_layout_202_check(View v) {
        HashMap<String, Object> map = new HashMap<>();
        // Both web rows reuse BaseWebActivity and differ only in the url extra taken from
        // HttpConfig.
        map.put("url", HttpConfig.privacy_policy_url);
        pushActivity(BaseWebActivity.class, map);
    }

    @OnClick(R.id.cell_layout_203)
    void cell_layout_203_check(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", HttpConfig.agreement_url);
        pushActivity(BaseWebActivity.class, map);
    }

    @OnClick(R.id.cell_layout_204)
    void cell_layout_204_check(View v) {
        pushActivity(AboutActivity.class);
    }

    @OnClick(R.id.logout_layout)
    void logout_layout_check(View view) {
        // Logout runs before the UserLogout event is posted, so it has completed when listeners
        // receive the event.
        HQFCore.sharedCore().userLogout();

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEventType.UserLogout);
        EventBusCore.sharedCore().post(messageEvent);
        popActivity();
    }
}
