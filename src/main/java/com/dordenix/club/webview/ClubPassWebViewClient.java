/*
 * Keeps http and https navigation inside the web view and hands every other link to MainActivity.
 * It also reports each finished page to an optional listener.
 */
package com.dordenix.club.webview;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordenix.club.activity.MainActivity;
import com.dordenix.club.listener.OnWebViewFinishedLoadListener;

public class ClubPassWebViewClient extends WebViewClient {
    private final MainActivity activity;
    private final OnWebViewFinishedLoadListener listener;

    public ClubPassWebViewClient(MainActivity activity) {
        this(activity, null);
    }

    public ClubPassWebViewClient(MainActivity activity, OnWebViewFinishedLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    // http/https 는 웹뷰에서 열고, 그 밖의 링크(host 가 native 인 브릿지 링크 등)는 MainActivity 가 처리한다
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return false;

        String host = uri.getHost();
        // A URI without a host, such as tel:0212345678, passes an empty host rather than null.
        activity.onWebViewClient(view, host != null ? host : "", url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The one-argument constructor leaves the listener null, so with it finished pages go
        // unreported.
        if (listener != null) listener.onFinished(true);
    }
}
