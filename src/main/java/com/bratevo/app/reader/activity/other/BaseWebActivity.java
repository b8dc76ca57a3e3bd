/*
 * Shows a web page whose address comes from the launching Intent's "url" extra, with JavaScript
 * turned on. setup runs after super.onCreate so that webView has already been bound from the
 * layout.
 */
package com.bratevo.app.reader.activity.other;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.R;
import com.lanvalio.library.view.web.ProgressWebView;

public class BaseWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    ProgressWebView webView;

    private String url = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }


    private void setup() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Returning false lets this WebView load each followed link itself instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }
}
