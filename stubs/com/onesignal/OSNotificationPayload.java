/* Part of the OneSignal stand-in (see OneSignal.java): a notification's content, with the data the sender added. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
