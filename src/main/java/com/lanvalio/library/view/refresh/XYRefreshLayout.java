/*
 * Adds pull-to-refresh and pull-to-load-more over one child by taking vertical drags the child can
 * no longer scroll and moving it by translationY at half the finger's distance.
 * onInterceptTouchEvent claims a gesture once pullDirection finds a pull, onTouchEvent drags and
 * decides on release, and start() enters a busy state that makes both ignore touches until
 * dismiss().
 */
package com.lanvalio.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lanvalio.library.utils.ViewUtils;

/**
 * Holds one scrolling child. Pulling it down past its top calls the refresh listener, pulling it
 * up past its end calls the load-more listener; a spinner shows until dismiss(). Both are enabled
 * by default, and a pull with no listener only springs back.
 */
public class XYRefreshLayout extends FrameLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnXYRefreshListener onXYRefreshListener;
    private OnXYLoadMoreListener onXYLoadMoreListener;

    private final int touchSlop;
    /**
     * 50dp in px. The child must sit this far out on release, and at half speed that takes 100dp
     * of finger travel.
     */
    private final int triggerDistance;
    private final ProgressBar progressBar;
    private float downY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int pullDirection;
    /**
     * Set by start() and cleared only by dismiss(); while it is true neither touch method handles
     * anything.
     */
    private boolean busy;

    public XYRefreshLayout(Context context) {
        this(context, null);
    }

    public XYRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = ViewUtils.dp2px(context, 50);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(triggerDistance, triggerDistance));
    }

    public void setOnXYRefreshListener(OnXYRefreshListener onXYRefreshListener) {
        this.onXYRefreshListener = onXYRefreshListener;
    }

    public void setOnXYLoadMoreListener(OnXYLoadMoreListener onXYLoadMoreListener) {
        this.onXYLoadMoreListener = onXYLoadMoreListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Ends a refresh or load-more and puts the child back in place.
     */
    public void dismiss() {
        busy = false;
        pullDirection = 0;
        progressBar.setVisibility(GONE);
        View target = getTarget();
        if (target != null) target.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While busy, returning false leaves every touch to the child, so it stays usable during a
        // refresh.
        if (busy) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Until a move qualifies as a pull this returns false and the child keeps the events;
            // the first qualifying move claims the gesture, and later events go to onTouchEvent.
            pullDirection = pullDirection(ev.getY() - downY);
            // The pull is this layout's: a scrolling parent must not take it over.
            if (pullDirection != 0) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy) return false;
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                // Claims the down only if some pull is enabled; returning false here means the
                // rest of the gesture is not delivered.
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pullDirection == 0) pullDirection = pullDirection(dy);
                if (pullDirection != 0 && target != null) {
                    // Half-speed drag: a 120px finger move down shows the child 60px lower; moving
                    // back above downY holds it at 0 instead of crossing into a pull up.
                    target.setTranslationY(pullDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Decides by the child's offset, not the finger's: at density 3, triggerDistance
                // is 150px, so the child must sit at 150px or more, which takes a 300px pull.
                float offset = target == null ? 0 : target.getTranslationY();
                if (offset >= triggerDistance && onXYRefreshListener != null) {
                    // start() runs before the listener, so a listener that calls dismiss() at once
                    // still ends in the resting state.
                    start(target, Gravity.TOP, triggerDistance);
                    onXYRefreshListener.onRefresh(this);
                } else if (offset <= -triggerDistance && onXYLoadMoreListener != null) {
                    start(target, Gravity.BOTTOM, -triggerDistance);
                    onXYLoadMoreListener.onLoadMore(this);
                } else {
                    dismiss();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dismiss();
                return true;
        }
        return true;
    }

    private int pullDirection(float dy) {
        // A pull down counts only past the slop, with refresh enabled, and when no visible view
        // inside the child can scroll further up; a pull up mirrors this at the bottom.
        if (dy > touchSlop && enableRefresh && !canScroll(getTarget(), -1)) return 1;
        if (dy < -touchSlop && enableLoadMore && !canScroll(getTarget(), 1)) return -1;
        return 0;
    }

    private void start(View target, int gravity, int offset) {
        busy = true;
        ((LayoutParams) progressBar.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        progressBar.setVisibility(VISIBLE);
        progressBar.requestLayout();
        target.setTranslationY(offset);
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            // The spinner is added in the constructor, so children inflated from XML come after
            // it; only the first of them is ever moved.
            if (getChildAt(i) != progressBar) return getChildAt(i);
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        // Recurses through nested groups, so an inner list that can still scroll blocks the pull
        // even when its wrapper cannot; views that are not VISIBLE never count.
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
