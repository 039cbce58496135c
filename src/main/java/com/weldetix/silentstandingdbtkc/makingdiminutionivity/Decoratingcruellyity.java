/*
 * Owns one WebView for the Activity's whole life: it is created and loaded in onCreate, used for
 * back navigation and destroyed in onDestroy. Subclasses change only what happens on close, by
 * overriding onPageClosed.
 */
package com.weldetix.silentstandingdbtkc.makingdiminutionivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web page Activity that AppManager.openWebActivity starts for a result (the pay page, the
 * customer service page or a custom link). It shows the page whose address comes in the extra
 * "url". When the page closes itself (window.close()) the Activity finishes with RESULT_OK; when
 * the user leaves with back from the first page it finishes with RESULT_CANCELED.
 */
public class Decoratingcruellyity extends Activity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for a page's window.close() to reach onCloseWindow, and DOM
        // storage lets pages keep local state.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                onPageClosed();
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank, and the user can only leave with back, which
        // gives RESULT_CANCELED.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page asked to close: the Activity ends with RESULT_OK.
     */
    protected void onPageClosed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after destroy, so the null check in onBackPressed covers any later
        // call.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
