package com.bratevo.app.reader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: LaunchActivity as Android starts a launcher, its countdown into MainActivity with the
 * three tabs filled from the server. Prints what each screen shows.
 */
public class AppStartTest extends ServerTest {

    @Test
    public void launchCountsDownIntoMainWithItsTabs() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idleFor(1500);
        waitFor(() -> screenText(launch.getWindow().getDecorView()).contains("s跳过"));
        print("LaunchActivity", launch);
        idleFor(5000);
        assertTrue(launch.isFinishing());
        MainActivity main = next(MainActivity.class);
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("纸飞机少年"));
        print("MainActivity", main);
    }

    private static void print(String name, Activity activity) {
        System.out.println("==== " + name + " ====\n" + screenText(activity.getWindow().getDecorView()));
    }
}
