/*
 * Callback that ClubPassWebViewClient calls with true each time a page finishes loading.
 */
package com.dordenix.club.listener;

public interface OnWebViewFinishedLoadListener {
    void onFinished(boolean isFinished);
}
