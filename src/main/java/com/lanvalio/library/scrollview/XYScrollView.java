/*
 * Passes each touch event this scroll view receives to an optional listener before the normal
 * ScrollView handling runs, so a caller can watch gestures without taking over scrolling.
 */
package com.lanvalio.library.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class XYScrollView extends ScrollView  {

    /**
     * One listener at a time: a new setter call replaces the old one, and null turns the callback
     * off.
     */
    private OnTouchEventListener onTouchEventListener;

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.onTouchEventListener = listener;
    }

    public XYScrollView(Context context) {
        super(context);
    }

    public XYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XYScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The listener returns nothing, so it can only observe; the event always goes on to super,
        // and the scroll view's own result is what the system gets.
        if (onTouchEventListener != null) onTouchEventListener.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent e);
    }
}
