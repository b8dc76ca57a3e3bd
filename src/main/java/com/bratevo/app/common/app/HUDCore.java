/*
 * Keeps at most one ProgressDialog open across the app and shows short toasts; showActivity closes
 * any open dialog before opening a new one, and dismissActivity may be called any number of times.
 */
package com.bratevo.app.common.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * The loading dialog shown over a screen during a request, and short messages.
 */
public class HUDCore {
    private static volatile HUDCore instance = null;
    private ProgressDialog progressDialog;

    private HUDCore() {
    }

    public static HUDCore sharedCore() {
        if (instance == null) {
            synchronized (HUDCore.class) {
                if (instance == null) {
                    instance = new HUDCore();
                }
            }
        }
        return instance;
    }

    public void showActivity(Activity activity) {
        showActivity(activity, "加载中...");
    }

    public void showActivity(Activity activity, String text) {
        // Without this, a second call would leave the earlier dialog on screen with no reference
        // left to close it.
        dismissActivity();
        progressDialog = ProgressDialog.show(activity, null, text);
    }

    public void dismissActivity() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void Toast(String text) {
        // Uses the application context, so it needs no activity but relies on
        // HQFApplication.onCreate having run.
        Toast.makeText(HQFApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
