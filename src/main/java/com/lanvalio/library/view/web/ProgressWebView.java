/*
 * Adds a horizontal ProgressBar child along the top of a WebView and drives it from
 * WebChromeClient progress callbacks, hiding it once progress reaches 100.
 */
package com.lanvalio.library.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lanvalio.library.utils.ViewUtils;

/**
 * WebView with a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 3dp tall, placed at x 0 and y 0 by WebView's absolute layout params.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 3), 0, 0));
        addView(progressBar);
        // A WebView keeps only one chrome client, so setting another later replaces this one and
        // the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
