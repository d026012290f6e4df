/*
 * Drives the app's cold start under Robolectric: it resolves the launcher intent, creates the
 * splash screen and checks that its root is padded by the platform status bar height. It then
 * steps the main looper's clock to pin the handoff to 1500 ms. The intent the splash started sets
 * up the main screen, whose web view must have loaded the portal address.
 */
package com.dordenix.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dordenix.club.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start as Android does it: BaseApplication, the launcher's SplashActivity, then MainActivity.
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashThenMainScreenAfterOneAndAHalfSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dordenix.club");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();

        View root = splash.findViewById(R.id.rootLayout);
        // The dimen is looked up by name because it belongs to the platform, not the app.
        int statusBar = splash.getResources().getDimensionPixelSize(
                splash.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // A zero height would let the padding check pass even when no padding is applied.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, root.getPaddingTop());

        // After 1499 ms no start may be queued, and the next 1 ms must produce one, so the delay
        // is exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // setup() runs create, start and resume, so a load in any of them passes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView webView = main.findViewById(R.id.webview);
        assertEquals("https://portal.example", shadowOf(webView).getLastLoadedUrl());
    }
}
