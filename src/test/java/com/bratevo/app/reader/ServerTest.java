package com.bratevo.app.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.http.UserAction;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ReaderServer;

/**
 * Base of the tests: the replacement server on a free port of this machine, pointed at by the
 * reader.server setting before the app's classes read it, and helpers that run the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ReaderServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ReaderServer.start("127.0.0.1", 0);
            System.setProperty("reader.server", "http://127.0.0.1:" + server.port());
        }
    }

    /** Also runs what a last click left on the main looper: ButterKnife takes clicks again only after it. */
    @After
    public void logout() {
        shadowOf(Looper.getMainLooper()).idle();
        HQFCore.sharedCore().userLogout();
    }

    /** Runs the main looper until done holds, while requests to the server complete. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the app's own login call, as the login screen does. */
    protected static void login(String mobile) {
        UserAction.userLoginPass(mobile, "123456", LOGGED_IN);
        waitFor(() -> HQFCore.sharedCore().getUserResponse() != null);
    }

    /** Logs in a new guest of the server, who has no collections or history yet. */
    protected static void loginNewGuest() {
        UserAction.touristLogin(new CartonnLogin(), LOGGED_IN);
        waitFor(() -> HQFCore.sharedCore().getUserResponse() != null);
    }

    /** The app stores the user itself before it calls back. */
    private static final HttpResponseHandler<UserResponse> LOGGED_IN = new HttpResponseHandler<UserResponse>() {
        @Override
        public void onResponse(UserResponse data, String message) {
        }
    };

    /** Drags a finger dy px down (or up, when negative) over the view's middle and lets go. */
    protected static void pull(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Starts the activity the app started last, as Android would, and checks its class. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the visible views, one a line. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
