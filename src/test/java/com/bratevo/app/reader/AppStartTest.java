/*
 * Drives the app start under Robolectric: it resolves the package's launch intent, checks that it
 * targets LaunchActivity, and builds that activity. It then expects the activity to be finishing
 * and MainActivity to show a given text, printing each screen's text along the way.
 */
package com.bratevo.app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: LaunchActivity as Android starts a launcher, its countdown into MainActivity with the
 * three tabs filled from the server. Prints what each screen shows.
 */
public class AppStartTest extends ServerTest {

    @Test
    public void launchCountsDownIntoMainWithItsTabs() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bratevo.app.reader");
        // Fails if the manifest's launcher entry points at another activity.
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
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
        // Writes only to standard output; no assertion depends on it.
        System.out.println("==== " + name + " ====\n" + screenText(activity.getWindow().getDecorView()));
    }
}
