/*
 * Sets up process-wide state when the application starts: turns off HTTP keep-alive, starts
 * OneSignal with a handler for opened notifications, then forces the dark theme.
 */
package com.dordenix.club;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.dordenix.club.handler.OneSignalOpenHandler;
import com.onesignal.OneSignal;

public class BaseApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // Called before OneSignal starts, so the property is already set when its setup runs.
        patchEOFException();

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignalOpenHandler(getApplicationContext()))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Forces the night theme for every activity, whatever the device setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

    }

    private void patchEOFException() {
        // Patch EOFException
        System.setProperty("http.keepAlive", "false");
    }
}
