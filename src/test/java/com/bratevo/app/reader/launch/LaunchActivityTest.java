package com.bratevo.app.reader.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.core.HQFDataCore;
import com.bratevo.app.reader.http.OpenAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash: its image opens the launch book's details; skip opens the home screen at once. */
public class LaunchActivityTest extends ServerTest {

    private static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static String text(LaunchActivity launch) {
        return screenText(launch.getWindow().getDecorView());
    }

    @Test
    public void imageTapOpensTheLaunchBookThroughMain() {
        LaunchActivity launch = launch();
        ImageView image = launch.findViewById(R.id.show_image_view);
        waitFor(() -> text(launch).contains("s跳过") && image.getDrawable() != null);
        image.performClick();
        assertTrue(launch.isFinishing());
        MainActivity main = next(MainActivity.class);
        assertEquals("201", main.getIntent().getStringExtra("bookId"));
        NovelInfoActivity info = next(NovelInfoActivity.class);
        assertEquals(201, info.getIntent().getIntExtra("bookId", 0));
        waitFor(() -> screenText(info.getWindow().getDecorView()).contains("星河旅店"));
    }

    /** The server holds its answer (its calls are synchronized on it) while skip is tapped. */
    @Test
    public void skipBeforeTheLaunchInfoOpensMainOnce() {
        LaunchActivity launch;
        synchronized (server) {
            launch = launch();
            launch.findViewById(R.id.skip_layout).performClick();
        }
        assertTrue(launch.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(main.getStringExtra("bookId"));
        waitFor(() -> HQFDataCore.sharedCore().getLaunch() != null);
        idleFor(4000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A later start counts down from the launch info kept from the first, before the server answers. */
    @Test
    public void launchInfoIsKeptForTheNextStart() {
        LaunchActivity first = launch();
        waitFor(() -> text(first).contains("s跳过"));
        synchronized (server) {
            LaunchActivity second = launch();
            idleFor(1100);
            assertTrue(text(second).contains("s跳过"));
        }
        // The server answers in turn: once this one is answered, the held one was too.
        boolean[] answered = {false};
        OpenAction.launchCurrent((info, message) -> answered[0] = true);
        waitFor(() -> answered[0]);
    }
}
