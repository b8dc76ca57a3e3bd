/*
 * Tests SettingActivity logged in and logged out. Logged in, it is reached from the mine tab and
 * opens its web pages, About and Feedback. Account security binds a phone and starts a password
 * change on BindingPhoneActivity. Logout then changes the MainActivity that is still alive. tap()
 * idles the main looper after each click, and commit() checks a toast straight after the tap.
 */
package com.bratevo.app.reader.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.activity.other.BaseWebActivity;
import com.bratevo.app.reader.activity.user.BindingPhoneActivity;
import com.bratevo.app.reader.core.HQFCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 13: settings, its pages, account security and logout. */
public class SettingActivityTest extends ServerTest {

    @Test
    public void opensItsPagesAndLogoutReloadsTheTabsLoggedOut() {
        login("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.mine_top_title);
        // Logged in, the mine tab's title shows the username.
        assertEquals("漫画读者", title.getText().toString());
        tap(main.findViewById(R.id.cell_layout_3));
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("设置\n", screenText(setting.getTopBar()));

        // The two arrays line up, so cell i must load URL i in the web screen.
        int[] cells = {R.id.cell_layout_202, R.id.cell_layout_203};
        String[] urls = {HttpConfig.privacy_policy_url, HttpConfig.agreement_url};
        for (int i = 0; i < 2; i++) {
            tap(setting.findViewById(cells[i]));
            WebView web = next(BaseWebActivity.class).findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
        tap(setting.findViewById(R.id.cell_layout_204));
        assertEquals("关于我们\n", screenText(next(AboutActivity.class).getTopBar()));
        tap(setting.findViewById(R.id.cell_layout_102));
        assertEquals("意见反馈\n", screenText(next(FeedbackActivity.class).getTopBar()));

        // Logout finishes the screen and clears the stored user. The MainActivity built earlier is
        // still alive, so its title switching to the logged-out prompt shows the tabs were
        // reloaded.
        tap(setting.findViewById(R.id.logout_layout));
        assertTrue(setting.isFinishing());
        assertNull(HQFCore.sharedCore().getUserResponse());
        assertEquals("小伙伴,点击我登录吧", title.getText().toString());
    }

    @Test
    public void accountSecurityBindsAPhoneAndChangesThePasswordOnTheirTimers() {
        login("13800000000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.cell_layout_101));
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        // Account security shows the logged-in mobile number.
        assertEquals("13800000000", ((TextView) security.findViewById(R.id.text_view3)).getText().toString());

        tap(security.findViewById(R.id.cell_layout_3));
        BindingPhoneActivity bind = next(BindingPhoneActivity.class);
        assertEquals("手机号绑定\n", screenText(bind.getTopBar()));
        // With no phone typed, submitting is refused before any code is sent.
        commit(bind, "请输入手机号");
        ((TextView) bind.findViewById(R.id.phone_et)).setText("13800000001");
        View send = bind.findViewById(R.id.send_code_bt);
        tap(send);
        // The send request answers through the server. Two seconds of clock lets the success toast
        // arrive, after which the button stays disabled for its countdown.
        idleFor(2000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !send.isEnabled());
        // A phone and a sent code are not enough; an empty code field is refused.
        commit(bind, "请输入验证码");
        ((TextView) bind.findViewById(R.id.code_et)).setText("1234");
        // Binding waits for the server, so the screen stays open until the clock runs.
        tap(bind.findViewById(R.id.commit_layout));
        assertFalse(bind.isFinishing());
        idleFor(2000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A successful bind closes the screen, which returns to account security for the next tap.
        assertTrue(bind.isFinishing());
        tap(security.findViewById(R.id.cell_layout_4));
        // The same activity class serves the password change and shows a different title.
        BindingPhoneActivity password = next(BindingPhoneActivity.class);
        assertEquals("修改密码\n", screenText(password.getTopBar()));
        ((TextView) password.findViewById(R.id.phone_et)).setText("13800000000");
        ((TextView) password.findViewById(R.id.code_et)).setText("1234");
        // With phone and code filled, the password is the field checked next.
        commit(password, "请输入密码");
    }

    @Test
    public void loggedOutHidesLogoutAndKeepsAccountSecurityClosed() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logged out, the logout row is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.logout_layout).getVisibility());
        // Account security needs a login: it shows a toast and starts no activity.
        tap(setting.findViewById(R.id.cell_layout_101));
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    /** Taps the view and runs the main looper, which lets ButterKnife's listeners take the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserting the toast right after the tap only works for checks made before any server call.
     */
    private static void commit(BindingPhoneActivity bind, String toast) {
        tap(bind.findViewById(R.id.commit_layout));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
