/*
 * Builds vertical slide animations through one helper that varies only the start and end Y
 * offsets.
 */
package com.bratevo.app.common.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view up out of its place and back down into it.
 */
public class AnimationUtil {

    public static TranslateAnimation moveToViewTop() {
        return move(0.0f, -1.0f);
    }

    public static TranslateAnimation moveToViewTopLocation() {
        return move(-1.0f, 0.0f);
    }

    /**
     * RELATIVE_TO_SELF makes the Y values fractions of the view's own height: -1.0 is one full
     * height up, so 0 to -1 slides the view out upward and -1 to 0 brings it back, with X fixed at
     * 0.
     */
    private static TranslateAnimation move(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
