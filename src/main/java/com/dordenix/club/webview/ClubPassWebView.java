/*
 * Web view that turns on JavaScript and multiple windows in both constructors. Views made in code,
 * such as popups, and views inflated from a layout therefore get the same settings.
 */
package com.dordenix.club.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ClubPassWebView extends WebView {

    public ClubPassWebView(Context context) {
        super(context);
        init();
    }

    public ClubPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 브릿지 응답(evaluateJavascript), target 스크립트(javascript:)와 window.open 팝업을 위해
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // With multiple windows on, window.open goes to the chrome client's onCreateWindow instead
        // of loading in this same view.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
