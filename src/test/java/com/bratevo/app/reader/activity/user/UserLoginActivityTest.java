/*
 * Tests UserLoginActivity. From the mine tab, the password page reports each error in turn, then
 * logs in and reloads MainActivity with the user's balance and name. The code page counts down,
 * rejects a wrong code and accepts the server's code. A recreated activity's restored fragments
 * must still open registration. page() finds a tab's fragment view by class, and submit() pairs
 * one tap with one expected toast.
 */
package com.bratevo.app.reader.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.fragment.user.UserLoginCodeFragment;
import com.bratevo.app.reader.fragment.user.UserLoginPassFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 9: login by password and by SMS code from the mine tab; the tabs reload logged in. */
public class UserLoginActivityTest extends ServerTest {

    @Test
    public void passwordLoginSaysWhatIsWrongThenReloadsTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.mine_top_title);
        // Logged out, tapping the mine tab's title opens the login screen.
        title.performClick();
        UserLoginActivity login = next(UserLoginActivity.class);
        View indicator = login.findViewById(R.id.indicator);
        // The indicator has two tabs, with the code login first (page 0) and the password login
        // second (page 1).
        assertEquals("  验证码登录  \n  密码登录  \n", screenText(indicator));
        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its text, so the check does not depend on the indicator's child
        // layout.
        indicator.findViewsWithText(tab, "密码登录", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        assertEquals(1, ((ViewPager) login.findViewById(R.id.viewpager)).getCurrentItem());

        View page = page(login, UserLoginPassFragment.class);
        TextView mobile = page.findViewById(R.id.user_name_tv), pass = page.findViewById(R.id.user_pass_tv);
        // The checks run in order: phone first, then password, then the server's wrong-password
        // answer.
        submit(page, "请输入手机号");
        mobile.setText("13800000000");
        submit(page, "请输入密码");
        pass.setText("654321");
        submit(page, "密码错误");
        assertFalse(login.isFinishing());
        pass.setText("123456");
        // Tapped directly, because success gives no toast to wait for.
        page.findViewById(R.id.commit_button).performClick();
        waitFor(login::isFinishing);
        // The home screen still open below reloads the mine tab with the account's balance and
        // name.
        waitFor(() -> "120".contentEquals(((TextView) main.findViewById(R.id.shubi_textview)).getText()));
        assertEquals("漫画读者", title.getText().toString());
    }

    @Test
    public void codeLoginCountsDownAndTakesTheServersCode() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View page = page(login, UserLoginCodeFragment.class);
        TextView send = page.findViewById(R.id.send_code_bt), code = page.findViewById(R.id.user_code_tv);
        ((TextView) page.findViewById(R.id.user_name_tv)).setText("13900000000");
        send.performClick();
        // The send button turns into a disabled 60-second countdown.
        waitFor(() -> !send.isEnabled() && send.getText().toString().equals("60s"));
        // Adding a digit makes sure the code differs from the one the server holds.
        code.setText(server.smsCode("13900000000") + "0");
        submit(page, "验证码错误");
        code.setText(server.smsCode("13900000000"));
        page.findViewById(R.id.commit_button).performClick();
        waitFor(login::isFinishing);
        // This account is a novel reader; its user type is 1.
        assertEquals("小说读者", HQFCore.sharedCore().getUserResponse().getUser().getUsername());
        assertEquals(1, HQFCore.sharedCore().getUserType());
    }

    @Test
    public void aPageTheSystemRecreatesStillOpensRegistration() {
        ActivityController<UserLoginActivity> controller = Robolectric.buildActivity(UserLoginActivity.class).setup();
        // recreate() destroys the activity and builds it again, with its fragments restored.
        controller.recreate();
        page(controller.get(), UserLoginCodeFragment.class).findViewById(R.id.register_layout).performClick();
        next(UserRegisterActivity.class);
    }

    /** Taps the page's login button and waits for the toast. */
    private static void submit(View page, String toast) {
        // Without the reset, an earlier identical toast would end the wait early.
        ShadowToast.reset();
        page.findViewById(R.id.commit_button).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the view of the first fragment of that class the manager holds, and fails naming the
     * class when none is attached.
     */
    private static View page(UserLoginActivity login, Class<? extends Fragment> cls) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls);
    }
}
