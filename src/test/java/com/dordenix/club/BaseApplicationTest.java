/*
 * Checks what the app's Application has done by the time Robolectric starts it. It must be a
 * BaseApplication, with HTTP keep-alive off and night mode forced on. A tapped notification that
 * carries a target must then start MainActivity with that target and the new-task flag.
 */
package com.dordenix.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatDelegate;

import com.dordenix.club.activity.MainActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startRegistersNotificationHandlerAndForcesNightMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertEquals("false", System.getProperty("http.keepAlive"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The notification data holds only target, so the handler builds the target intent rather
        // than the url one.
        OneSignal.tapNotification(new JSONObject().put("target", "openNotice(7)"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("openNotice(7)", started.getStringExtra("target"));
        // The application context starts the activity, so the new-task flag must be present.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
