/*
 * Chrome client for popup web views: when the page closes its window, MainActivity hides the popup
 * container.
 */
package com.dordenix.club.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dordenix.club.activity.MainActivity;

public class ClubPassWindowChromeClient extends WebChromeClient {
    private final MainActivity activity;

    public ClubPassWindowChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    // window.close 로 팝업을 닫는다
    @Override
    public void onCloseWindow(WebView window) {
        activity.hideWindowWebView();
    }
}
