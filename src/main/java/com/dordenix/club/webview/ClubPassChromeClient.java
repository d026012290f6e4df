/*
 * Chrome client for the main web view. It hands window.open popups and file pickers to
 * MainActivity, which owns the popup container and the pending upload callback.
 */
package com.dordenix.club.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dordenix.club.activity.MainActivity;

public class ClubPassChromeClient extends WebChromeClient {
    private final MainActivity activity;

    public ClubPassChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    // window.open 팝업
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        activity.openWindowWebView(resultMsg);
        // Returning true tells the web view that the new window will be supplied through
        // resultMsg. MainActivity fills it with the popup view, as the popup test reads back from
        // the transport.
        return true;
    }

    // 파일 업로드: 결과는 MainActivity.onActivityResult(2000) 에서 돌려준다
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Only one chooser callback is kept at a time. A callback still waiting from an earlier
        // chooser gets null first, so that page's request ends; MainActivityTest checks this.
        if (activity.getFilePathCallbackLollipop() != null) {
            activity.getFilePathCallbackLollipop().onReceiveValue(null);
        }
        activity.setFilePathCallbackLollipop(filePathCallback);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Allows any file type and several files at once. The pick comes back in MainActivity
        // under request code 2000, which hands the URIs to the stored callback.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, 2000);
        return true;
    }
}
