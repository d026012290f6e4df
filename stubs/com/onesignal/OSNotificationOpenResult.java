/* Part of the OneSignal stand-in (see OneSignal.java): what a tapped notification hands to the opened handler. */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
}
