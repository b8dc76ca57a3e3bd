package com.bratevo.app.common.app;

import android.app.Application;
import android.content.Context;

public class HQFApplication extends Application {
    private static Context context;
    /**
     * Screen width in px, set at start for the cells that size themselves by it.
     */
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static Context getContext() {
        return context;
    }
}
