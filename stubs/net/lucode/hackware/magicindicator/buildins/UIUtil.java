package net.lucode.hackware.magicindicator.buildins;

// Stand-in for net.lucode.hackware.magicindicator's UIUtil: only what this app calls.

import android.content.Context;

public class UIUtil {

    /** Converts dp to whole pixels, rounding to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
