/*
 * Switches a FrameLayout between its own content children and two lazily added pages, an empty
 * text page and a centred spinner, by toggling child visibility. Each page is created on first
 * request and reused afterwards; show() alone decides visibility, so at most one page shows at a
 * time and content shows only when no page does.
 */
package com.lanvalio.library.view.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content (the views added to it), an empty page or a loading page.
 */
public class EmptyView extends FrameLayout {
    private TextView emptyView;
    private ProgressBar loadingView;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        empty().show();
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public Builder empty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Returns a new Builder on each call, but every Builder acts on the one shared emptyView,
        // so a listener set through any of them stays on the page.
        return new Builder();
    }

    /**
     * A null page shows the content and hides both pages.
     */
    private void show(View page) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isPage = child == emptyView || child == loadingView;
            // Example: show(loadingView) hides the content and the empty page; show(null) shows
            // every child except the two pages, including children added later.
            boolean visible = page == null ? !isPage : child == page;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public class Builder {
        /**
         * A tap on the empty page calls the listener.
         */
        public Builder setOnClickListener(OnClickListener listener) {
            emptyView.setOnClickListener(listener);
            return this;
        }

        public void show() {
            EmptyView.this.show(emptyView);
        }
    }
}
