/*
 * Lazily created shared helper for reading status bar height and for running 300 ms vertical slide
 * animations that show or hide a view.
 */
package com.dordenix.club.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class ViewUtils {

    private static volatile ViewUtils instance;

    public static ViewUtils getInstance() {
        if (instance == null)
            synchronized (ViewUtils.class) {
                instance = new ViewUtils();
            }
        return instance;
    }

    // 시스템 status bar 높이, 없으면 0
    public int statusBarHeight(Context context) {
        // Looks up the platform dimension by name. getIdentifier returns 0 when no such resource
        // exists, which makes the result 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // 아래에서 위로 올라오며 보인다
    public void slideToTop(View view) {
        // The view starts one full height below its place and moves up; for example, a 600 px tall
        // view starts 600 px lower.
        slide(view, view.getHeight(), 0, View.VISIBLE);
    }

    // 아래로 내려가며 숨겨진다
    public void slideToBottom(View view) {
        slide(view, 0, view.getHeight(), View.GONE);
    }

    private void slide(View view, float fromYDelta, float toYDelta, int visibility) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        animation.setDuration(300);
        view.startAnimation(animation);
        // Visibility is set as soon as the animation starts, not when it ends.
        view.setVisibility(visibility);
    }
}
