/*
 * Tests UserRegisterActivity. Registering from the login screen sends no SMS code until the
 * agreement box is ticked, and after registering the user is still logged out until a separate
 * login. Its agreement link loads the agreement URL in the web screen.
 */
package com.bratevo.app.reader.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.bratevo.app.common.config.HttpConfig;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.other.BaseWebActivity;
import com.bratevo.app.reader.core.HQFCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 10: register from the login screen, agreement first; the agreement page opens. */
public class UserRegisterActivityTest extends ServerTest {

    @Test
    public void registersAfterTheAgreementAndDoesNotLogIn() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.register_layout).performClick();
        UserRegisterActivity register = next(UserRegisterActivity.class);
        // The mobile is new to the server, so its SMS code starts out unset.
        String mobile = "13700000101";
        TextView send = register.findViewById(R.id.send_code_bt);
        ((TextView) register.findViewById(R.id.user_name_tv)).setText(mobile);
        send.performClick();
        // Without agreeing, no code is sent and the server holds none for the number.
        waitFor(() -> "请先同意用户协议".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.smsCode(mobile));

        // The radio button ticks the agreement.
        register.findViewById(R.id.radio_bt).performClick();
        send.performClick();
        // The test waits both for the countdown to disable the button and for the server to hold a
        // code.
        waitFor(() -> !send.isEnabled() && server.smsCode(mobile) != null);
        ((TextView) register.findViewById(R.id.user_code_tv)).setText(server.smsCode(mobile));
        ((TextView) register.findViewById(R.id.user_pass_tv)).setText("123456");
        // Registering finishes the screen but stores no user, so the account only becomes active
        // through the login that follows.
        register.findViewById(R.id.commit_button).performClick();
        waitFor(register::isFinishing);
        assertNull(HQFCore.sharedCore().getUserResponse());
        login(mobile);
        assertEquals(mobile, HQFCore.sharedCore().getUserResponse().getUser().getMobile());
    }

    @Test
    public void agreementOpensInTheWebScreen() {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // The agreement text opens the web screen at the agreement URL.
        register.findViewById(R.id.xiyi_tv).performClick();
        BaseWebActivity web = next(BaseWebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(HttpConfig.agreement_url, shadowOf(view).getLastLoadedUrl());
    }
}
