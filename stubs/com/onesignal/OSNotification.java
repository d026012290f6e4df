/* Part of the OneSignal stand-in (see OneSignal.java): a received notification. */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
